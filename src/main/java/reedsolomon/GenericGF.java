/*
 * Builds GF(size) from a primitive polynomial. The field is held as an exponent table and a log
 * table, which turn multiplication and inversion into index arithmetic. It also creates the zero
 * and one polynomials of the field.
 */
package reedsolomon;

import poly.Polynomial;

/**
 * The Galois field GF(size) built from a primitive polynomial, with exponent and log tables.
 */
public final class GenericGF {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final Polynomial zero;
    public final Polynomial one;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Doubles x at each step and reduces it by the primitive polynomial once x reaches size.
        // With primitive 11 and size 8 this gives 1,2,4,3,6,7,5 and then 1 again.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The last exponent entry repeats 1, so the loop stops early and log[1] stays 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new Polynomial(this, new int[]{0});
        one = new Polynomial(this, new int[]{1});
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Computes a⁻¹ = α^(size-1-log a). For a = 1 this gives exp[size-1], which is 1.
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before the table lookup.
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}

/*
 * Holds a polynomial over a GenericGF as a coefficient array, highest degree first, together with
 * the arithmetic on it. The array constructor normalises the terms. The other methods read the
 * terms through terms(), so they expect an instance built by that constructor. The int constructor
 * ignores its argument and stores an empty map in coefficients.
 */
package poly;

import java.util.HashMap;
import reedsolomon.GenericGF;

/**
 * A polynomial over a GenericGF, highest degree first, or (kind 9) the scheduler config builder
 * holding a priority map and a clock.
 */
public final class Polynomial {
    public Object field;
    public Object coefficients;

    public Polynomial(int kind) {
        coefficients = new HashMap<>();
    }

    /**
     * Drops leading zero coefficients but keeps at least one term. For example, {0,0,3,1} becomes
     * {3,1} and {0,0} becomes {0}.
     */
    public Polynomial(GenericGF field, int[] coefficients) {
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    private int[] terms() {
        return (int[]) coefficients;
    }

    public int degree() {
        return terms().length - 1;
    }

    /**
     * Normalisation leaves the leading term non-zero except in the single-term zero polynomial, so
     * checking index 0 is enough.
     */
    public boolean isZero() {
        return terms()[0] == 0;
    }

    /**
     * Because terms run highest first, degree d sits at index length-1-d. In {3,1}, degree 0 is 1.
     */
    public int getCoefficient(int degree) {
        return terms()[terms().length - 1 - degree];
    }

    /**
     * Uses Horner's rule, where field addition is XOR.
     */
    public int evaluateAt(int a) {
        GenericGF gf = (GenericGF) field;
        int result = 0;
        for (int c : terms()) {
            result = gf.multiply(a, result) ^ c;
        }
        return result;
    }

    /**
     * Aligns both arrays at their low-degree end and XORs the shorter one into a copy of the
     * longer one.
     */
    public Polynomial add(Polynomial other) {
        int[] small = terms();
        int[] large = other.terms();
        if (small.length > large.length) {
            int[] swap = small;
            small = large;
            large = swap;
        }
        int[] sum = large.clone();
        int diff = large.length - small.length;
        for (int i = 0; i < small.length; i++) {
            sum[diff + i] ^= small[i];
        }
        return new Polynomial((GenericGF) field, sum);
    }

    public Polynomial scale(int scalar) {
        GenericGF gf = (GenericGF) field;
        int[] product = new int[terms().length];
        for (int i = 0; i < product.length; i++) {
            product[i] = gf.multiply(terms()[i], scalar);
        }
        return new Polynomial(gf, product);
    }
}

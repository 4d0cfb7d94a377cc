// Stand-in for a dependency-injection provider interface (renamed library class).
package y6;

public interface d_2 {
    Object a();
}

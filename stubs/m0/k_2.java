// Stand-in for AndroidX concurrent-futures' resolver (renamed library interface).
package m0;

public interface k_2 {
    String n(j_2 completer);
}

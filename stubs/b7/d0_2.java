// Stand-in for the collections library's unmodifiable list iterator (renamed class).
package b7;

public class d0_2 {
}

// Stand-in for the collections library's array-backed list (renamed class): Y is the empty list.
package b7;

public class y0_2 extends a0_2 {
    public static final y0_2 Y = new y0_2();
}

// Stand-in for the media player's codec info (renamed library class): the codec name.
package i4;

public final class o_2 {
    public final String a;

    public o_2(String a) {
        this.a = a;
    }
}

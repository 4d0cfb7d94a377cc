// Stand-in for the media player's media source holder (renamed library class): b is the source to release.
package t4;

public final class o0_2 {
    public interface Source {
        void release();
    }

    public final Source b;

    public o0_2(Source b) {
        this.b = b;
    }
}

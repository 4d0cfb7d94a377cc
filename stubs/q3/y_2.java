// Stand-in for the media player's audio sink listener (renamed library interface).
package q3;

public interface y_2 {
    void c(boolean skipSilenceEnabled);

    void g(long playoutStartSystemTimeMs);

    void h();

    void i(Exception audioSinkError);

    void j();

    void l();

    void o();

    void p();

    void r(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}

// Stand-in for ExoPlayer's Extractor.
package extract;

public interface Extractor {
    void release();
}

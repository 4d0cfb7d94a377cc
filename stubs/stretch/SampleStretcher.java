// Stands in for the Transcoder library's AudioStretcher, renamed.
package stretch;

import java.nio.ShortBuffer;

public interface SampleStretcher {
    void stretch(ShortBuffer input, ShortBuffer output, int channels);
}

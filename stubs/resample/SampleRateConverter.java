// Stands in for the Transcoder library's AudioResampler, renamed.
package resample;

import java.nio.ShortBuffer;

public interface SampleRateConverter {
    SampleRateConverter DOWNSAMPLING = new DownsampleConverter();
    SampleRateConverter UPSAMPLING = new app.detection.MediaSupport(10);

    void convert(ShortBuffer input, int inputRate, ShortBuffer output, int outputRate, int channels);
}

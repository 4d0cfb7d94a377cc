// Stands in for the Transcoder library's DownsampleAudioResampler: drops frames evenly to reach the lower rate.
package resample;

import java.nio.ShortBuffer;

final class DownsampleConverter implements SampleRateConverter {
    @Override
    public void convert(ShortBuffer input, int inputRate, ShortBuffer output, int outputRate, int channels) {
        // Unlike the library's resampler, this one does not reject channel counts other than one
        // or two.
        if (inputRate < outputRate) {
            throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler");
        }
        int start = input.position();
        int inputFrames = input.remaining() / channels;
        int outputFrames = (int) Math.ceil((double) outputRate / inputRate * inputFrames);
        for (int frame = 0; frame < outputFrames; frame++) {
            int from = start + (int) ((long) frame * inputFrames / outputFrames) * channels;
            for (int channel = 0; channel < channels; channel++) {
                output.put(input.get(from + channel));
            }
        }
        input.position(start + inputFrames * channels);
    }
}

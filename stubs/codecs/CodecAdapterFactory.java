// Stands in for ExoPlayer's MediaCodecAdapter.Factory, renamed.
package codecs;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter create(CodecSetup setup) throws IOException;
}

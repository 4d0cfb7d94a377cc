// Stands in for ExoPlayer's MediaCodecAdapter.Configuration, renamed: what a codec is created and configured with.
package codecs;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecSetup {
    public final CodecDescriptor codecDescriptor;
    public final MediaFormat format;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecSetup(CodecDescriptor codecDescriptor, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.codecDescriptor = codecDescriptor;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
    }
}

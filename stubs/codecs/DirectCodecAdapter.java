// Stands in for ExoPlayer's SynchronousMediaCodecAdapter, renamed: holds the started codec.
package codecs;

import android.media.MediaCodec;

public final class DirectCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public DirectCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}

// Stands in for ExoPlayer's MediaCodecAdapter, renamed.
package codecs;

public interface CodecAdapter {
}

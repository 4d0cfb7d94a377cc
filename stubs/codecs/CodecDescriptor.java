// Stands in for ExoPlayer's MediaCodecInfo, renamed: the name of a codec.
package codecs;

public final class CodecDescriptor {
    public final String name;

    public CodecDescriptor(String name) {
        this.name = name;
    }
}

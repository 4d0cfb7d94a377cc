// Stand-in for the camera library's use-case config: it may carry the unpacker that fills a capture config builder.
package app.camera;

public interface CaptureConfig extends Config {
    OptionUnpacker getOptionUnpacker();
}

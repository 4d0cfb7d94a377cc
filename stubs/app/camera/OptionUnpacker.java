// Stand-in for the camera library's capture option unpacker.
package app.camera;

import app.camera3.SafeImageReader;

public interface OptionUnpacker {
    void unpack(CaptureConfig config, SafeImageReader builder);
}

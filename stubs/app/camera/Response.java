// Stand-in for CameraX's exposure state: its lock and exposure index.
package app.camera;

import app.characteristics.CharacteristicsCompat;

public final class Response {
    public final Object lock = new Object();
    public final CharacteristicsCompat characteristics;
    public int exposureIndex;

    public Response(CharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
    }
}

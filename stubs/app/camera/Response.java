// Stand-in for CameraX's exposure state (its lock and exposure index); also the aspect runtime's source location (type, file name, line, column) and a view configuration's layout response, renamed to one class.
package app.camera;

import app.characteristics.CharacteristicsCompat;

public final class Response {
    public final Object lock = new Object();
    public CharacteristicsCompat characteristics;
    public int exposureIndex;
    public Class withinType;
    public String fileName;
    public int line;
    public int column;
    public views.ViewConfig config;

    public Response(CharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
    }

    public Response(Class withinType, String fileName, int line, int column) {
        this.withinType = withinType;
        this.fileName = fileName;
        this.line = line;
        this.column = column;
    }

    public Response(views.ViewConfig config, int flags) {
        this.config = config;
    }
}

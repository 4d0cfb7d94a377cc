// Stands in for the aspect runtime's source location (renamed): type, file name, line and column; also a view configuration's layout response.
package app.camera;

public final class Response {
    public Class withinType;
    public String fileName;
    public int line;
    public int column;
    public views.ViewConfig config;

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

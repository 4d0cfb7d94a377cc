// Stands in for the aspect runtime's source location (renamed): type, file name, line and column.
package app.camera;

public final class Response {
    public final Class withinType;
    public final String fileName;
    public final int line;
    public final int column;

    public Response(Class withinType, String fileName, int line, int column) {
        this.withinType = withinType;
        this.fileName = fileName;
        this.line = line;
        this.column = column;
    }
}

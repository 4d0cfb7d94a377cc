// Stands in for OkHttp's StatusLine, renamed: the parts of an HTTP response status line.
package http;

public final class ParsedStatusLine {
    public final net.HttpProtocol protocol;
    public final int code;
    public final String message;

    public ParsedStatusLine(net.HttpProtocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }
}

// Stand-in for the camera library's capture pipeline result functions; kind 0 maps a finished AE trigger to true.
package app.camera;

import java.util.function.Function;

public final class ResultMapper implements Function<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return Boolean.TRUE;
    }
}

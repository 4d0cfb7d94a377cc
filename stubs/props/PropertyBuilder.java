// Stand-in for the protobuf field annotation builder of the log-event encoders (renamed library class); it is itself the annotation.
package props;

import java.lang.annotation.Annotation;

public final class PropertyBuilder implements Protobuf {
    public final int kind;
    public int tag;

    public PropertyBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}

/*
 * Event encoder singleton whose static block runs once at class load, creates a descriptor named
 * identifiedLanguages and closes it through FieldChain.finish with a single builder tagged 1.
 */
package app.detection;

public final class IdentifiedLanguagesEncoder implements encoding.EventEncoder {
    public static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();

    static {
        app.device.MultiTypeHandler desc = encoding.FieldDescriptors.named("identifiedLanguages");
        props.PropertyBuilder builder = new props.PropertyBuilder(10);
        builder.tag = 1;
        fieldutil.FieldChain.finish(builder, desc);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A null value fails here with a NullPointerException.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}

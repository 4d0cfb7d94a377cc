/*
 * Event encoder singleton whose static block runs once when the class loads, creates a descriptor
 * named identifiedLanguage and closes it with FieldChain.finish using a builder tagged 1.
 */
package app.detection;

public final class IdentifiedLanguageEncoder implements encoding.EventEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    static {
        app.device.MultiTypeHandler desc = encoding.FieldDescriptors.named("identifiedLanguage");
        props.PropertyBuilder builder = new props.PropertyBuilder(10);
        builder.tag = 1;
        fieldutil.FieldChain.finish(builder, desc);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Rejects a null value before anything else.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}

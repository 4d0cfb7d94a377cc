/*
 * Event encoder singleton whose static block runs once at class load and chains descriptors from
 * inferenceCommonLogEvent through options, modelInitializationMs, confidenceThreshold and
 * imageInfo.
 */
package app.detection;

public final class InferenceEventEncoder implements encoding.EventEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        app.device.MultiTypeHandler desc = encoding.FieldDescriptors.named("inferenceCommonLogEvent");
        props.PropertyBuilder builder = new props.PropertyBuilder(10);
        builder.tag = 1;
        // desc is reassigned at each step, so every addField call receives the descriptor produced
        // by the previous call; reordering these steps changes which builder tag goes with which
        // name.
        desc = fieldutil.FieldChain.addField(builder, desc, "options");
        builder = new props.PropertyBuilder(10);
        builder.tag = 2;
        desc = fieldutil.FieldChain.addField(builder, desc, "modelInitializationMs");
        builder = new props.PropertyBuilder(10);
        builder.tag = 3;
        desc = fieldutil.FieldChain.addField(builder, desc, "confidenceThreshold");
        builder = new props.PropertyBuilder(10);
        builder.tag = 4;
        app.device.MultiTypeHandler lastDesc = fieldutil.FieldChain.addField(builder, desc, "imageInfo");
        // A fifth builder, tagged 5, closes the chain after imageInfo.
        props.PropertyBuilder builder2 = new props.PropertyBuilder(10);
        builder2.tag = 5;
        fieldutil.FieldChain.finish(builder2, lastDesc);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}

/*
 * Event encoder singleton whose static block runs once at class load and chains field descriptors,
 * starting from one named detectorOptions. FieldChain.addField links eventType and then errorCode,
 * each step taking the descriptor returned by the step before. The builders are tagged 1, 2 and 3,
 * and FieldChain.finish closes the chain.
 */
package app.detection;

public final class DetectorOptionsEncoder implements encoding.EventEncoder {
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        app.device.MultiTypeHandler desc = encoding.FieldDescriptors.named("detectorOptions");
        props.PropertyBuilder firstBuilder = new props.PropertyBuilder(10);
        firstBuilder.tag = 1;
        app.device.MultiTypeHandler eventTypeDesc = fieldutil.FieldChain.addField(firstBuilder, desc, "eventType");
        props.PropertyBuilder secondBuilder = new props.PropertyBuilder(10);
        secondBuilder.tag = 2;
        app.device.MultiTypeHandler errorCodeDesc = fieldutil.FieldChain.addField(secondBuilder, eventTypeDesc, "errorCode");
        props.PropertyBuilder builder = new props.PropertyBuilder(10);
        builder.tag = 3;
        fieldutil.FieldChain.finish(builder, errorCodeDesc);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        encoding.EncoderContext context = (encoding.EncoderContext) encoderContext;
        throw null;
    }
}

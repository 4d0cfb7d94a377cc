/*
 * Describes a record with four named fields for an encoder framework and exposes one shared
 * encoder. The static initializer builds the field descriptors once, when the class loads, by
 * chaining each name through FieldChain. encode needs a non-null value and takes an EncoderContext
 * as its context.
 */
package app.color;

import app.device.MultiTypeHandler;
import fieldutil.FieldChain;
import kotlin.jvm.internal.Intrinsics;
import encoding.FieldDescriptors;
import encoding.EncoderContext;
import encoding.EventEncoder;
import props.PropertyBuilder;

public final class DetectionEventEncoder implements EventEncoder {
    /**
     * Shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        // Declares errorCode, isColdCall, imageInfo and detectorOptions in that order with tags 1
        // to 4. Each addField call tags the previous descriptor and starts the next one, so
        // reordering the calls shifts the tags.
        MultiTypeHandler errorCodeDescriptor = FieldDescriptors.named("errorCode");
        PropertyBuilder errorCodeTag = new PropertyBuilder(11);
        errorCodeTag.tag = 1;
        MultiTypeHandler isColdCallDescriptor = FieldChain.addField(errorCodeTag, errorCodeDescriptor, "isColdCall");
        PropertyBuilder isColdCallTag = new PropertyBuilder(11);
        isColdCallTag.tag = 2;
        MultiTypeHandler imageInfoDescriptor = FieldChain.addField(isColdCallTag, isColdCallDescriptor, "imageInfo");
        PropertyBuilder imageInfoTag = new PropertyBuilder(11);
        imageInfoTag.tag = 3;
        MultiTypeHandler detectorOptionsDescriptor = FieldChain.addField(imageInfoTag, imageInfoDescriptor, "detectorOptions");
        PropertyBuilder detectorOptionsTag = new PropertyBuilder(11);
        detectorOptionsTag.tag = 4;
        // finish closes the chain after the last field, so detectorOptions takes tag 4 and no
        // further descriptor is started.
        FieldChain.finish(detectorOptionsTag, detectorOptionsDescriptor);
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails here with NullPointerException, before the context cast.
        Intrinsics.checkNotNull(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}

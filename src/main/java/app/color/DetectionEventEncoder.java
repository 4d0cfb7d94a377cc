package app.color;

import app.device.MultiTypeHandler;
import descriptors.DescriptorSteps;
import drawing.BackgroundDrawer;
import encoding.DescriptorFactory;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import proto.TagBuilder;

public final class DetectionEventEncoder implements ValueEncoder {
    /**
     * The class has no instance fields, so the single INSTANCE can be shared.
     */
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        // Declares errorCode, isColdCall, imageInfo and detectorOptions in that order with tags 1
        // to 4. Each tagAndNext call tags the previous descriptor and starts the next one, so
        // reordering the calls shifts the tags.
        MultiTypeHandler errorCodeDescriptor = DescriptorFactory.of("errorCode");
        TagBuilder errorCodeTag = new TagBuilder(11);
        errorCodeTag.tag = 1;
        MultiTypeHandler isColdCallDescriptor = DescriptorSteps.tagAndNext(errorCodeTag, errorCodeDescriptor, "isColdCall");
        TagBuilder isColdCallTag = new TagBuilder(11);
        isColdCallTag.tag = 2;
        MultiTypeHandler imageInfoDescriptor = DescriptorSteps.tagAndNext(isColdCallTag, isColdCallDescriptor, "imageInfo");
        TagBuilder imageInfoTag = new TagBuilder(11);
        imageInfoTag.tag = 3;
        MultiTypeHandler detectorOptionsDescriptor = DescriptorSteps.tagAndNext(imageInfoTag, imageInfoDescriptor, "detectorOptions");
        TagBuilder detectorOptionsTag = new TagBuilder(11);
        detectorOptionsTag.tag = 4;
        DescriptorSteps.tagAndBuild(detectorOptionsTag, detectorOptionsDescriptor);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BackgroundDrawer.ensureNonNull(obj);
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}

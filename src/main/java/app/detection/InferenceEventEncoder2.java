package app.detection;

import app.device.MultiTypeHandler;
import app.drawing.BackgroundDrawer;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.strings.Strings;
import app.tags.FieldTag;

public final class InferenceEventEncoder2 implements ValueEncoder {
   public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

   static {
      // Registers field tags numbered 1 to 3 in order. The numbers identify fields in the encoded
      // output, so renumbering breaks compatibility with existing data.
      MultiTypeHandler descriptor = FieldDescriptors.describe("inferenceCommonLogEvent");
      FieldTag tag = new FieldTag(10);
      tag.number = 1;
      descriptor = Strings.appendField(tag, descriptor, "options");
      tag = new FieldTag(10);
      tag.number = 2;
      descriptor = Strings.appendField(tag, descriptor, "imageInfo");
      tag = new FieldTag(10);
      tag.number = 3;
      Strings.finishField(tag, descriptor);
   }

   @Override
   public void encode(Object value, Object context) {
      BackgroundDrawer.accept(value);
      throw null;
   }
}

package app.detection;

import app.device.MultiTypeHandler;
import app.drawing.BackgroundDrawer;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.strings.Strings;
import app.tags.FieldTag;

public final class ConfidenceEncoder implements ValueEncoder {
   public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

   static {
      // Describes "confidence" with a single field tagged 1; the tag number is part of the encoded
      // form.
      MultiTypeHandler descriptor = FieldDescriptors.describe("confidence");
      FieldTag tag = new FieldTag(10);
      tag.number = 1;
      Strings.finishField(tag, descriptor);
   }

   @Override
   public void encode(Object value, Object context) {
      BackgroundDrawer.accept(value);
      throw null;
   }
}

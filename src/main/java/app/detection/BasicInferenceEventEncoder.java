/*
 * Singleton encoder for an event named inferenceCommonLogEvent. Its static block creates the named
 * descriptor and chains fields through FieldChain with tag builders numbered 1 to 3: tag 1 goes
 * with options, tag 2 with imageInfo, and tag 3 is passed to finish without a field name.
 */
package app.detection;

import app.device.MultiTypeHandler;
import kotlin.jvm.internal.Intrinsics;
import encoding.FieldDescriptors;
import encoding.EventEncoder;
import fieldutil.FieldChain;
import props.PropertyBuilder;

public final class BasicInferenceEventEncoder implements EventEncoder {
   public static final BasicInferenceEventEncoder INSTANCE = new BasicInferenceEventEncoder();

   static {
      MultiTypeHandler descriptor = FieldDescriptors.named("inferenceCommonLogEvent");
      PropertyBuilder tag = new PropertyBuilder(10);
      tag.tag = 1;
      descriptor = FieldChain.addField(tag, descriptor, "options");
      tag = new PropertyBuilder(10);
      tag.tag = 2;
      descriptor = FieldChain.addField(tag, descriptor, "imageInfo");
      tag = new PropertyBuilder(10);
      tag.tag = 3;
      FieldChain.finish(tag, descriptor);
   }

   @Override
   public void encode(Object value, Object context) {
      Intrinsics.checkNotNull(value);
      throw null;
   }
}

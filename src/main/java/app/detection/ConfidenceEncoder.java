/*
 * Singleton encoder whose static block creates a descriptor named confidence and passes a single
 * tag builder numbered 1 straight to FieldChain.finish, so no other field is chained before it.
 */
package app.detection;

import app.device.MultiTypeHandler;
import kotlin.jvm.internal.Intrinsics;
import encoding.FieldDescriptors;
import encoding.EventEncoder;
import fieldutil.FieldChain;
import props.PropertyBuilder;

public final class ConfidenceEncoder implements EventEncoder {
   public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

   static {
      MultiTypeHandler descriptor = FieldDescriptors.named("confidence");
      PropertyBuilder tag = new PropertyBuilder(10);
      tag.tag = 1;
      FieldChain.finish(tag, descriptor);
   }

   @Override
   public void encode(Object value, Object context) {
      Intrinsics.checkNotNull(value);
      throw null;
   }
}

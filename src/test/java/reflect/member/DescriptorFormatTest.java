/*
 * Tests how class names are formatted for member descriptors, along with the flags of the shared
 * default format. Short names keep the enclosing class, joined by a dot, and long names also keep
 * the package. Arrays get one pair of brackets per dimension, and a null class gives ANONYMOUS.
 */
package reflect.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;

public class DescriptorFormatTest {
  @Test
  public void formatsNamesShortLongArraysAndAnonymous() {
    assertEquals("Map.Entry", DescriptorFormat.formatName(Map.Entry.class, Map.Entry.class.getName(), true));
    assertEquals("java.util.Map.Entry", DescriptorFormat.formatName(Map.Entry.class, Map.Entry.class.getName(), false));
    assertEquals("String[][]", DescriptorFormat.formatName(String[][].class, String[][].class.getName(), true));
    assertEquals("ANONYMOUS", DescriptorFormat.formatName(null, "*", true));
    DescriptorFormat format = DescriptorFormat.defaultFormat;
    // formatIndex is the slot in a descriptor's description cache, as MethodFactoryTest reads it,
    // so the default format uses slot 0.
    assertEquals(0, format.formatIndex);
    assertTrue(format.showTypes && format.shortParamTypes);
    assertFalse(format.showModifiers || format.shortOwnerType);
  }
}

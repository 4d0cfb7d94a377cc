/*
 * Tests a factory that builds method descriptors from type names given as strings, resolves those
 * names through a class loader, and numbers the invokers it creates. A descriptor's text is cached
 * in a String array held by a SoftReference and indexed by the format's formatIndex.
 * getDescription returns that cached text instead of formatting again. Each invoker carries a
 * location made from the factory's file name and the line it was given. Static helpers wrap an
 * invoker and its arguments in an Invocation.
 */
package reflect.member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.camera.Response;

import java.io.IOException;
import java.lang.ref.SoftReference;

import org.junit.Test;

import reflect.runtime.Invoker;
import support.Invocation;

public class MethodFactoryTest {

    @Test
    public void createMemberBuildsTheDescriptorFromItsPartsAndCachesItsText() {
        // The file name given here is the one that each invoker's location later reports.
        MethodFactory factory = new MethodFactory(MethodFactoryTest.class, "MethodFactoryTest.java");
        // The parameter types come as one colon-separated string, so "int:java.lang.String" gives
        // int and String, and an empty string gives no parameters.
        MethodDescriptor method = factory.createMember("bar", "java.util.ArrayList", "int:java.lang.String",
                "java.io.IOException", "void");
        assertEquals(1, method.modifiers);
        assertSame(java.util.ArrayList.class, method.declaringClass);
        assertArrayEquals(new Class[] {int.class, String.class}, method.parameterTypes);
        assertArrayEquals(new Class[] {IOException.class}, method.exceptionTypes);
        assertSame(void.class, method.returnType);
        // The return and declaring types print in full while the parameter types print short,
        // matching the default format's shortParamTypes being on and shortOwnerType off.
        assertEquals("void java.util.ArrayList.bar(int, String)", method.toString());
        // The toString call above has already filled the cache, which is read here through
        // descriptionCache.target, a SoftReference to a String array.
        String[] cache = (String[]) ((SoftReference) method.descriptionCache.target).get();
        assertEquals("void java.util.ArrayList.bar(int, String)", cache[DescriptorFormat.defaultFormat.formatIndex]);
        // Overwriting the slot shows that getDescription returns the cached text rather than
        // formatting again.
        cache[DescriptorFormat.defaultFormat.formatIndex] = "cached";
        assertEquals("cached", method.getDescription());
    }

    @Test
    public void loadClassResolvesPrimitivesWildcardsAndUnknownNames() {
        ClassLoader loader = MethodFactoryTest.class.getClassLoader();
        // "*" loads as null, which is the class that DescriptorFormat prints as ANONYMOUS.
        assertNull(MethodFactory.loadClass(loader, "*"));
        assertSame(long.class, MethodFactory.loadClass(loader, "long"));
        // A null loader still resolves a JDK class.
        assertSame(String.class, MethodFactory.loadClass(null, "java.lang.String"));
        // An unknown name gives the ClassNotFoundException class itself instead of throwing, so
        // the result is never null for a real name.
        assertSame(ClassNotFoundException.class, MethodFactory.loadClass(loader, "no.such.Type"));
        MethodFactory factory = new MethodFactory(MethodFactoryTest.class, "MethodFactoryTest.java");
        // "*" used as a parameter or return type prints as ANONYMOUS, and an empty exception list
        // gives no exception types.
        assertEquals("ANONYMOUS java.util.ArrayList.any(int, ANONYMOUS)",
                factory.createMember("any", "java.util.ArrayList", "int:*", "", "*").toString());
    }

    @Test
    public void invokersAreNumberedInOrderAndInvocationsKeepTheirArguments() {
        MethodFactory factory = new MethodFactory(MethodFactoryTest.class, "MethodFactoryTest.java");
        MethodDescriptor method = factory.createMember("run", "java.lang.Thread", "", "", "void");
        Invoker first = factory.createInvoker(method, 40);
        Invoker second = factory.createInvoker(method, 41);
        // Ids count up from 0 in creation order on each factory.
        assertEquals(0, first.getId());
        assertEquals(1, second.getId());
        Response location = second.location;
        // The line number passed to createInvoker becomes the location's line.
        assertEquals(41, location.line);
        assertEquals("MethodFactoryTest.java", location.fileName);
        // The receiver and target are only passed along, so the test checks just the argument
        // array.
        Invocation none = MethodFactory.invokeNoArgs(first, "self", "target");
        assertEquals(0, none.args.length);
        Invocation two = MethodFactory.invokeTwoArgs(second, "self", "target", 1, "b");
        assertSame(second, two.member);
        assertArrayEquals(new Object[] {1, "b"}, two.args);
        // A null receiver and a null target are accepted.
        assertArrayEquals(new Object[] {"a"}, MethodFactory.invokeOneArg(first, null, null, "a").args);
    }
}

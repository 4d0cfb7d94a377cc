/*
 * Turns string descriptions of methods into MethodDescriptor objects, and wraps them in numbered
 * Invoker and Invocation objects. Type names are resolved by loadClass through the declaring
 * class's loader, after a fixed table of primitive names. Each factory numbers its invokers from 0
 * upward. The invoke helpers pack zero, one or two arguments into an array.
 */
package reflect.member;

import app.camera.Response;
import java.util.Hashtable;
import java.util.StringTokenizer;
import reflect.lang.MemberHandle;
import reflect.runtime.Invoker;
import support.Invocation;

public final class MethodFactory {

    /**
     * Maps void and the eight primitive keywords to their Class objects, since Class.forName
     * cannot load them by those names.
     */
    public static final Hashtable primitiveTypes = new Hashtable();
    public static final Object[] emptyArgs = new Object[] {};

    public int memberIndex;
    public final String fileName;
    public final Class declaringClass;
    public final ClassLoader classLoader;

    public MethodFactory(final Class declaringClass, final String fileName) {
        this.fileName = fileName;
        this.declaringClass = declaringClass;
        memberIndex = 0;
        // Null when the declaring class came from the bootstrap loader; loadClass then uses
        // one-argument Class.forName instead.
        classLoader = declaringClass.getClassLoader();
    }

    public static Class classNotFoundClass = null;

    public static Class loadClass(final ClassLoader classLoader,
                                  final String className) {
        Class clazz;
        // Check for dynamic type.
        if (className.equals("*")) {
            // A null type is printed as "ANONYMOUS" by DescriptorFormat.formatName.
            clazz = null;
        } else {
            clazz = (Class) primitiveTypes.get(className);
            if (clazz != null) {
                return clazz;
            }
            try {
                if (classLoader == null) {
                    clazz = Class.forName(className);
                } else {
                    // Passing false loads the class without running its static initializers,
                    // whereas the one-argument form above does initialize it.
                    clazz = Class.forName(className, false, classLoader);
                }
            } catch (final ClassNotFoundException ex) {
                // A type that cannot be loaded is represented by ClassNotFoundException, resolved once and cached.
                if (classNotFoundClass == null) {
                    try {
                        classNotFoundClass = Class.forName("java.lang.ClassNotFoundException");
                    } catch (ClassNotFoundException ex2) {
                        throw new NoClassDefFoundError(ex2.getMessage());
                    }
                }
                clazz = classNotFoundClass;
            }
        }
        return clazz;
    }

    public final MethodDescriptor createMember(final String name,
                                               final String declaringClass, String parameterTypes,
                                               String exceptionTypes, final String returnClazz) {
        // Parsed as hex, "1" is 1, the value of Modifier.PUBLIC, so every descriptor made here is
        // public.
        int modifiers = Integer.parseInt("1", 16);
        final Class clazz = loadClass(classLoader, declaringClass);
        // Type lists are colon separated: "int:java.lang.String" gives [int, String], and an empty
        // string gives a zero-length array.
        StringTokenizer st = new StringTokenizer(parameterTypes, ":");
        int count = st.countTokens();
        final Class[] parameterTypesArray = new Class[count];
        for (int i = 0; i < count; i++) {
            parameterTypesArray[i] = loadClass(classLoader, st.nextToken());
        }
        // Collect exception types.
        st = new StringTokenizer(exceptionTypes, ":");
        count = st.countTokens();
        final Class[] exceptionTypesArray = new Class[count];
        for (int i = 0; i < count; i++) {
            exceptionTypesArray[i] = loadClass(classLoader, st.nextToken());
        }

        final Class returnType = loadClass(classLoader, returnClazz);
        return new MethodDescriptor(modifiers, name, clazz, parameterTypesArray,
                exceptionTypesArray, returnType);
    }


    static {
        primitiveTypes.put("void", void.class);
        primitiveTypes.put("boolean", boolean.class);
        primitiveTypes.put("byte", byte.class);
        primitiveTypes.put("char", char.class);
        primitiveTypes.put("short", short.class);
        primitiveTypes.put("int", int.class);
        primitiveTypes.put("long", long.class);
        primitiveTypes.put("float", float.class);
        primitiveTypes.put("double", double.class);
    }

    public final Invoker createInvoker(final MethodDescriptor method,
                                       final int line) {
        final Response location = new Response(declaringClass, fileName,
                line,
                12);
        // memberIndex is post-incremented, so the first invoker gets 0 and each later one the next
        // number.
        return new Invoker(memberIndex++,
                                          method,
                                          location);
    }

    public static Invocation invokeNoArgs(final MemberHandle member,
                                          final Object self, final Object instance) {
        // All no-argument invocations share one empty array, while the one- and two-argument
        // helpers make a new array per call.
        return new Invocation(member, self, instance, emptyArgs);
    }

    public static Invocation invokeOneArg(final MemberHandle member, final Object self,
                                          final Object instance, final Object arg0) {
        return new Invocation(member, self, instance,
                new Object[]{arg0});
    }

    public static Invocation invokeTwoArgs(final MemberHandle member,
                                           final Object self, final Object instance, final Object arg0,
                                           final Object arg1) {
        return new Invocation(member, self, instance,
                new Object[]{arg0, arg1});
    }

}

/*
 * Carries a method's resolved parameter, exception and return types next to the modifiers, name
 * and declaring class that MemberDescriptor reads to print its signature.
 */
package reflect.member;

public final class MethodDescriptor extends MemberDescriptor {

    public Class[] parameterTypes;
    public Class[] exceptionTypes;
    public Class returnType;

    public MethodDescriptor(final int modifiers, final String name,
            final Class declaringClass, final Class[] parameterTypes, final Class[] exceptionTypes,
            final Class returnType) {
        super(modifiers, declaringClass, name);
        this.parameterTypes = parameterTypes;
        this.exceptionTypes = exceptionTypes;
        this.returnType = returnType;
    }
}

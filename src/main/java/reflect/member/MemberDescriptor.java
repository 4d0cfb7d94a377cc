/*
 * Builds a printable method signature in the shape set by DescriptorFormat.defaultFormat, and
 * caches it per descriptor. The text sits in a softly referenced three-slot String array indexed
 * by the format's formatIndex, so memory pressure can clear it and the next call rebuilds it.
 * toString and getDescription both go through buildDescription.
 */
package reflect.member;

import app.version.TaskDelegate;
import java.lang.ref.SoftReference;
import java.lang.reflect.Modifier;
import reflect.lang.MemberDescription;

public abstract class MemberDescriptor
        implements MemberDescription {

    /**
     * Static, so it is shared by every descriptor. Once creating a cache throws, caching is off
     * for all instances and each call rebuilds its text.
     */
    public static boolean enabled = true;
    public int modifiers;
    public String memberName;
    public Class declaringClass;
    public String cachedName;
    public TaskDelegate descriptionCache;

    public MemberDescriptor(final int modifiers, final Class declaringClass,
            final String name) {
        this.modifiers = modifiers;
        this.memberName = name;
        this.declaringClass = declaringClass;
    }

    public final String buildDescription() {
        final DescriptorFormat format = DescriptorFormat.defaultFormat;
        String str = null;
        if (enabled) {
            // The first call only creates the cache and builds the text; reading from the cache
            // starts with a later call.
            if (descriptionCache == null) {
                try {
                    descriptionCache = new TaskDelegate(16);
                } catch (Throwable e) {
                    enabled = false;
                }
            } else {
                final String[] cached = (String[]) ((SoftReference) descriptionCache.target).get();
                if (cached != null) {
                    // A cleared reference or empty slot leaves str null and forces a rebuild.
                    str = cached[format.formatIndex];
                }
            }
        }
        if (str == null) {
            // Only MethodDescriptor can be described; any other subclass fails this cast with
            // ClassCastException.
            final MethodDescriptor method = (MethodDescriptor) this;
            final StringBuffer buffer = new StringBuffer();
            final int mods = method.modifiers;
            if (mods == -1) {
                // A modifiers value of -1 ends the build with a NullPointerException.
                throw null;
            }
            String prefix = "";
            if (format.showModifiers) {
                // Modifier.toString gives an empty string for 0, in which case no trailing space
                // is added.
                final String modifierText = Modifier.toString(mods);
                if (modifierText.length() != 0) {
                    prefix = modifierText.concat(" ");
                }
            }
            buffer.append(prefix);
            if (format.showTypes) {
                final Class returnType = method.returnType;
                // A null type, which loadClass gives for "*", is named by formatName. The
                // getClass() calls on fields below only throw NullPointerException early when the
                // field is null; their results are discarded.
                buffer.append(DescriptorFormat.formatName(returnType, returnType == null ? null : returnType.getName(), format.shortParamTypes));
            }
            if (format.showTypes) {
                buffer.append(" ");
            }
            final Class owner = method.declaringClass;
            owner.getClass();
            // The declaring class name is looked up once and kept in cachedName, so it survives
            // even when the soft cache is cleared.
            if (method.cachedName == null) {
                final Class ownerClass = method.declaringClass;
                ownerClass.getClass();
                method.cachedName = ownerClass.getName();
            }
            buffer.append(DescriptorFormat.formatName(owner, method.cachedName, format.shortOwnerType));
            buffer.append(".");
            final String name = method.memberName;
            name.getClass();
            buffer.append(name);
            final Class[] params = method.parameterTypes;
            params.getClass();
            // With defaultFormat, bar(int, String) returning void in a.b.Foo prints "void
            // a.b.Foo.bar(int, String)". Without showTypes, the return type is left out and
            // the parameters collapse to "()" or "(..)".
            if (!format.showTypes) {
                if (params.length == 0) {
                    buffer.append("()");
                } else {
                    buffer.append("(..)");
                }
            } else {
                buffer.append("(");
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        buffer.append(", ");
                    }
                    final Class param = params[i];
                    buffer.append(DescriptorFormat.formatName(param, param == null ? null : param.getName(), format.shortParamTypes));
                }
                buffer.append(")");
            }
            method.exceptionTypes.getClass();
            str = buffer.toString();
        }
        if (enabled) {
            final TaskDelegate cache = descriptionCache;
            String[] cached = (String[]) ((SoftReference) cache.target).get();
            // If the array was collected or never set, a fresh three-slot array under a new soft
            // reference replaces it before the text is stored.
            if (cached == null) {
                cached = new String[3];
                cache.target = new SoftReference<>(cached);
            }
            cached[format.formatIndex] = str;
        }
        return str;
    }

    public final String getDescription() {
        return buildDescription();
    }

    @Override
    public final String toString() {
        return getDescription();
    }
}

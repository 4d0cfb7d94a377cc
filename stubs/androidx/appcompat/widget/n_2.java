// Stands in for an obfuscated AndroidX holder class: keeps one reference in b.
package androidx.appcompat.widget;

public final class n_2 {
    public Object b;
}

// Stand-in for a renamed support library callback interface; only the type is used.
package androidx.appcompat.widget;

public interface o_2 {
}

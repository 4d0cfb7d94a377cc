// Stands in for Kotlin's Pair, renamed: a key and a value held together.
package tuple;

public final class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}

package app.detection;

public final class ColorConverter {
    public static IllegalArgumentException D(int value, String name) {
        return new IllegalArgumentException(name + " == " + value);
    }
}

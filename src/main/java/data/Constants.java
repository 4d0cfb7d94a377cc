package data;

public final class Constants {
    public static int mode;

    private Constants() {
    }
}

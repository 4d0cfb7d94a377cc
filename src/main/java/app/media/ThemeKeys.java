package app.media;

public final class ThemeKeys {
}

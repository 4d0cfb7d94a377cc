package app.media;

public class FileHolder {
}

package app.media;

public class FrameInfo {
}

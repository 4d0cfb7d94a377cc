package app.core;

public class ChatRef {
}

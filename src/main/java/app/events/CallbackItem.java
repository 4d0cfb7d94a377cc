package app.events;

public interface CallbackItem {
}

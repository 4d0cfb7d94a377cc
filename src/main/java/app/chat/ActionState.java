package app.chat;

public class ActionState {
}

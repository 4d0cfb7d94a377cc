package app.callback;

public class ChatController {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}

package navigation;

public class ChatSource {
    public Object parentController;
    public Object attachedTo;
    public boolean destroyed;

    public void attachTo(Object controller) {
        attachedTo = controller;
    }

    public void destroy() {
        destroyed = true;
        attachedTo = null;
    }
}

// Stand-in for the camera library's cancellable future, as the preview names it.
package app.concurrent;

public class ThreadOwner extends app.owner.ThreadOwner {
}

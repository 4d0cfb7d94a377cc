// Stand-in for the camera library's cancellable future, as threads name it.
package threads;

public class ThreadOwner extends app.owner.ThreadOwner {
}

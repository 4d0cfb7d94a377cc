// Stand-in for the camera library's camera capture result tag holder.
package app.tags;

public interface TagBundle {
}

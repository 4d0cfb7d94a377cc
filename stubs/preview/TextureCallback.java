// Stand-in for the camera preview's surface texture listener (camera/GL host): the view holder it belongs to.
package preview;

public final class TextureCallback {
    public final Object owner;

    public TextureCallback(Object owner) {
        this.owner = owner;
    }
}

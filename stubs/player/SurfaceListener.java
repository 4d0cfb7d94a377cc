// Stands in for the media player library's video-surface listener, which holds the player that draws into the surface.
package player;

public class SurfaceListener {
    public final Player player;

    public SurfaceListener(Player player) {
        this.player = player;
    }

    public static class Player {
        public Object videoOutput;

        public void setVideoOutput(Object output) {
            videoOutput = output;
        }
    }
}

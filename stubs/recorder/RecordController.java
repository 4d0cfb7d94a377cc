// Stand-in for the video recording controller of the camera screen (camera host).
package recorder;

public interface RecordController {
    void updateTimer(long elapsed, boolean animated);

    void stop(boolean failed);
}

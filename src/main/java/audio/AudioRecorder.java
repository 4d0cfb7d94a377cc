/*
 * Holds an AudioRecord, its Handler, a queue of pooled chunks, and a volatile recording flag so
 * that a change made on one thread is seen on another.
 */
package audio;

import android.media.AudioRecord;
import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;

public final class AudioRecorder {
    public final LinkedBlockingQueue chunkPool = new LinkedBlockingQueue();
    public final AudioRecord audioRecord;
    public final Handler handler;
    public volatile boolean recording;
    public int resultCode;

    public AudioRecorder(AudioRecord audioRecord, Handler handler) {
        this.audioRecord = audioRecord;
        this.handler = handler;
    }
}

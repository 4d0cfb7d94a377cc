// Stand-in for ExoPlayer's ProgressiveMediaPeriod: its sample queues and extractor holder.
package media;

import holders.Holder;

public final class MediaPeriod {
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public final Holder extractorHolder = new Holder();
}

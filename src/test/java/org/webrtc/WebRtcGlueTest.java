/*
 * Tests the glue classes that route a call to a target by an integer kind. It covers frame sinks
 * and runnables, value and step runnables, preview buffers, frame adaptation in
 * VideoProcessorDefaults, native codec callbacks, and VideoEncoderDefaults. Each case either
 * collects what reached the target or reads back the fields the target changed.
 */
package org.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class WebRtcGlueTest {
    private final ArrayList<VideoFrame> frames = new ArrayList<>();
    /**
     * One 640x480 frame with rotation 90 and timestamp 5 is shared by all tests; frames collects
     * whatever a target hands on.
     */
    private final VideoFrame frame = new VideoFrame(new TextureBufferImpl(640, 480), 90, 5L);

    @Test
    public void sinksAndFrameRunnablesPassTheFrameToTheirTarget() {
        // The first argument picks which target type, and which of its frame methods, the sink
        // calls.
        new DispatchVideoSink(0, new Camera1Session(frames::add)).onFrame(frame);
        new DispatchVideoSink(1, new Camera2Session.CaptureSessionCallback(frames::add)).onFrame(frame);
        new DispatchVideoSink(2, new VideoSource(frames::add)).onFrame(frame);
        new DispatchArgumentRunnable(new VideoFileRenderer(frames::add), 5, frame).run();
        new DispatchArgumentRunnable(new VideoSource(frames::add), 6, frame).run();
        assertEquals(5, frames.size());
        // All five deliveries pass the same frame object rather than a new one.
        assertTrue(frames.stream().allMatch(f -> f == frame));
    }

    @Test
    public void runnablesPassTheStateToTheirTarget() throws Exception {
        EglRenderer renderer = new EglRenderer();
        // Kind 0 on a renderer renders one frame.
        new DispatchRunnable(0, renderer).run();
        assertEquals(1, renderer.framesRendered);
        // Each of the three dispatches below counts the latch down once, so it ends at 0.
        CountDownLatch latch = new CountDownLatch(3);
        new DispatchRunnable(2, latch).run();
        new DispatchArgumentRunnable(renderer, 1, latch).run();
        new DispatchArgumentRunnable(new VideoFileRenderer(frames::add), 4, latch).run();
        assertEquals(0, latch.getCount());
        VideoFileRenderer fileRenderer = new VideoFileRenderer(frames::add);
        // Kind 3 on a file renderer releases it.
        new DispatchRunnable(3, fileRenderer).run();
        assertTrue(fileRenderer.released);
        boolean[] ran = new boolean[1];
        // The same kind 3 on an EglRenderer runs the Runnable argument instead.
        new DispatchArgumentRunnable(renderer, 3, (Runnable) () -> ran[0] = true).run();
        assertTrue(ran[0]);
        TextureBufferImpl buffer = new TextureBufferImpl(1, 1);
        ArrayList<TextureBufferImpl> released = new ArrayList<>();
        // Kind 0 with a buffer reports that buffer to the monitor.
        new DispatchArgumentRunnable(buffer, 0, (TextureBufferImpl.RefCountMonitor) released::add).run();
        assertSame(buffer, released.get(0));

        HardwareVideoEncoder encoder = new HardwareVideoEncoder();
        // The second argument is the value and the third is the kind: kind 0 sets the encoder's
        // value and kind 1 sets the helper's.
        new DispatchValueRunnable(encoder, 7, 0).run();
        assertEquals(7, encoder.value);
        SurfaceTextureHelper helper = new SurfaceTextureHelper();
        new DispatchValueRunnable(helper, 9, 1).run();
        assertEquals(9, helper.value);
        String steps = "";
        // Kinds 0 to 3 each record one step letter; together they spell "dbfg".
        for (int kind = 0; kind < 4; kind++) {
            new HelperStepRunnable(helper, kind).run();
            steps += helper.lastStep;
        }
        assertEquals("dbfg", steps);

        Camera1Session.PreviewCallback preview = new Camera1Session.PreviewCallback();
        byte[] data = new byte[4];
        // Kind 0 queues the same array, and kind 1 takes it out of the queue again.
        new PreviewDataRunnable(preview, data, 0).run();
        assertSame(data, preview.queued.get(0));
        new PreviewDataRunnable(preview, data, 1).run();
        assertTrue(preview.queued.isEmpty());
    }

    @Test
    public void adaptedFrameIsCroppedScaledAndReleasedUnlessDropped() {
        // With the last flag true the frame is dropped and nothing is delivered.
        VideoProcessorDefaults.onFrameCaptured(frames::add, frame, new VideoProcessor.FrameAdaptationParameters(0, 0, 320, 240, 160, 120, 9L, true));
        assertTrue(frames.isEmpty());
        // With false, the frame is cropped to 320x240 at (0, 0) and scaled to 160x120. It keeps
        // rotation 90 and gets timestamp 9.
        VideoProcessorDefaults.onFrameCaptured(frames::add, frame, new VideoProcessor.FrameAdaptationParameters(0, 0, 320, 240, 160, 120, 9L, false));
        VideoFrame adapted = frames.get(0);
        TextureBufferImpl buffer = (TextureBufferImpl) adapted.getBuffer();
        assertEquals(160, buffer.width);
        assertEquals(120, buffer.height);
        assertEquals(90, adapted.getRotation());
        assertEquals(9L, adapted.timestampNs);
        // Afterwards the adapted buffer's count is 0 and the original buffer's count is 1.
        assertEquals(0, buffer.refCount);
        assertEquals(1, ((TextureBufferImpl) frame.getBuffer()).refCount);
    }

    @Test
    public void codecCallbacksReachTheNativeWrapperAndRatesAreRoundedUp() {
        // The callback holds native handle 42, which keys where each wrapper stores what it was
        // delivered.
        NativeCodecCallback callback = new NativeCodecCallback(42L);
        callback.onDecodedFrame(frame, 1, 2);
        EncodedImage image = new EncodedImage();
        callback.onEncodedFrame(image, new VideoEncoder.CodecSpecificInfo());
        assertSame(frame, VideoDecoderWrapper.delivered.get(42L));
        assertSame(image, VideoEncoderWrapper.delivered.get(42L));

        HardwareVideoEncoder encoder = new HardwareVideoEncoder();
        VideoEncoder.BitrateAllocation bitrate = new VideoEncoder.BitrateAllocation();
        // 29.97 fps is rounded up to 30, and the bitrate allocation is passed on as the same
        // object.
        assertEquals(VideoCodecStatus.OK, VideoEncoderDefaults.setRates(encoder, new VideoEncoder.RateControlParameters(bitrate, 29.97)));
        assertEquals(30, encoder.framerate);
        assertSame(bitrate, encoder.bitrate);
        // The other defaults are no resolution limits, an alignment of 1, hardware reported as
        // true, and a native encoder handle of 0.
        assertEquals(0, VideoEncoderDefaults.getResolutionBitrateLimits(encoder).length);
        assertEquals(1, VideoEncoderDefaults.getEncoderInfo(encoder).requestedResolutionAlignment);
        assertTrue(VideoEncoderDefaults.isHardwareEncoder(encoder));
        assertEquals(0L, VideoEncoderDefaults.createNativeVideoEncoder(encoder));
    }
}

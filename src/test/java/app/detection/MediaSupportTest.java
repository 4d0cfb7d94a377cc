/*
 * Exercises MediaSupport, whose constructor argument selects one of many unrelated roles. The
 * roles covered are extractor output, codec creation, audio resampling and stretching, module
 * version selection, traced component building, theme colours, library names, HTTP status parsing
 * and database wrapper caching. Most tests build a fresh instance with the variant they need or
 * call static helpers. The shared state is the static instance set by initInstance and the
 * ColorResolver overrides, which the colour test restores in a finally block. Robolectric supplies
 * working MediaCodec, Trace, MediaFormat and SQLiteDatabase shadows.
 */
package app.detection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.media.MediaFormat;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class MediaSupportTest {
    @Test
    public void extractorOutputDiscardsTracks() {
        // initInstance fills the static instance field, and the test reads that shared object back
        // rather than constructing its own.
        MediaSupport.initInstance();
        MediaSupport output = MediaSupport.instance;
        // Clearing the seek index and finishing the tracks first shows that openTrack still hands
        // out a discarding sink after setup is complete.
        output.setSeekIndex(null);
        output.finishTracks();
        assertTrue(output.openTrack(1, 2) instanceof extractor.DiscardingTrackSink);
        // Variant 9 is the resampling role used below, and calling openTrack on it throws
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> new MediaSupport(9).openTrack(1, 2));
    }

    @Test
    public void codecFactoryCreatesStartedCodec() throws IOException {
        // The shadow decoder has 64-byte input and output buffers and copies each input straight
        // to output, and create must find it by the name in the descriptor.
        ShadowMediaCodec.addDecoder("test.decoder", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 8000, 1);
        codecs.CodecSetup setup = new codecs.CodecSetup(new codecs.CodecDescriptor("test.decoder"), format, null, null);
        // The cast shows that create returns the direct adapter for this setup, and the adapter
        // exposes the underlying codec.
        codecs.DirectCodecAdapter adapter = (codecs.DirectCodecAdapter) new MediaSupport().create(setup);
        assertEquals("test.decoder", adapter.codec.getName());
        // A non-negative input buffer index proves the codec was configured and started, not only
        // created.
        assertTrue(adapter.codec.dequeueInputBuffer(0) >= 0);
        // Releasing frees the shadow codec so it does not carry into later tests.
        adapter.codec.release();
    }

    @Test
    public void audioIsResampledAndStretched() {
        ShortBuffer input = ShortBuffer.wrap(new short[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        ShortBuffer output = ShortBuffer.allocate(11);
        // Converting 10 samples from 44100 Hz to 48000 Hz fills 11 slots, and the extra slot comes
        // from repeating the first sample, so the output reads 1, 1, 2 and then follows the input
        // to 10.
        new MediaSupport(9).convert(input, 44100, output, 48000, 1);
        assertArrayEquals(new short[]{1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, output.array());
        ShortBuffer sameRate = ShortBuffer.allocate(2);
        // With equal input and output rates the upsampling converter copies the samples unchanged.
        resample.SampleRateConverter.UPSAMPLING.convert(ShortBuffer.wrap(new short[]{3, 4}), 8000, sameRate, 8000, 1);
        assertArrayEquals(new short[]{3, 4}, sameRate.array());

        ShortBuffer stretched = ShortBuffer.allocate(11);
        // flip turns the just-filled buffer into a readable source that starts at position 0 and
        // is limited to the 11 written samples.
        output.flip();
        // With these arguments stretch copies the 11 samples unchanged, so both backing arrays
        // match.
        new MediaSupport().stretch(output, stretched, 1);
        assertArrayEquals(output.array(), stretched.array());
        // A destination with fewer slots than the source is refused with IllegalArgumentException
        // rather than truncated.
        assertThrows(IllegalArgumentException.class,
                () -> new MediaSupport().stretch(ShortBuffer.allocate(2), ShortBuffer.allocate(1), 1));
    }

    @Test
    public void moduleSelectionPrefersHighestOrLocal() {
        // Variant 15 gives choice 1 for local 3 and remote 5, -1 when both are 5, and 0 when both
        // are 0. Variant 25 gives -1 for local 4 and remote 9, so the outcome depends on the
        // variant as well as on the versions.
        assertEquals(1, select(15, 3, 5));
        assertEquals(-1, select(15, 5, 5));
        assertEquals(0, select(15, 0, 0));
        assertEquals(-1, select(25, 4, 9));
    }

    /**
     * A stub reports fixed local and remote versions, the context passed is null, and only the
     * choice field of the result is returned.
     */
    private static int select(int variant, int local, int remote) {
        return new MediaSupport(variant).select(null, "module", new modules.ModuleVersions() {
            @Override
            public int localVersion(android.content.Context context, String moduleId) {
                return local;
            }

            @Override
            public int remoteVersion(android.content.Context context, String moduleId, boolean forceStaging) {
                return remote;
            }
        }).choice;
    }

    @Test
    public void namedComponentsBuildInsideTheirTraceSection() {
        // The factory records the trace sections open at the moment it runs, which shows whether
        // the build happens inside a named section.
        List<String> sections = new ArrayList<>();
        app.components.Factory factory = container -> {
            sections.addAll(ShadowTrace.getCurrentSections());
            return "built";
        };
        registry.ComponentSpec named = new registry.ComponentSpec("fire-core", null, null, 0, 0, factory, null);
        registry.ComponentSpec unnamed = new registry.ComponentSpec(null, null, null, 0, 0, factory, null);
        // The named spec comes back wrapped, while the unnamed spec is returned as the very same
        // object.
        List components = new MediaSupport().process(() -> Arrays.asList(named, unnamed));
        assertSame(unnamed, components.get(1));
        // Calling the wrapped factory triggers the build, and its result is passed through
        // unchanged.
        assertEquals("built", ((registry.ComponentSpec) components.get(0)).factory.create(null));
        // Only the named spec's factory was invoked, and it ran inside one section named after the
        // component.
        assertEquals(Collections.singletonList("fire-core"), sections);
    }

    @Test
    public void colorSetsResolveTheirThemeColors() {
        // Four colour slots are pinned to distinct values so each accessor can be matched to the
        // slot it reads.
        ColorResolver.overrides.colorSlot248 = 0xFF010101;
        ColorResolver.overrides.colorSlot264 = 0xFF020202;
        ColorResolver.overrides.colorSlot331 = 0xFF030303;
        ColorResolver.overrides.colorSlot37 = 0xFF040404;
        try {
            // Variants 3 to 5 each map one accessor to one overridden slot. Variant 6's background
            // is 0, and variant 7's highlight comes from the scheme rather than from the
            // overrides.
            assertEquals(0xFF010101, new MediaSupport(3).textColor());
            assertEquals(0xFF020202, new MediaSupport(4).linkColor());
            assertEquals(0xFF030303, new MediaSupport(5).backgroundColor());
            assertEquals(0, new MediaSupport(6).backgroundColor());
            assertEquals(ColorResolver.scheme.getColor(28), new MediaSupport(7).highlightColor(true));
            // iconColorId returns the slot number itself, not a resolved colour.
            assertEquals(37, new MediaSupport().iconColorId());
        } finally {
            // A fresh palette replaces the overrides even when an assertion fails, so the pinned
            // values cannot leak into other tests.
            ColorResolver.overrides = new app.palette.ColorPalette();
        }
    }

    @Test
    public void themeColorNamesMapToIds() {
        // The map holds 387 names, with filling at id 1 and videoSliderInactive at 387, and its
        // set of ids must equal createIdSet.
        Map map = new MediaSupport().buildThemeColorMap();
        assertEquals(387, map.size());
        assertEquals(1, map.get("filling"));
        assertEquals(387, map.get("videoSliderInactive"));
        assertEquals(MediaSupport.createIdSet(), new java.util.HashSet<>(map.values()));
    }

    @Test
    public void libraryNamesMapToFiles() {
        // A bare name goes through System.mapLibraryName, while a name that already ends in .so is
        // returned as it is.
        assertEquals(System.mapLibraryName("tgvoip"), MediaSupport.resolveLibraryName("tgvoip"));
        assertEquals("libfoo.so", MediaSupport.resolveLibraryName("libfoo.so"));
    }

    @Test
    public void httpProtocolAndStatusLineParse() throws IOException {
        // Protocol tokens are matched exactly: h2 maps to HTTP/2, but http/2 is refused with
        // IOException.
        assertEquals(net.HttpProtocol.HTTP_2, MediaSupport.parseProtocol("h2"));
        assertThrows(IOException.class, () -> MediaSupport.parseProtocol("http/2"));
        http.ParsedStatusLine line = MediaSupport.parseStatusLine("HTTP/1.1 404 Not Found");
        assertEquals(net.HttpProtocol.HTTP_1_1, line.protocol);
        assertEquals(404, line.code);
        assertEquals("Not Found", line.message);
        // An ICY status line without a version or message is accepted and read as HTTP/1.0.
        assertEquals(net.HttpProtocol.HTTP_1_0, MediaSupport.parseStatusLine("ICY 200").protocol);
        // A non-numeric code and an unknown minor version are both refused with ProtocolException.
        assertThrows(ProtocolException.class, () -> MediaSupport.parseStatusLine("HTTP/1.1 2x0 OK"));
        assertThrows(ProtocolException.class, () -> MediaSupport.parseStatusLine("HTTP/1.2 200 OK"));
    }

    @Test
    public void databaseWrapperIsCachedPerDatabase() {
        // The holder keeps the cache keyed by database: the same database yields the same wrapper,
        // and a different database yields a new one.
        androidx.appcompat.widget.ReferenceHolder holder = new androidx.appcompat.widget.ReferenceHolder();
        // create(null) opens an in-memory database, and both are closed at the end.
        SQLiteDatabase first = SQLiteDatabase.create(null);
        SQLiteDatabase second = SQLiteDatabase.create(null);
        db.DatabaseWrapper wrapper = MediaSupport.obtainDatabaseWrapper(holder, first);
        assertSame(wrapper, MediaSupport.obtainDatabaseWrapper(holder, first));
        assertNotSame(wrapper, MediaSupport.obtainDatabaseWrapper(holder, second));
        first.close();
        second.close();
    }
}

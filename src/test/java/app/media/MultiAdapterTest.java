/*
 * Exercises MultiAdapter, whose constructor arguments (an int, a wrapped object or both) choose
 * the role it plays. The roles covered are font matching and loading, boxing values into a map,
 * listener removal, audio sink callbacks, provider null checks, scene settings, logging, session
 * failure, task cancel, JSON writing and factor-driven redraws. Each test builds its own adapter
 * and checks the effect on the wrapped collaborator.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import app.callback.AppContext;
import app.camera.Session;
import app.camera.SessionRegistry;
import app.messages.ToggleState;
import app.player.AnimationState;
import app.theme.ThemeSettings;
import audio.AudioRenderer;
import dispatch.DispatchListener;
import fontprovider.UriEntry;
import fontres.FontEntry;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import json.WriterOptions;
import listeners.ListenerEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import support.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void picksTheClosestFontStyle() {
        // Each entry pairs a weight with an italic flag.
        UriEntry regular = new UriEntry(Uri.EMPTY, 400, false);
        UriEntry boldItalic = new UriEntry(Uri.EMPTY, 700, true);
        UriEntry bold = new UriEntry(Uri.EMPTY, 700, false);
        UriEntry[] entries = {regular, boldItalic, bold};
        MultiAdapter adapter = new MultiAdapter(0);
        // Style 1 picks weight 700 upright, style 3 picks 700 italic, and style 0 picks 400
        // upright, so the style bits act as the bold and italic flags.
        assertSame(bold, adapter.findBestFontEntry(1, entries));
        assertSame(boldItalic, adapter.findBestFontEntry(3, entries));
        assertSame(regular, adapter.findBestFontEntry(0, entries));
        FontEntry[] files = {new FontEntry("a.ttf", 300, true, 1), new FontEntry("b.ttf", 500, false, 2)};
        // With style 0 the upright weight-500 file is chosen over the italic weight-300 one, and
        // an empty array yields null.
        assertSame(files[1], MultiAdapter.selectBestFont(files, 0, new androidx.appcompat.widget.ReferenceHolder(4, adapter)));
        assertNull(MultiAdapter.selectBestFont(new Object[0], 0, new androidx.appcompat.widget.ReferenceHolder(4, adapter)));
    }

    @Test
    public void loadsFontsThroughATemporaryFileThatIsDeleted() {
        // No cache-directory file whose name starts with .font may remain after loading, even when
        // three bytes make no valid font.
        new MultiAdapter(0).createFromStream(context, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        String[] left = context.getCacheDir().list((dir, name) -> name.startsWith(".font"));
        assertEquals(0, left.length);
    }

    @Test
    public void boxesPrimitiveArraysIntoTheDataMap() {
        MultiAdapter builder = new MultiAdapter(5);
        HashMap<String, Object> values = new HashMap<>();
        values.put("ints", new int[]{1, 2});
        values.put("text", "x");
        values.put("none", null);
        // Kind 5 wraps a Map. Int arrays become Integer arrays, strings pass through, and a null
        // value still keeps its key. An unsupported type such as a list throws
        // IllegalArgumentException.
        builder.putAllBoxed(values);
        Map data = (Map) builder.target;
        assertArrayEquals(new Integer[]{1, 2}, (Integer[]) data.get("ints"));
        assertEquals("x", data.get("text"));
        assertTrue(data.containsKey("none"));
        HashMap<String, Object> bad = new HashMap<>();
        bad.put("list", new ArrayList<>());
        assertThrows(IllegalArgumentException.class, () -> builder.putAllBoxed(bad));
    }

    @Test
    public void removesEveryEntryOfAListener() {
        MultiAdapter listeners = new MultiAdapter(7);
        DispatchListener gone = new DispatchListener() {
        };
        ListenerEntry first = new ListenerEntry(gone);
        ListenerEntry kept = new ListenerEntry(new DispatchListener() {
        });
        // Kind 7 wraps a CopyOnWriteArrayList of entries. Removal drops every entry for the
        // listener, here two of them, and the first removed entry is marked removed.
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) listeners.target;
        list.addAll(Arrays.asList(first, kept, new ListenerEntry(gone)));
        listeners.removeListener(gone);
        assertEquals(Arrays.asList(kept), list);
        assertTrue(first.removed);
    }

    @Test
    public void postsAudioSinkEventsThroughTheDispatcher() {
        ArrayList<String> events = new ArrayList<>();
        // The dispatcher posts to the main looper, so events are recorded only after it is idled,
        // each as event=value.
        EventDispatcher dispatcher = new EventDispatcher(new Handler(Looper.getMainLooper()), (event, value) -> events.add(event + "=" + value));
        AudioRenderer renderer = new AudioRenderer(dispatcher);
        MultiAdapter sink = new MultiAdapter(renderer);
        // Five callbacks give four events: error, underrun with its size of 10, position from
        // onDuration, and enabled. onEnd only sets the renderer's ended flag.
        sink.onSinkError(new IllegalStateException("e"));
        sink.onUnderrun(10, 1L, 2L);
        sink.onDuration(7L);
        sink.notifyEnabled(true);
        sink.onEnd();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("error=java.lang.IllegalStateException: e", "underrun=10", "position=7", "enabled=true"), events);
        assertTrue(renderer.ended);
        // A dispatcher with no handler and no listener must not throw when a callback fires.
        new MultiAdapter(new AudioRenderer(new EventDispatcher(null, null))).onDuration(1L);
    }

    @Test
    public void refusesANullFromTheWrappedProvider() {
        model.ProvidedValue value = new model.ProvidedValue() {
        };
        // The adapter returns the provider's value and throws NullPointerException when the
        // provider yields null.
        assertSame(value, new MultiAdapter(0, (javax.inject.Provider) () -> value).get());
        assertThrows(NullPointerException.class, () -> new MultiAdapter(0, (javax.inject.Provider) () -> null).get());
    }

    @Test
    public void drivesTheSceneSettings() {
        ThemeSettings settings = new ThemeSettings();
        MultiAdapter scene = new MultiAdapter(0, new AnimationState(settings));
        scene.setPlaying(false);
        assertTrue(settings.playing);
        // The scene reports ready only after the settings have a source and a duration, and
        // onLocation stores its second argument as the longitude.
        assertFalse(scene.isReady());
        settings.source = "scene";
        settings.duration = 10L;
        assertTrue(scene.isReady());
        scene.onLocation(1, 2, 3);
        assertEquals(2, settings.longitude, 0);
    }

    @Test
    public void logsStoreErrorsUnderTheAppTag() {
        org.robolectric.shadows.ShadowLog.clear();
        MultiAdapter logger = new MultiAdapter(0);
        // The message-plus-error call and the bare-exception call both log under tag tgx, and the
        // message entry comes first.
        logger.logError("open failed", new IllegalStateException());
        logger.logException(new RuntimeException("x"));
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("tgx");
        assertEquals(2, logs.size());
        assertEquals("open failed", logs.get(0).msg);
    }

    @Test
    public void closesAFailedSessionAndRemovesItFromTheRegistry() {
        SessionRegistry registry = new SessionRegistry();
        Session session = new Session(registry);
        registry.sessions.add(session);
        // A failure closes the session and moves it from the registry's open list to its closed
        // list.
        new MultiAdapter(0, session).onFailure(new RuntimeException());
        assertTrue(session.closed);
        assertEquals(Arrays.asList(session), registry.closedSessions);
        assertTrue(registry.sessions.isEmpty());
    }

    @Test
    public void cancelsTheScheduledTask() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            ScheduledFuture future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
            // The future is scheduled an hour ahead, so it is still pending when onCancel cancels
            // it.
            new MultiAdapter(0, future).onCancel(new tasks.TaskHandle());
            assertTrue(future.isCancelled());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void writesJson() throws Exception {
        StringWriter out = new StringWriter();
        LinkedHashMap<String, Object> event = new LinkedHashMap<>();
        event.put("id", 3);
        event.put("tags", Arrays.asList("a", "b"));
        event.put("skipped", null);
        // Null values are left out, lists become arrays, and the LinkedHashMap's insertion order
        // is kept, with no spaces in the output.
        new MultiAdapter(0, new WriterOptions(new HashMap(), new HashMap(), null, true)).writeJson(event, out);
        assertEquals("{\"id\":3,\"tags\":[\"a\",\"b\"]}", out.toString());
    }

    @Test
    public void redrawsWhenTheFactorChanges() {
        View first = new View(context);
        View second = new View(context);
        View fade = new View(context);
        ArrayList<Object> selected = new ArrayList<>();
        ToggleState toggle = new ToggleState(first, second, fade, (item, animated, byUser) -> selected.add("select"));
        // Kind 15 wraps the toggle. With factor 0.25, the first view's alpha becomes 1 - 0.25 =
        // 0.75 and the fade view's becomes 0.5, and finishing the change calls the select callback
        // once.
        toggle.factor = .25f;
        MultiAdapter observer = new MultiAdapter(15, toggle);
        observer.onFactorChanged(0, .25f, 0f, null);
        assertEquals(.75f, first.getAlpha(), 0f);
        assertEquals(.5f, fade.getAlpha(), 0f);
        observer.onFactorChangeFinished(0f, 1, null);
        assertEquals(1, selected.size());

        int[] layouts = {0};
        AppContext screen = new AppContext();
        screen.contentView = new View(context) {
            @Override
            public void requestLayout() {
                layouts[0]++;
                super.requestLayout();
            }
        };
        // The counter is reset after the view is built, so only layouts caused by the factor
        // change are counted.
        layouts[0] = 0;
        // Kind 16 wraps the screen. With flag 32 set and factor 1, the content height drops from 5
        // to 0 and exactly one layout is requested.
        screen.flags = 32;
        screen.contentHeight = 5;
        new MultiAdapter(16, screen).onFactorChanged(0, 1f, 1f, null);
        assertEquals(0, screen.getContentHeight());
        assertEquals(1, layouts[0]);
    }
}

/*
 * Exercises ModeAdapter in each form these tests construct it in, an int kind with a collaborator
 * or a collaborator alone, and checks the effect on that collaborator. The effects covered are
 * theme colours, a one-way binder call, a failing location request, location-availability
 * delivery, a layout response, a route set, visibility broadcasts, touch forwarding, future
 * completion and an account menu option. Robolectric supplies the application and the main looper.
 * The only state shared between tests is the application and the process-wide objects returned by
 * ModeAdapter.getInstance and GlobalState.instance.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import api.StatusException;

import app.callback.ViewHost;
import app.camera.Response;
import app.color.CompatUtils;
import app.core.ChatController;
import app.core.ChatOpener;
import app.core.GlobalState;
import app.core.ItemObserver;
import app.detection.ColorConverter;
import app.detection.ConfigHolder;
import app.detection.SizeWrapper;
import app.location.Dispatcher;
import app.media.MultiAdapter;
import app.messages.AccentSettings;

import availability.Availability;

import calls.ParcelableEntry;

import com.google.android.gms.location.LocationAvailability;
import com.jasonkhew96.pigeongramx.R;

import concurrent.ExecutorTask;

import futures.FutureCompleter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.ItemRef;

import net.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registry.CallbackGroup;
import requests.Request;
import sender.SenderHandle;
import sender.SenderState;
import tasks.Completer;
import theme.AppContext;

@RunWith(RobolectricTestRunner.class)
public class ModeAdapterTest {
    /**
     * The application context is needed by the location Dispatcher and by the Availability status
     * lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void themeColorsFollowTheAccentTheHostTransparencyOrTheTransition() {
        AccentSettings settings = new AccentSettings();
        settings.owner.accentColor = 0xFF3366CC;
        // With AccentSettings as its target, the overlay colour is the owner's accent colour,
        // passed through unchanged.
        assertEquals(0xFF3366CC, new ModeAdapter(15, settings).getOverlayColor());
        ViewHost host = new ViewHost();
        host.themeColor = 0xFF112233;
        host.controller.context.settings.backgroundTransparency = 0.5f;
        ModeAdapter hosted = new ModeAdapter(16, host);
        // With a ViewHost whose background transparency is 0.5, the overlay is the host theme
        // colour with its alpha set to 0.7, and getTintColor(true) returns 0.
        assertEquals(CompatUtils.setColorAlpha(0.7f, 0xFF112233), hosted.getOverlayColor());
        assertEquals(0, hosted.getTintColor(true));
        host.controller.context.settings.backgroundTransparency = 1f;
        // At full transparency the tint becomes ColorConverter colour 195 with alpha 0.2.
        assertEquals(CompatUtils.setColorAlpha(0.2f, ColorConverter.getColor(195)), hosted.getTintColor(true));
        AppContext theme = new AppContext();
        theme.state.animator.fraction = 1f;
        // With the theme animator's fraction at 1, getColor yields 0x7F000000.
        assertEquals(0x7F000000, new ModeAdapter(0, theme).getColor());
        // getColorPair packs that same value into both halves of a long, giving
        // 0x7F0000007F000000.
        assertEquals(((long) 0x7F000000 << 32) | 0x7F000000L, new ModeAdapter(0, theme).getColorPair());
    }

    @Test
    public void binderCallSendsTheEntryOneWayAndALocationRequestFailsWithTheAvailabilityStatus() {
        List<Integer> seen = new ArrayList<>();
        // Stub remote that checks the interface token, then records the transaction code, the
        // flags and two ints read from the parcel.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("location.IService");
                seen.add(code);
                seen.add(flags);
                seen.add(data.readInt());
                seen.add(data.readInt());
                return true;
            }
        };
        Completer completer = new Completer();
        completer.result = "pending";
        // Kind 8 with a ParcelableEntry of 42 sends transaction code 1 with flag value 1
        // (IBinder.FLAG_ONEWAY). The parcel carries 1 and then the entry's 42.
        new ModeAdapter(8, new ParcelableEntry(42)).execute(new SenderHandle(new SenderState(remote, "location.IService")), completer);
        assertEquals(List.of(1, 1, 1, 42), seen);
        // The completer's placeholder result is replaced with null once the call has gone out.
        assertEquals(null, completer.result);
        // Kind 0 with a Request sent through a Dispatcher fails the same completer with a
        // StatusException. Its code must equal what Availability reports for this app.
        new ModeAdapter(0, new Request()).execute(new Dispatcher(app), completer);
        assertEquals(new Availability().getStatus(app, 0), ((StatusException) completer.exception).status.statusCode);
    }

    @Test
    public void unavailableLocationReportsOnceAndReleasesTheGroup() {
        List<Integer> results = new ArrayList<>();
        List<CallbackGroup> released = new ArrayList<>();
        CallbackGroup group = new CallbackGroup(results::add, released::add);
        // LocationAvailability(1) delivers nothing to the group, while LocationAvailability(1000)
        // reports -1.
        new ModeAdapter(new LocationAvailability(1)).deliver(group);
        assertTrue(results.isEmpty());
        ModeAdapter unavailable = new ModeAdapter(new LocationAvailability(1000));
        // Delivering twice still reports -1 only once and cancels the group's first task. The
        // release callback runs on both deliveries, which is why released ends with two entries.
        unavailable.deliver(group);
        unavailable.deliver(group);
        assertTrue(group.tasks[0].isCanceled());
        assertEquals(List.of(-1), results);
        assertEquals(2, released.size());
    }

    @Test
    public void layoutResponseCarriesTheConfigThroughItsSize() {
        ConfigHolder config = new ConfigHolder();
        // createResponse yields a config of kind 8. Its size is a SizeWrapper whose source is a
        // MultiAdapter targeting the very ConfigHolder passed in.
        Response response = new ModeAdapter(0, config).createResponse();
        assertEquals(8, response.config.kind);
        assertSame(config, ((MultiAdapter) ((SizeWrapper) response.config.size).source).target);
    }

    @Test
    public void routesAreRemovedAndNullIsRefused() {
        // With kind 14 the target is used as a Set of routes. removeRoute deletes from that set
        // and throws NullPointerException for a null route.
        ModeAdapter routes = new ModeAdapter(14);
        Route route = new Route();
        ((Set) routes.target).add(route);
        routes.removeRoute(route);
        assertTrue(((Set) routes.target).isEmpty());
        try {
            routes.removeRoute(null);
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void visibilityReachesObserversOnTheUiThreadEvenFromAnotherThread() throws Exception {
        // getInstance hands back one shared instance, so any observer added here stays registered
        // across tests until it is removed, as at the end of this test.
        ModeAdapter list = ModeAdapter.getInstance();
        assertSame(list, ModeAdapter.getInstance());
        List<Boolean> seen = new ArrayList<>();
        ItemObserver observer = seen::add;
        list.addListener(observer);
        list.dispatchVisibility(true);
        // A dispatch from a worker thread is posted to the main looper instead of reaching
        // observers directly. So false shows up only after the looper is idled, while the
        // main-thread dispatch of true arrived at once.
        Thread other = new Thread(() -> list.dispatchVisibility(false));
        other.start();
        other.join();
        assertEquals(List.of(true), seen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), seen);
        list.removeListener(observer);
        // Once the observer is removed, further dispatches no longer reach it, and seen stays at
        // two entries.
        list.dispatchVisibility(true);
        assertEquals(2, seen.size());
    }

    @Test
    public void touchEventsReachTheGestureListener() {
        boolean[] down = new boolean[1];
        ModeAdapter gestures = new ModeAdapter(app, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                down[0] = true;
                return true;
            }
        });
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN passed to handleTouchEvent must reach the listener's onDown, and
        // the call must report the event as handled.
        assertTrue(gestures.handleTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)));
        assertTrue(down[0]);
    }

    @Test
    public void completerIsAttachedOnlyOnce() {
        ExecutorTask task = new ExecutorTask();
        ModeAdapter resolver = new ModeAdapter(0, task);
        FutureCompleter completer = new FutureCompleter();
        // The first attachCompleter stores the completer on the task and returns a description
        // starting with ListFuture[. A second call on the same task throws IllegalStateException.
        assertTrue(resolver.attachCompleter(completer).startsWith("ListFuture["));
        assertSame(completer, task.completer);
        try {
            resolver.attachCompleter(new FutureCompleter());
            throw new AssertionError("expected IllegalStateException");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void removeAccountOptionRemovesTheOpener() {
        // GlobalState.instance is process-wide, so the opener added below stays in its list unless
        // the remove option takes it out.
        GlobalState state = GlobalState.instance();
        ChatOpener opener = new ChatOpener(state, state.account(71));
        state.openers.add(opener);
        ModeAdapter menu = new ModeAdapter(0, new ItemRef());
        // An option id other than R.id.btn_removeAccount, here 0, leaves the opener registered.
        // The remove-account id takes it out of the global openers list.
        menu.onOptionClick(null, 0, opener);
        assertTrue(state.openers.contains(opener));
        menu.onOptionClick(null, R.id.btn_removeAccount, opener);
        assertFalse(state.openers.contains(opener));
    }
}

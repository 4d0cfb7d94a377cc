/*
 * Exercises TaskDelegate in each form these tests construct it in, an int kind with a collaborator
 * or the collaborator alone, and checks the effect on that collaborator. The behaviours covered
 * are task completion from status results, one-shot location delivery, messaging topic sync,
 * camera configure failures, option snapshots, window insets on a coordinator layout, cascading
 * menu hover timing, slide-panel dismissal, row binding and dragging, theme colours, and the
 * application label lookup with error logging. Robolectric supplies the application, the main
 * looper and the captured log.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import api.ResolvableStatusException;
import api.StatusException;

import app.camera.Option;
import app.color.CompatUtils;
import app.detection.ColorConverter;
import app.ui.decor.ClickEvent;
import app.ui.decor.MessageController;

import callback.ItemData;

import camera.Camera2CameraImpl;

import cameraimpl.ErrorHandler;
import cameraimpl.MutableOptions;
import cameraimpl.SessionSetup;
import cameraimpl.StateSource;
import cameraimpl.SurfaceClosedException;
import cameraimpl.SurfaceRef;

import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;

import config.ConfigHolder;

import decor.LocationRequest;
import decor.ScreenController;
import decor.SlideDismissHandler;

import insets.Insets;
import insets.InsetsImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import list.ItemListController;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import panel.SlidePanel;

import response.ResultResponse;
import response.StatusResult;

import sync.SyncTask;

import tasks.Completer;

@RunWith(RobolectricTestRunner.class)
public class TaskDelegateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void statusResultsCompleteTheTaskOrFailItResolvablyOrPlainly() {
        Completer completer = new Completer();
        TaskDelegate bridge = new TaskDelegate(11, completer);
        // A status with code 0 completes the task with a ResultResponse wrapping that same
        // StatusResult.
        StatusResult ok = new StatusResult(new Status(0, null));
        bridge.onComplete(ok);
        assertSame(ok, ((ResultResponse) completer.result).result);
        Status resolvable = new Status(6, "resolution required");
        // A status carrying a resolution PendingIntent fails the task with
        // ResolvableStatusException.
        resolvable.resolution = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        bridge.onComplete(new StatusResult(resolvable));
        assertTrue(completer.exception instanceof ResolvableStatusException);
        // A status without a resolution, here code 8, fails the task with a plain StatusException.
        // The check uses the exact class, so a resolvable exception would not pass it.
        bridge.onComplete(new StatusResult(new Status(8, "internal")));
        assertSame(StatusException.class, completer.exception.getClass());
    }

    @Test
    public void locationIsDeliveredOnceAndItsTimeoutCancelled() {
        List<Location> got = new ArrayList<>();
        // The request's callback appends to got, and the first of its tasks is expected to be
        // cancelled once a location arrives.
        LocationRequest request = new LocationRequest(new MessageController(app, null, 1L), got::add);
        Location location = new Location("gps");
        TaskDelegate delegate = new TaskDelegate(location);
        delegate.onLocationResult(request);
        // The second onLocationResult delivers nothing more, so got holds the location only once.
        delegate.onLocationResult(request);
        assertTrue(request.tasks[0].isCanceled());
        assertEquals(List.of(location), got);
    }

    @Test
    public void topicSyncStartsOnlyWhenAutoInitIsOnAndNotRunning() {
        FirebaseMessaging messaging = new FirebaseMessaging();
        SyncTask task = new SyncTask(this);
        // Kind 1 with auto-init off leaves the task stopped, and kind 2 with auto-init on also
        // leaves it stopped. Only kind 1 with auto-init on sets running.
        new TaskDelegate(1, messaging).onResult(task);
        assertFalse(task.running);
        messaging.autoInitEnabled = true;
        new TaskDelegate(2, messaging).onResult(task);
        assertFalse(task.running);
        new TaskDelegate(1, messaging).onResult(task);
        assertTrue(task.running);
    }

    @Test
    public void configureFailuresNotifyTheSessionOfTheClosedSurfaceOrSetTheErrorState() {
        Camera2CameraImpl camera = new Camera2CameraImpl("0");
        SurfaceRef surface = new SurfaceRef();
        SessionSetup session = new SessionSetup();
        session.surfaces.add(surface);
        int[] error = {-1};
        // The listener records the error code only when called with this session. It records -2 if
        // it is called with another session, so a wrong target shows up in the assertion.
        session.errorListeners.add((ErrorHandler) (s, code) -> error[0] = s == session ? code : -2);
        camera.sessions.all.add(new SessionSetup());
        camera.sessions.all.add(session);
        TaskDelegate delegate = new TaskDelegate(4, camera);
        // The failure names the surface held by the second session, so only that session's error
        // listener fires, with code 6. It fires once the main looper runs the posted notification.
        delegate.onFailure(new SurfaceClosedException("closed", surface));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, error[0]);
        // With the camera in state 4, any other exception sets the camera error to code 4 and
        // keeps that exception as its cause.
        camera.state = 4;
        RuntimeException cause = new RuntimeException("broken");
        delegate.onFailure(cause);
        assertEquals(4, camera.error.code);
        assertSame(cause, camera.error.cause);
    }

    @Test
    public void optionsDelegateSubscribesAndReportsASnapshot() {
        StateSource source = new StateSource();
        // create subscribes the delegate to the source, so the first subscription points back at
        // it.
        TaskDelegate delegate = TaskDelegate.create(source);
        assertSame(delegate, source.subscriptions.get(0).delegate);
        Option option = new Option("camerax.core.target", String.class, null);
        ((MutableOptions) delegate.target).insertOption(option, 1, "value");
        // toReport takes a snapshot: the report has kind 4 and keeps value even after the option
        // is overwritten with later.
        ConfigHolder report = delegate.toReport();
        ((MutableOptions) delegate.target).insertOption(option, 1, "later");
        assertEquals(4, report.kind);
        assertEquals("value", report.options.retrieveOption(option));
    }

    @Test
    public void windowInsetsAreStoredAndDrawingFollowsTheTopInset() {
        CoordinatorLayout layout = new CoordinatorLayout(app);
        TaskDelegate delegate = new TaskDelegate(0, layout);
        Insets top = new Insets(new InsetsImpl(24, false));
        // Insets built from 24 are returned as given and stored on the layout. They also turn the
        // status-bar background on, so the layout draws.
        assertSame(top, delegate.onApplyWindowInsets(layout, top));
        assertSame(top, layout.lastInsets);
        assertTrue(layout.drawStatusBarBackground);
        assertFalse(layout.willNotDraw());
        // Insets built from 0 turn the background off and set willNotDraw again.
        delegate.onApplyWindowInsets(layout, new Insets(new InsetsImpl(0, true)));
        assertFalse(layout.drawStatusBarBackground);
        assertTrue(layout.willNotDraw());

        // Two children that fit system windows each get a behaviour returning the insets named
        // consumed. Only the incoming insets ever reach a behaviour, once, so dispatch stops after
        // the first child's behaviour returns them.
        List<Insets> seen = new ArrayList<>();
        Insets consumed = new Insets(new InsetsImpl(0, true));
        for (int i = 0; i < 2; i++) {
            View child = new View(app);
            child.setFitsSystemWindows(true);
            androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams lp = new androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams(0, 0);
            lp.behavior = new CoordinatorLayout.Behavior() {
                @Override
                public Insets onApplyWindowInsets(CoordinatorLayout parent, View view, Insets insets) {
                    seen.add(insets);
                    return consumed;
                }
            };
            layout.addView(child, lp);
        }
        delegate.onApplyWindowInsets(layout, top);
        assertEquals(List.of(top), seen);
    }

    @Test
    public void hoverEnterClosesTheNextMenuAfterADelayUnlessHoverExitCancelsIt() {
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuModel first = new MenuModel();
        MenuInfo next = new MenuInfo(new MenuModel());
        popup.showingMenus.add(new MenuInfo(first));
        popup.showingMenus.add(next);
        TaskDelegate delegate = new TaskDelegate(0, popup);
        // A hover enter followed at once by a hover exit leaves the next menu open even after 250
        // ms.
        delegate.onItemHoverEnter(first, new MenuEntry());
        delegate.onItemHoverExit(first, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(popup.showingMenus.contains(next));
        // A hover enter alone keeps the menu open at 150 ms and closes it by 250 ms. So the close
        // is posted with a delay above 150 ms and at most 250 ms.
        delegate.onItemHoverEnter(first, new MenuEntry());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(popup.showingMenus.contains(next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(popup.showingMenus.contains(next));
    }

    @Test
    public void slidingThePanelToZeroRemovesAndDestroysItsViews() {
        ScreenController screen = new ScreenController(new FrameLayout(app));
        SlidePanel panel = new SlidePanel(app);
        panel.primaryView = new View(app);
        panel.dismissHandler = new SlideDismissHandler(screen);
        screen.contentView.addView(panel);
        screen.slidePanel = panel;
        TaskDelegate delegate = new TaskDelegate(0, panel);
        // A finished factor of 0.5 keeps the panel in place.
        delegate.onFactorChangeFinished(0.5f, 0, null);
        assertSame(panel, screen.slidePanel);
        // A factor of 0 removes the panel from the content view and clears screen.slidePanel. It
        // then destroys the primary view and the panel, in that order.
        delegate.onFactorChangeFinished(0f, 0, null);
        assertNull(screen.slidePanel);
        assertEquals(0, screen.contentView.getChildCount());
        assertEquals(List.of(panel.primaryView, panel), screen.destroyedViews);
    }

    @Test
    public void boundRowsReachTheControllerAndOnlyActiveRowsWithId57Drag() {
        ItemListController controller = new ItemListController();
        TaskDelegate delegate = new TaskDelegate(0, controller);
        ClickEvent row = new ClickEvent(0, 57);
        row.data = new ItemData();
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(app));
        holder.itemView.setTag(row);
        // Binding a row whose tag is a ClickEvent passes that event's data to the controller.
        delegate.onBindViewHolder(holder);
        assertEquals(List.of(row.data), controller.items);
        // Dragging requires the tag to be a selected ClickEvent with id 57. An unselected row, id
        // 58, or a view with no tag all return false.
        assertFalse(delegate.canDrag(holder, 0));
        row.setSelected(true);
        assertTrue(delegate.canDrag(holder, 0));
        holder.itemView.setTag(new ClickEvent(0, 58));
        assertFalse(delegate.canDrag(holder, 0));
        assertFalse(delegate.canDrag(new RecyclerView.ViewHolder(new View(app)), 0));
    }

    @Test
    public void colorsComeFromTheThemeAndKind17UsesTheDefault() {
        // Kind 0 takes its colours from ColorConverter colour 195. getSizeFor(true) gives that
        // colour at alpha 0.2, and getSizeFor(false) gives 0.
        TaskDelegate colors = new TaskDelegate(0, null);
        assertEquals(ColorConverter.getColor(195), colors.getVerticalOffset(false));
        assertEquals(CompatUtils.setColorAlpha(0.2f, ColorConverter.getColor(195)), colors.getSizeFor(true));
        assertEquals(0, colors.getSizeFor(false));
        // Kind 17 returns the default text colour and no tint.
        TaskDelegate fixed = new TaskDelegate(17, null);
        assertEquals(ColorConverter.getTextColor(), fixed.getVerticalOffset(true));
        assertEquals(0, fixed.getSizeFor(true));
    }

    @Test
    public void applicationLabelAndErrorsAreReported() throws Exception {
        TaskDelegate delegate = new TaskDelegate(0, app);
        // The label for the app's own package equals its app_name string, and an unknown package
        // throws NameNotFoundException.
        assertEquals(app.getString(com.jasonkhew96.pigeongramx.R.string.app_name),
                delegate.getApplicationLabel(app.getPackageName()).toString());
        try {
            delegate.getApplicationLabel("no.such.package");
            throw new AssertionError("expected NameNotFoundException");
        } catch (PackageManager.NameNotFoundException expected) {
        }
        // The captured log is cleared first, so the count covers exactly one entry each from
        // logError and logException under the tgx tag.
        ShadowLog.clear();
        delegate.logError("store failed", new IllegalStateException());
        delegate.logException(new RuntimeException());
        assertEquals(2, ShadowLog.getLogsForTag("tgx").size());
    }
}

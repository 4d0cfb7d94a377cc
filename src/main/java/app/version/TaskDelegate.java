/*
 * A single callback class that implements many unrelated listener interfaces. Each callback casts
 * the stored target to the type it expects, such as a CoordinatorLayout, CascadingPopup,
 * SlidePanel, Completer, camera or FirebaseMessaging. An instance is therefore usable only through
 * the interface that matches its target, and any other call throws ClassCastException. The kind
 * field picks the target that the int constructor builds and switches behaviour in a few methods:
 * kind 17 in the color and size getters, and kind 2 in onResult.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import api.ResolvableStatusException;
import api.StatusException;

import callback.ItemData;

import camera.Camera2CameraImpl;
import camera.ErrorTask;
import camera.SubscribeTask;

import cameracore.CameraStateError;

import cameraimpl.ErrorHandler;
import cameraimpl.MutableOptions;
import cameraimpl.OptionsSnapshot;
import cameraimpl.SessionSetup;
import cameraimpl.StateSource;
import cameraimpl.SurfaceClosedException;
import cameraimpl.SurfaceRef;

import app.color.CompatUtils;

import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;

import config.ConfigHolder;

import app.ui.decor.ClickEvent;
import decor.LocationRequest;
import app.ui.decor.MessageController;
import decor.ScreenController;
import decor.SlideDismissHandler;

import app.detection.ColorConverter;
import app.detection.LogUtil;

import events.Listener;
import events.Logger;

import executor.TaskExecutor;

import future.FutureListener;

import anim.Observer;
import anim.ObservedAnimator;

import insets.InsetsBuilder29;
import insets.InsetsBuilder30;
import insets.InsetsBuilderBase;
import insets.Insets;
import insets.OnApplyInsetsListener;
import compat.ViewCompat;

import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import list.ItemListController;

import listener.ItemListener;

import app.media2.Input;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;

import org.drinkmore.Tracer;

import panel.SlidePanel;

import response.ResultResponse;
import response.StatusResult;

import result.ApiResult;

import state.StateUtils;

import sync.SyncTask;

import tasks.Completer;
import tasks.SuccessListener;

import theme.ColorProvider;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDelegate implements
        MenuItemHoverListener,
        FutureListener,
        OnApplyInsetsListener,
        Listener,
        Logger,
        SuccessListener,
        ItemListener,
        ColorProvider,
        me.vkryl.leveldb.ErrorLogger,
        Observer {

    /**
     * volatile makes a reference written by one thread visible to readers on other threads.
     */
    public static volatile TaskDelegate instance;

    /**
     * Selects the target built by the int constructor and the branch taken in several getters and
     * in onResult.
     */
    public int kind;

    /**
     * The object every callback acts on; its runtime type must match the interface method being
     * called.
     */
    public Object target;

    public TaskDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10 marks a location delegate; onLocationResult reads this target back as a Location.
     */
    public TaskDelegate(Location location) {
        this.kind = 10;
        this.target = location;
    }

    public TaskDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                // Kind 3 holds mutable options, which toReport and create depend on.
                this.target = MutableOptions.create();
                break;

            case 5:
                int sdkInt = Build.VERSION.SDK_INT;
                // The insets builder is chosen once, at construction: R and later get
                // InsetsBuilder30, Q gets InsetsBuilder29, and older versions get the base
                // builder.
                if (sdkInt >= Build.VERSION_CODES.R) {
                    this.target = new InsetsBuilder30();
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    this.target = new InsetsBuilder29();
                } else {
                    this.target = new InsetsBuilderBase();
                }
                break;

            case 16:
                // The soft reference lets the three-slot array be reclaimed under memory pressure,
                // so get() on it may later return null.
                this.target = new SoftReference<>(new String[3]);
                break;

            default:
                // Every other kind gets an empty set, which getItems relies on.
                this.target = new HashSet();
                break;
        }
    }

    public TaskDelegate(Input input) {
        // Input delegates always use kind 8.
        this(8, input);
    }

    @Override
    public void logError(String message, Throwable throwable) {
        // Logs at error level under the tag "tgx", including the throwable's stack trace.
        Log.e("tgx", message, throwable);
    }

    @Override
    public Insets onApplyWindowInsets(View view, Insets insets) {
        // Target must be the CoordinatorLayout that receives the insets.
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        // areEqual is a null-safe equality check; insets equal to the last ones skip all work,
        // including the relayout.
        if (!Intrinsics.areEqual(layout.lastInsets, insets)) {
            layout.lastInsets = insets;
            boolean topInset = insets.getTop() > 0;
            // The status bar background is drawn only when there is a top inset.
            layout.drawStatusBarBackground = topInset;
            // willNotDraw is set only when there is neither a top inset nor a background, so
            // onDraw is skipped when it would draw nothing.
            layout.setWillNotDraw(!topInset && layout.getBackground() == null);

            // Each child behavior is handed the insets left by the one before; stops once a
            // behavior consumes them
            Insets dispatched = insets;
            if (!dispatched.impl.isConsumed()) {
                for (int i = 0, childCount = layout.getChildCount(); i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    if (ViewCompat.fitsSystemWindows(child)) {
                        androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams lp =
                                (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) child.getLayoutParams();
                        // The assignment inside the condition passes each behavior's output on to
                        // the next child.
                        if (lp.behavior != null && (dispatched = lp.behavior.onApplyWindowInsets(layout, child, dispatched)).impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Relayout lets children measure against the new insets.
            layout.requestLayout();
        }
        // The incoming insets are returned unchanged, whatever the behaviors consumed.
        return insets;
    }

    @Override
    public int getVerticalOffset(boolean z) {
        // Kind 17 uses the text color from getMaxValue; other kinds use ColorConverter color 195.
        switch (this.kind) {
            case 17:
                return getMaxValue();
        }
        return ColorConverter.getColor(195);
    }

    @Override
    public int getMinValue(boolean z) {
        return 0;
    }

    @Override
    public int getOffset(boolean z) {
        return 0;
    }

    @Override
    public void onItemHoverEnter(MenuModel child, MenuEntry item) {
        // Target must be the popup whose menus are being hovered.
        CascadingPopup popup = (CascadingPopup) this.target;
        // Clears every pending callback whatever its token, so a hover on one item cancels delayed
        // opens queued by any earlier hover.
        popup.handler.removeCallbacksAndMessages(null);
        int childIndex = -1;
        for (int i = 0, N = popup.showingMenus.size(); i < N; i++) {
            // Menus are matched by identity, not equals.
            if (child == ((MenuInfo) popup.showingMenus.get(i)).menu) {
                childIndex = i;
                break;
            }
        }

        if (childIndex == -1) {
            // The menu is not among the showing ones
            return;
        }

        // The menu shown after this one, if there is any
        MenuInfo next = (childIndex + 1 < popup.showingMenus.size())
                ? (MenuInfo) popup.showingMenus.get(childIndex + 1) : null;

        // The runnable carries the following menu (or null), the hovered item and its menu.
        Runnable runnable = new HoverRunnable(this, next, item, child, 0);
        // The callback is posted 200 ms ahead with child as token, so onItemHoverExit can cancel it
        // for that menu alone.
        popup.handler.postAtTime(runnable, child, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onItemHoverExit(MenuModel child, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        // Removes only the callbacks posted with this menu as token, leaving those of other menus
        // queued.
        popup.handler.removeCallbacksAndMessages(child);
    }

    @Override
    public int getDefaultState() {
        // Kind 17 returns the text color; other kinds use ColorConverter color 33.
        switch (this.kind) {
            case 17:
                return getMaxValue();
        }
        return ColorConverter.getColor(33);
    }

    @Override
    public int getStateFor(boolean z) {
        // getStateFor and getSizeFor call each other only on different kinds, so there is no loop:
        // kind 17 ends at getSizeFor returning 0, and other kinds end here.
        switch (this.kind) {
            case 17:
                return getSizeFor(z);
        }
        return z ? 195 : 0;
    }

    @Override
    public int getCameraState() {
        // Both branches return getMaxValue, so kind makes no difference here.
        switch (this.kind) {
            case 17:
                return this.getMaxValue();
        }
        return this.getMaxValue();
    }

    @Override
    public int getSizeFor(boolean z) {
        switch (this.kind) {
            case 17:
                return 0;
        }
        int state = getStateFor(z);
        // A zero state gives 0 without a color lookup; otherwise the color for that state comes
        // back with alpha factor 0.2. For example, z true gives state 195 and that color scaled to
        // 0.2 alpha.
        return state != 0 ? CompatUtils.setColorAlpha(0.2f, ColorConverter.getColor(state)) : 0;
    }

    @Override
    public int getStatus() {
        // Both branches give the same status, so kind makes no difference.
        switch (this.kind) {
            case 17:
                return StateUtils.getStatus();
        }
        return StateUtils.getStatus();
    }

    @Override
    public long getTimestamp() {
        switch (this.kind) {
            case 17:
                return StateUtils.getTimestamp(this, false);
        }
        return StateUtils.getTimestamp(this, false);
    }

    @Override
    public void onFactorChanged(int id, float factor, float fraction, ObservedAnimator animator) {
        // Target must be a SlidePanel; it is refreshed on every animation step.
        SlidePanel panel = (SlidePanel) this.target;
        panel.update();
    }

    @Override
    public void onFactorChangeFinished(float factor, int id, ObservedAnimator animator) {
        SlidePanel slidePanel = (SlidePanel) this.target;
        slidePanel.update();
        // Teardown runs only when the animation settles at factor 0, not at any other end value.
        if (factor == 0.0f) {
            SlidePanel fragment = (SlidePanel) this.target;
            if (!fragment.owner.closed) {
                SlideDismissHandler dismissHandler = fragment.dismissHandler;
                if (dismissHandler != null) {
                    ScreenController controller = dismissHandler.controller;
                    // The identity check makes sure a panel that has since been replaced does not
                    // tear down its replacement.
                    if (controller.slidePanel == fragment) {
                        controller.contentView.removeView(fragment);
                        SlidePanel panel = controller.slidePanel;
                        // The primary and secondary views are destroyed before the panel itself,
                        // then the controller's reference is cleared, so a repeat call finds no
                        // match and does nothing.
                        controller.destroyView(panel.primaryView);
                        controller.destroyView(panel.secondaryView);
                        controller.destroyView(panel);
                        controller.slidePanel = null;
                    }
                }
            }
        }
    }

    @Override
    public void logException(Throwable throwable) {
        // Forwards the throwable to Tracer.report with the fixed code 2.
        Tracer.report(2, throwable);
    }

    @Override
    public void onComplete(ApiResult completedTask) {
        StatusResult result = (StatusResult) completedTask;
        Status responseStatus = result.status;
        int statusCode = responseStatus.statusCode;
        // A status code of zero or below counts as success: 0 resolves the Completer with a
        // result, while 7 fails it.
        boolean succeeded = statusCode <= 0;
        if (succeeded) {
            ((Completer) this.target).setResult(new ResultResponse(result));
            return;
        }
        // A status with resolution set becomes a resolvable exception. Any other failure becomes a
        // plain StatusException.
        if (responseStatus.resolution != null) {
            ((Completer) this.target).setException(new ResolvableStatusException(responseStatus));
            return;
        }
        ((Completer) this.target).setException(new StatusException(responseStatus));
    }

    @Override
    public void onLocationResult(Object locationResult) {
        LocationRequest res = (LocationRequest) locationResult;
        // Target is the location captured when this delegate was built with kind 10.
        Location location = (Location) this.target;
        MessageController controller = res.controller;
        // The first pending task of the request is cancelled before the result is delivered.
        res.tasks[0].cancel();
        boolean[] requested = res.handled;
        // The shared handled flag makes the controller receive the location at most once per
        // request, however many results arrive.
        if (!requested[0]) {
            requested[0] = true;
            controller.onLocationReceived(location, res.callback);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The item view's tag must be a ClickEvent whose data is an ItemData; handling goes to the
        // ItemListController held as target.
        ItemData item = (ItemData) ((ClickEvent) holder.itemView.getTag()).data;
        ItemListController.handleItem((ItemListController) this.target, item);
    }

    @Override
    public boolean canDrag(RecyclerView.ViewHolder holder, int adapterPosition) {
        ClickEvent data = (ClickEvent) holder.itemView.getTag();
        // A null tag gives false instead of throwing; only selected items with id 57 can be
        // dragged.
        return data != null && data.id == 57 && data.isSelected();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onFailure(Throwable throwable) {
        if (throwable instanceof SurfaceClosedException) {

            // The closed surface is matched against each session's surfaces, and the first session
            // that contains it is taken.
            Camera2CameraImpl camera = (Camera2CameraImpl) this.target;
            SurfaceRef surface = ((SurfaceClosedException) throwable).surface;
            SessionSetup erroredConfig = null;
            for (SessionSetup config : (Collection<SessionSetup>) camera.sessions.getAll()) {
                if (config.getSurfaces().contains(surface)) {
                    erroredConfig = config;
                    break;
                }
            }
            if (erroredConfig != null) {
                TaskExecutor executor = LogUtil.getMainHandlerInstance();
                List list = erroredConfig.errorListeners;
                // Only the first error listener of that session is notified, and the call is run
                // through the executor from LogUtil.getMainHandlerInstance, with code 6.
                if (!list.isEmpty()) {
                    ErrorHandler listener = (ErrorHandler) list.get(0);
                    // The new Throwable only records the current stack in the debug log.
                    camera.debugLog("Posting surface closed", new Throwable());
                    executor.execute(new ErrorTask(listener, 6, erroredConfig));
                }
            }
        } else if (throwable instanceof CancellationException) {
            ((Camera2CameraImpl) this.target).debugLog("Unable to configure camera cancelled", null);
        } else {
            // For a camera in state 4, the state is set to 4 again but now carries a
            // CameraStateError wrapping the failure.
            if (((Camera2CameraImpl) this.target).state == 4) {
                ((Camera2CameraImpl) this.target).setState(4, new CameraStateError(4, throwable), true);
            }
            // Only access and timeout failures are logged here; other failure types are handled by
            // the state update alone.
            if (throwable instanceof CameraAccessException) {
                ((Camera2CameraImpl) this.target).debugLog("Unable to configure camera due to " + throwable.getMessage(), null);
            } else if (throwable instanceof TimeoutException) {

                LogUtil.logError("Camera2CameraImpl", "Unable to configure camera " + ((Camera2CameraImpl) this.target).info.cameraId + ", timeout!");
            }
        }
    }

    @Override
    public void onResult(Object token) {
        // Kind 2 ignores results; every other kind treats the target as FirebaseMessaging and the
        // token as a SyncTask.
        switch (this.kind) {
            case 2:
                return;
            default:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                SyncTask task = (SyncTask) token;
                // The sync starts only when messaging.isAutoInitEnabled() returns true and the store still holds
                // its referent. The running flag is read under the task's lock.
                if (messaging.isAutoInitEnabled() && task.store.get() != null) {
                    boolean running;
                    synchronized (task) {
                        running = task.running;
                    }
                    // A task that is already running is not started again.
                    if (!running) {
                        task.start(0L);
                    }
                }
        }
    }

    @Override
    public int getMaxValue() {
        // Both branches return the text color, so kind makes no difference.
        switch (this.kind) {
            case 17:
                return ColorConverter.getTextColor();
        }
        return ColorConverter.getTextColor();
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Target must be a Context; an unknown package name throws NameNotFoundException from
        // getApplicationInfo.
        return ((Context) this.target).getPackageManager()
                .getApplicationLabel(((Context) this.target).getPackageManager().getApplicationInfo(packageName, 0));
    }

    public static TaskDelegate create(StateSource liveData) {
        // Kind 3 gives the observer a fresh MutableOptions target before it subscribes to liveData
        // through a SubscribeTask with code 2.
        TaskDelegate observer = new TaskDelegate(3);
        liveData.subscribe(new SubscribeTask(observer, 2, liveData));
        return observer;
    }

    public Set getItems() {
        // Locks on the set only while the view is created. The result is an unmodifiable view, not
        // a copy, so later changes to the set show through it. The target must be the HashSet made
        // for kinds other than 3, 5 and 16.
        synchronized ((Set) this.target) {
            return Collections.unmodifiableSet((Set) this.target);
        }
    }

    public ConfigHolder toReport() {
        // Requires a MutableOptions target, as set for kind 3 or by create; a snapshot of it is
        // wrapped in a ConfigHolder with code 4.
        return new ConfigHolder(4, OptionsSnapshot.from((MutableOptions) this.target));
    }
}

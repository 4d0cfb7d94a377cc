/*
 * Adapts one target object to several callback interfaces, with kind choosing the branch in each
 * method and the constructor fixing what target is. The color methods branch on 15 (accent
 * settings), 16 (view host theme and background transparency) and other kinds (an app context's
 * animator fraction), and some call each other, such as getTintColor and getAlpha. execute either
 * sends a one-way Binder transaction for kind 8 or passes a request to a dispatcher. Listener
 * methods use the weak list of kind-18 instances such as the shared one, and most other methods
 * cast target to the single type they need.
 */
package app.util;

import android.content.Context;
import android.os.Parcel;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.work.impl.WorkDatabase;

import calls.CallHandler;
import calls.ParcelableEntry;

import app.callback.ViewHost;
import callback.ViewHostBase;

import app.camera.Response;
import app.camera.Task;

import checks.Assertions;

import app.color.CompatUtils;

import com.google.android.gms.location.LocationAvailability;
import com.jasonkhew96.pigeongramx.R;

import tasks.Completer;

import components.Component;

import concurrent.ExecutorTask;

import app.config.DispatchHolder;

import app.core.ChatController;
import app.core.ChatOpener;
import app.core.ItemObserver;

import app.detection.ColorConverter;
import app.detection.ConfigHolder;
import app.detection.SizeWrapper;
import app.detection.ThemeAware;
import app.detection.WidthType;

import drawing.Defaults;

import app.emoji.ErrorUtils;

import futures.Resolver;
import futures.FutureCompleter;

import ipc.ParcelBinder;

import items.ItemListener;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

import app.location.Dispatcher;

import app.media.MultiAdapter;

import app.media2.Input;

import app.messages.AccentSettings;

import model.ItemRef;

import components.Container;
import net.Route;

import notifiers.Notifier;
import notifiers.RemoteCall;

import platform.Platform;

import registry.CallbackGroup;

import requests.Request;

import sender.SenderHandle;
import sender.SenderState;

import theme.AppContext;
import app.theme.StateListener;
import app.theme.ThemeOption;

import app.version.TaskDelegate;

import views.ViewConfig;

import util.weakref.WeakReferenceList;

// Behaviour depends on kind, which also fixes what target holds.
public final class ModeAdapter implements Resolver, RemoteCall, Notifier, ThemeAware, ItemListener, StateListener {
    /**
     * Kind can be changed, but target is fixed by the constructor. Every cast of target below
     * assumes kind still matches that constructor.
     */
    public int kind;
    /**
     * Null when built from a container that holds no Component; otherwise set once by a
     * constructor and never reassigned.
     */
    public final Object target;

    /**
     * Lazily creates one shared kind-18 instance whose target is a WeakReferenceList.
     */
    public static ModeAdapter getInstance() {
        if (instance == null) {
            // Kind 18 makes the one-argument constructor build a WeakReferenceList, the type that
            // addListener, removeListener and dispatchVisibility cast target to.
            instance = new ModeAdapter(18);
        }
        return instance;
    }

    /**
     * Every branch returns getColor(), so kind matters here only through getColor's own switch.
     */
    @Override
    public int getPrimaryColor() {
        switch (kind) {
            case 15:
                return getColor();
            case 16:
                return getColor();
            default:
                return getColor();
        }
    }

    @Override
    public int getOverlayColor() {
        switch (kind) {
            case 15:
                return getColor();
            case 16:
                // Transparency t becomes alpha 0.6t + 0.4, so t = 0 gives 0.4 and t = 0.5 gives
                // 0.7, applied to the theme color from getColor.
                float bgAlpha = ((ViewHost) target).controller.context.settings.getBackgroundTransparency();
                return CompatUtils.setColorAlpha(bgAlpha * 0.6f + 0.4f, getColor());
            default:
                return getColor();
        }
    }

    @Override
    public void execute(CallHandler client, Object completion) {
        try {
            switch (kind) {
                // Kind 8: target is a ParcelableEntry and the client's service is the Binder
                // wrapper holding the descriptor and remote object.
                case 8: {
                    ParcelableEntry entry = (ParcelableEntry) target;
                    CallHandler handler = (SenderHandle) client;
                    Completer completer = (Completer) completion;
                    ParcelBinder binder = (SenderState) handler.getService();
                    Parcel parcel = Parcel.obtain();
                    // The interface token must come first so the receiving Binder side can check
                    // the descriptor before reading the payload.
                    parcel.writeInterfaceToken(binder.descriptor);
                    // A leading int of 1 or 0 tells the reader whether entry data follows, which
                    // lets a null entry be sent.
                    if (entry == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        entry.writeToParcel(parcel, 0);
                    }
                    try {
                        // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply
                        // parcel, so the call returns without waiting for the remote side.
                        binder.remote.transact(1, parcel, null, 1);
                    } finally {
                        // Recycled in finally so the parcel goes back to the pool even when
                        // transact throws.
                        parcel.recycle();
                    }
                    // The completer is resolved right after sending, not after the remote side
                    // handles the call.
                    completer.setResult(null);
                    break;
                }
                default: {
                    // Any other kind: target is a Request; unlike kind 8, the completer is not set
                    // here but handed to a kind-11 TaskDelegate sent with the request.
                    Request request = (Request) target;
                    Dispatcher dispatcher = (Dispatcher) client;
                    Completer completer = (Completer) completion;
                    dispatcher.send(request, new TaskDelegate(11, completer));
                    break;
                }
            }
        } catch (Throwable e) {
            // Checked exceptions such as those from transact leave unwrapped; the throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    /**
     * Kind 15 and the default delegate to getTintColor, whose kind-16 branch calls back here; kind
     * 16 here never calls getTintColor, so the two methods cannot loop.
     */
    @Override
    public int getAlpha(boolean pressed) {
        switch (kind) {
            case 15:
                return getTintColor(pressed);
            case 16:
                float bgAlpha = ((ViewHost) target).controller.context.settings.getBackgroundTransparency();
                // Yields 195 only when pressed is true and transparency is exactly 1.0, and 0 otherwise.
                return (!pressed || bgAlpha != 1.0f) ? 0 : 195;
            default:
                return getTintColor(pressed);
        }
    }

    /**
     * Every kind returns Defaults.defaultColor().
     */
    @Override
    public int getDefaultColor() {
        switch (kind) {
            case 15:
                return Defaults.defaultColor();
            case 16:
                return Defaults.defaultColor();
            default:
                return Defaults.defaultColor();
        }
    }

    /**
     * Casts target to ConfigHolder whatever kind is; the width type is thick on large screens and
     * thin otherwise, and the size wraps a kind-9 MultiAdapter pointing at the same holder.
     */
    @Override
    public Response createResponse() {
        ConfigHolder configHolder = (ConfigHolder) target;
        ViewConfig viewConfig = new ViewConfig(8, 0);
        viewConfig.widthType = Platform.isLargeScreen() ? WidthType.TYPE_THICK : WidthType.TYPE_THIN;
        MultiAdapter multiAdapter = new MultiAdapter(9, 0);
        multiAdapter.target = configHolder;
        viewConfig.size = new SizeWrapper(multiAdapter);
        return new Response(viewConfig, 0);
    }

    /**
     * Synchronized on this instance; target must be a Set, as kind 14's LinkedHashSet is, and a
     * null route fails the check before the set is touched.
     */
    public synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNull(route, "route");
        ((Set) target).remove(route);
    }

    /**
     * Kind 16 gets 195 or 0 from getAlpha: 195 becomes a converted color at 0.2 alpha and 0 stays
     * 0. Other kinds interpolate by the animator fraction between -1 and Integer.MAX_VALUE, which
     * differ only in the top bit (0xFFFFFFFF versus 0x7FFFFFFF).
     */
    @Override
    public int getTintColor(boolean pressed) {
        switch (kind) {
            case 15:
                return 0;
            case 16:
                int alpha = getAlpha(pressed);
                return alpha != 0 ? CompatUtils.setColorAlpha(0.2f, ColorConverter.getColor(alpha)) : 0;
            default:
                return CompatUtils.interpolateColor(((AppContext) target).state.animator.fraction, -1, Integer.MAX_VALUE);
        }
    }

    /**
     * Returns 0 for every kind, as getBorderColor does.
     */
    @Override
    public int getShadowColor(boolean pressed) {
        return 0;
    }

    public void dispatchVisibility(boolean visible) {
        // Off the UI thread, hand the call over to a Task and return.
        if (!ErrorUtils.isUiThread()) {
            ErrorUtils.runOnUi(new Task(this, visible, 9));
            return;
        }
        // Observers are walked only on the UI thread, and each one in the list gets the same
        // visible flag.
        for (ItemObserver observer : (Iterable<ItemObserver>) (WeakReferenceList) target) {
            observer.onVisibilityChanged(visible);
        }
    }

    public boolean handleTouchEvent(MotionEvent motionEvent) {
        // Kind 4: target is a DispatchHolder whose own target is the gesture detector; returns
        // whether the detector consumed the event.
        return ((GestureDetector) ((DispatchHolder) target).target).onTouchEvent(motionEvent);
    }

    @Override
    public int getBorderColor(boolean pressed) {
        return 0;
    }

    @Override
    public void deliver(Object listener) {
        // target must be a LocationAvailability, as the kind-9 constructor sets.
        CallbackGroup callbackGroup = (CallbackGroup) listener;
        // Acts only when locationStatus is at least 1000. It cancels the first task, reports -1 at
        // most once, then releases the group.
        if (!(((LocationAvailability) target).locationStatus < 1000)) {
            callbackGroup.tasks[0].cancel();
            boolean[] completed = callbackGroup.completed;
            if (!completed[0]) {
                completed[0] = true;
                callbackGroup.resultListener.onResult(-1);
            }
            try {
                // Release is tried on every qualifying delivery, including ones after -1 was
                // already reported.
                callbackGroup.owner.release(callbackGroup);
            } catch (Throwable unused) {
                // Failures while releasing are ignored.
            }
        }
    }

    /**
     * Valid only when target is a weak listener list, as with kind 18.
     */
    public void addListener(ItemObserver observer) {
        ((WeakReferenceList) target).add(observer);
    }

    /**
     * Ignores every event and its data.
     */
    @Override
    public void onEvent(int event, Object data) {
    }

    @Override
    public String attachCompleter(FutureCompleter nameTarget) {
        ExecutorTask task = (ExecutorTask) target;
        // A second call finds the completer already set and fails the state check before
        // overwriting it.
        Assertions.checkState("The result can only set once!", task.completer == null);
        task.completer = nameTarget;
        // ModeAdapter does not override toString, so the label uses Object's class name and hash
        // code.
        return "ListFuture[" + this + "]";
    }

    /**
     * Does nothing when delivery fails.
     */
    @Override
    public void onDeliveryFailed() {
    }

    @Override
    public void onOptionClick(ThemeOption option, int id, Object item) {
        // Acts only for the remove-account button; item must then be a ChatOpener and target an
        // ItemRef.
        if (id == R.id.btn_removeAccount) {
            ItemRef itemRef = (ItemRef) target;
            ChatController.removeAccount(itemRef, (ChatOpener) item, false);
        }
    }

    public void removeListener(ItemObserver observer) {
        ((WeakReferenceList) target).remove(observer);
    }

    @Override
    public int getPressedColor(boolean pressed) {
        switch (kind) {
            case 15:
                return getColor();
            case 16:
                ViewHostBase viewHost = (ViewHost) target;
                // Blends the theme color with the color for 195, the value getAlpha returns when
                // pressed, weighted by background transparency; pressed itself is never read here.
                int themeColor = viewHost.getThemeColor();
                int alphaColor = ColorConverter.getColor(195);
                return CompatUtils.interpolateColor(viewHost.controller.context.settings.getBackgroundTransparency(), themeColor, alphaColor);
            default:
                return getColor();
        }
    }

    /**
     * Same packing call for every kind, passing this adapter itself.
     */
    @Override
    public long getColorPair() {
        switch (kind) {
            case 15:
                return Defaults.packColors(this, false);
            case 16:
                return Defaults.packColors(this, false);
            default:
                return Defaults.packColors(this, false);
        }
    }

    @Override
    public int getColor() {
        switch (kind) {
            case 15:
                return ((AccentSettings) target).owner.getAccentColor();
            case 16:
                return ((ViewHost) target).getThemeColor();
            default:
                // Interpolates by the animator fraction between -16777216 and 2130706432, that is
                // 0xFF000000 and 0x7F000000, which differ only in the top bit.
                return CompatUtils.interpolateColor(((AppContext) target).state.animator.fraction, -16777216, 2130706432);
        }
    }

    /**
     * The caller must pair kind with a target of the type that kind's branches cast to.
     */
    public ModeAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ModeAdapter(WorkDatabase workDatabase) {
        this.kind = 6;
        // A null database is rejected before target is assigned.
        Intrinsics.checkNotNull(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public ModeAdapter(LocationAvailability locationAvailability) {
        this.kind = 9;
        // No null check here; deliver later casts this object.
        this.target = locationAvailability;
    }

    public ModeAdapter(Context context, GestureDetector.SimpleOnGestureListener gestureListener, int variant) {
        // variant is ignored, so the result matches the two-argument constructor.
        this(context, gestureListener);
    }

    public ModeAdapter(Context context, GestureDetector.SimpleOnGestureListener gestureListener) {
        this.kind = 4;
        // Kind 4 wraps the context and listener so handleTouchEvent can reach the gesture
        // detector.
        this.target = new DispatchHolder(context, gestureListener);
    }

    // Kind 14 keeps a set, 18 a weak listener list, any other kind a pattern.
    public ModeAdapter(int kind) {
        this.kind = kind;
        if (kind == 14) {
            this.target = new LinkedHashSet();

        } else if (kind != 18) {
            // Matches two signed numbers back to back: "+1.5-0.25" gives groups "+1.5" and
            // "-0.25".
            this.target = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");

        } else {
            this.target = new WeakReferenceList(true);
        }
    }

    public ModeAdapter(Input input) {
        // Kind 7 with the input as target.
        this(7, input);
    }

    public ModeAdapter(Container container) {
        this.kind = 1;
        Component component = (Component) container.get(Component.class);
        // Target is the component's value, or null when the container has no Component.
        this.target = component == null ? null : component.value;
    }

    /**
     * Written only by getInstance here, but it is public and non-final, so other code can replace
     * it.
     */
    public static ModeAdapter instance;

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}

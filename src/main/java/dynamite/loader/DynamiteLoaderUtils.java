/*
 * Static helpers for logging task-queue events, formatting durations, building Android layout
 * params in dp, small list and bit operations, a dependency-cycle check over component specs, and
 * lookup of a shared loader thread's context class loader. The class-loader path runs
 * getCachedClassLoader to resolveContextClassLoader to findOrCreateLoaderThread. All three are
 * static synchronized on the class lock, so they nest re-entrantly, and their results are kept in
 * the two volatile fields. The layout helpers route sizes through toIntRounded and margins through
 * DensityUtils.dpToPx.
 */
package dynamite.loader;

import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import components.ComponentNode;
import registry.ComponentSpec;
import components.CyclicDependencyException;
import components.DependencyKey;
import components.DependencySpec;
import components.QualifiedType;

import tasks.QueuedTask;
import tasks.TaskQueue;
import tasks.TaskScheduler;

import app.camera.MathUtil;

import app.emoji.DensityUtils;

public abstract class DynamiteLoaderUtils {
    /**
     * Set once a loader thread is found or started, so the thread-group search runs again only
     * while this is null.
     */
    public static volatile Thread loaderThread = null;
    /**
     * Holds the first non-null class loader found; a null result is not cached, so a later call
     * retries.
     */
    public static volatile ClassLoader cachedClassLoader = null;

    public static final void logMessage(QueuedTask task, TaskQueue queue, String label) {
        Logger logger = TaskScheduler.logger;
        // %-22s pads the label on the right to 22 characters so task names line up in the log;
        // longer labels are not cut.
        String message = String.format("%-22s", Arrays.copyOf(new Object[]{label}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        logger.fine(queue.name + " " + message + ": " + task.name);
    }

    /**
     * Maps a rotation in degrees to quarter turns, e.g. 180 gives 2; any other value, including
     * 360 or -90, throws.
     */
    public static int rotationToQuarterTurns(int rotation) {
        if (rotation == 0) {
            return 0;
        }
        if (rotation == 90) {
            return 1;
        }
        if (rotation == 180) {
            return 2;
        }
        if (rotation == 270) {
            return 3;
        }
        throw new IllegalArgumentException(MathUtil.concat(29, "Invalid rotation: ", rotation));
    }

    public static android.widget.FrameLayout.LayoutParams createFrameLayoutParams(int width, float height, int gravity, float left, float top, float right) {
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(toIntRounded(width), toIntRounded(height), gravity);
        // The bottom margin is fixed at zero; the other three margins are converted from dp.
        layoutParams.setMargins(DensityUtils.dpToPx(left), DensityUtils.dpToPx(top), DensityUtils.dpToPx(right), DensityUtils.dpToPx(0.0f));
        return layoutParams;
    }

    public static android.widget.LinearLayout.LayoutParams createLinearLayoutParams(float weight, int gravity, int left, int top, int right, int bottom) {
        // WRAP_CONTENT is negative, so toIntRounded passes it through unchanged instead of
        // treating it as a dp size.
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(toIntRounded(ViewGroup.LayoutParams.WRAP_CONTENT), toIntRounded(ViewGroup.LayoutParams.WRAP_CONTENT), weight);
        layoutParams.setMargins(DensityUtils.dpToPx(left), DensityUtils.dpToPx(top), DensityUtils.dpToPx(right), DensityUtils.dpToPx(bottom));
        layoutParams.gravity = gravity;
        return layoutParams;
    }

    public static android.widget.LinearLayout.LayoutParams createCenteredLinearLayoutParams(int width, int height, int top, int bottom) {
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(toIntRounded(width), toIntRounded(height));
        // Horizontal margins are zero and gravity centres the view horizontally inside its
        // LinearLayout parent.
        layoutParams.setMargins(DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(top), DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(bottom));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    /**
     * Checks the component graph for dependency cycles without reordering the list. It indexes
     * providers by key, links each node to the providers of its directly injected dependencies,
     * then repeatedly removes nodes that nothing depends on. It returns if every component is
     * removed and throws CyclicDependencyException otherwise. Two specs with the same non-set key
     * throw IllegalArgumentException before any of this.
     */
    public static void topologicalSort(ArrayList components) {
        int size = components.size();
        HashMap<DependencyKey, Set<ComponentNode>> providers = new HashMap<>(size);
        Iterator iterator = components.iterator();
        while (iterator.hasNext()) {
            ComponentSpec component = (ComponentSpec) iterator.next();
            // One node per component even when it provides several types; the same node joins
            // every key's set, and allNodes later counts it once.
            ComponentNode node = new ComponentNode(component);
            for (QualifiedType type : (Set<QualifiedType>) component.providedTypes) {
                // Set-typed components may share a key; any other key allows a single provider.
                boolean isSet = !(component.type == 0);
                DependencyKey key = new DependencyKey(type, isSet);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet<>());
                }
                Set<ComponentNode> set = providers.get(key);
                // A set key accepts any number of providers; a non-set key accepts the first and
                // throws on a second, e.g. two components both providing a plain type T.
                if (set.isEmpty() || isSet) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", type));
                }
            }
        }
        for (Set<ComponentNode> providerSet : providers.values()) {
            for (ComponentNode node : providerSet) {
                for (DependencySpec dependency : (Set<DependencySpec>) node.component.dependencies) {
                    // Only directly injected dependencies form edges.
                    if (dependency.injection == 0) {
                        boolean isSet = dependency.isSet();
                        QualifiedType type = dependency.type;
                        // A dependency with no provider under the exact (type, isSet) key adds no
                        // edge and is not an error here.
                        Set<ComponentNode> nodes = providers.get(new DependencyKey(type, isSet));
                        if (nodes != null) {
                            for (ComponentNode provider : nodes) {
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        Set<ComponentNode> allNodes = new HashSet<>();
        for (Set<ComponentNode> providerSet : providers.values()) {
            allNodes.addAll(providerSet);
        }
        Set<ComponentNode> roots = new HashSet<>();
        for (ComponentNode rootNode : allNodes) {
            // Nodes with no dependents start the peeling; in a chain A→B→C only A qualifies at
            // first.
            if (rootNode.dependents.isEmpty()) {
                roots.add(rootNode);
            }
        }
        int peeled = 0;
        while (!roots.isEmpty()) {
            ComponentNode node = roots.iterator().next();
            roots.remove(node);
            peeled++;
            // Removing the node drops it from each dependency's dependents, and a dependency left
            // with none is ready in turn. With A→B and B→A there are no roots, so peeled stays 0.
            for (ComponentNode dependencyNode : (Set<ComponentNode>) node.dependencies) {
                dependencyNode.dependents.remove(node);
                if (dependencyNode.dependents.isEmpty()) {
                    roots.add(dependencyNode);
                }
            }
        }
        // peeled counts nodes while size counts components, so the two match when every component
        // produced a node and all were removed.
        if (peeled == size) {
            return;
        }
        ArrayList<ComponentSpec> cyclic = new ArrayList<>();
        for (ComponentNode node : allNodes) {
            // Only nodes still holding both dependents and dependencies are reported. With A↔B and
            // B→C, C keeps B as a dependent but has no dependencies, so only A and B are listed.
            if (!(node.dependents.isEmpty() || node.dependencies.isEmpty())) {
                cyclic.add(node.component);
            }
        }
        throw new CyclicDependencyException(cyclic);
    }

    public static final String formatDuration(long nanos) {
        String amount;
        // Each branch rounds to the nearest unit by adding half a unit before integer division.
        // Negative branches subtract instead because Java division truncates toward zero, so
        // -1_500_000 gives -2 ms.
        if (nanos <= -999500000) {
            amount = (nanos - 500000000) / 1000000000 + " s ";
        } else if (nanos <= -999500) {
            amount = (nanos - 500000) / 1000000 + " ms";
        } else if (nanos <= 0) {
            amount = (nanos - 500) / 1000 + " \u00b5s";
        } else if (nanos < 999500) {
            amount = (nanos + 500) / 1000 + " \u00b5s";
        } else if (nanos < 999500000) {
            amount = (nanos + 500000) / 1000000 + " ms";
        } else {
            // The trailing space keeps the seconds unit three characters wide like " ms" and "
            // µs"; %6s then right-aligns, so 1_500_000_000 yields "  2 s ".
            amount = (nanos + 500000000) / 1000000000 + " s ";
        }
        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{amount}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }

    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final Iterator iteratorOf(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }

    public static final List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty array maps to the shared EmptyList instance rather than a list built over the
        // array.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    /**
     * Always builds a new ArrayList holding the non-null elements in their original order;
     * all-null or empty input gives an empty list.
     */
    public static final ArrayList listOfNotNull(Object... elements) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        int length = elements.length;
        while (i < length) {
            Object element = elements[i];
            i++;
            if (element != null) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    /**
     * Empty lists become EmptyList.INSTANCE and one-element lists an immutable singleton; lists of
     * two or more come back as the same instance.
     */
    public static final List normalizeList(List list) {
        int size = list.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            return list;
        }
        return singletonListOf(list.get(0));
    }

    public static synchronized ClassLoader getCachedClassLoader() {
        // Guarded by the class lock, so concurrent first calls resolve only once; if resolution
        // yields null the field stays null and the next call tries again.
        if (cachedClassLoader == null) {
            cachedClassLoader = resolveContextClassLoader();
        }
        return cachedClassLoader;
    }

    public static synchronized ClassLoader resolveContextClassLoader() {
        // A failed search leaves loaderThread null and returns null, so the group search reruns on
        // the next call.
        if (loaderThread == null) {
            loaderThread = findOrCreateLoaderThread();
            if (loaderThread == null) {
                return null;
            }
        }
        // Reads the context loader while holding the thread's monitor; a SecurityException is
        // logged and becomes null instead of propagating.
        synchronized (loaderThread) {
            try {
                return loaderThread.getContextClassLoader();
            } catch (SecurityException e) {
                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                return null;
            }
        }
    }

    public static synchronized Thread findOrCreateLoaderThread() {
        ThreadGroup threadGroup;
        Thread matchThread = null;
        // The search starts from the main looper thread's group; if that thread has terminated,
        // its group is null and nothing is returned.
        ThreadGroup parent = Looper.getMainLooper().getThread().getThreadGroup();
        if (parent == null) {
            return null;
        }
        // Locking Void.class serializes this find-or-create step with any other code locking the
        // same class object, so two callers do not each create a group or thread.
        synchronized (Void.class) {
            try {
                int threadGroupCount = parent.activeGroupCount();
                ThreadGroup[] groups = new ThreadGroup[threadGroupCount];
                // enumerate copies subgroups at any depth under parent, up to the array's length;
                // the first one named dynamiteLoader is used.
                parent.enumerate(groups);
                int groupIndex = 0;
                while (true) {
                    if (groupIndex >= threadGroupCount) {
                        threadGroup = null;
                        break;
                    } else if ("dynamiteLoader".equals(groups[groupIndex].getName())) {
                        threadGroup = groups[groupIndex];
                        break;
                    } else {
                        groupIndex++;
                    }
                }
                if (threadGroup == null) {
                    // A missing group is created under the main thread's group so later searches
                    // find it.
                    threadGroup = new ThreadGroup(parent, "dynamiteLoader");
                }
                int threadCount = threadGroup.activeCount();
                Thread[] threadArr = new Thread[threadCount];
                threadGroup.enumerate(threadArr);
                int threadIndex = 0;
                while (true) {
                    if (threadIndex < threadCount) {
                        Thread thread = threadArr[threadIndex];
                        // Reuses an existing thread named GmsDynamite in the group, so repeated
                        // searches share one loader thread.
                        if ("GmsDynamite".equals(thread.getName())) {
                            matchThread = thread;
                            break;
                        } else {
                            threadIndex++;
                        }
                    } else {
                        break;
                    }
                }
                if (matchThread == null) {
                    matchThread = new LoaderThread(threadGroup);
                    // The new thread's context class loader is cleared to null before it is
                    // started.
                    matchThread.setContextClassLoader(null);
                    matchThread.start();
                    return matchThread;
                }
                return matchThread;
            } catch (SecurityException e) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                // A thread created before the failure is still handed back.
                return matchThread;
            }
        }
    }

    /**
     * Tests whether color lies strictly between color1 and color2 as signed ints. An RGB match to
     * color1 counts as inside and a match to color2 as outside; alpha is ignored only in these two
     * matches. The red channels choose the direction: with color1 = 0xFF800000 and color2 =
     * 0xFF100000, color1R is larger, so 0xFF400000 returns true. Equal endpoints always return
     * false.
     */
    public static boolean isColorBetween(int color, int color1, int color2) {
        if (color1 == color2) {
            return false;
        }
        int color1R = (color1 >> 16) & 0xFF;
        int color1G = (color1 >> 8) & 0xFF;
        int color1B = color1 & 0xFF;
        int color2R = (color2 >> 16) & 0xFF;
        int color2G = (color2 >> 8) & 0xFF;
        int color2B = color2 & 0xFF;
        int colorR = (color >> 16) & 0xFF;
        int colorG = (color >> 8) & 0xFF;
        int colorB = color & 0xFF;
        if (colorR == color1R && colorG == color1G && colorB == color1B) {
            return true;
        }
        if (colorR == color2R && colorG == color2G && colorB == color2B) {
            return false;
        }
        if (color1R > color2R ? color < color1 && color > color2 : color > color1 && color2 > color) {
            return true;
        }
        return false;
    }

    // Negative values are layout constants such as WRAP_CONTENT and pass through unconverted.
    public static int toIntRounded(float value) {
        // Zero and positive values go through dpToPx, and the cast to int then drops any fraction.
        return (int) (!(value < 0.0f) ? DensityUtils.dpToPx(value) : value);
    }

    public static boolean hasFlag(int flags, int mask) {
        // True if any bit of mask is set, not only when all are; a zero mask always gives false.
        return (flags & mask) != 0;
    }

    public static boolean hasFlagLong(long flags, long mask) {
        return (flags & mask) != 0;
    }

    public static final List singletonListOf(Object element) {
        List<Object> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static long packToLong(int high, int low) {
        // Masking low keeps a negative value from sign-extending over the high half: high 1 and
        // low -1 give 0x00000001FFFFFFFF.
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    public static int packRgb(int r, int g, int b) {
        // Each channel is cut to 8 bits and alpha is left zero, so r = 300 contributes 44 (300 &
        // 0xFF).
        return ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    public static int setBits(int original, int bits, boolean set) {
        // When set is true the bits are ORed in; when false exactly those bits are cleared and the
        // rest are kept.
        return set ? original | bits : original & ~bits;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

package dynamite.loader;

import android.os.Looper;
import android.util.Log;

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

/**
 * Static helpers; the loader-thread lookup keeps its results in the two volatile fields below,
 * shared by every caller.
 */
public abstract class DynamiteLoaderUtils {
    public static volatile Thread loaderThread = null;
    public static volatile ClassLoader cachedClassLoader = null;

    public static final void logMessage(QueuedTask task, TaskQueue queue, String str) {
        Logger logger = TaskScheduler.logger;
        // Pads the label to 22 columns, left-aligned, so task names line up in the log.
        String message = String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        logger.fine(queue.name + " " + message + ": " + task.name);
    }

    /**
     * Only the exact values 0, 90, 180 and 270 map to turns 0 to 3; 360, negative or other angles
     * throw.
     */
    public static int rotationToQuarterTurns(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 90) {
            return 1;
        }
        if (i == 180) {
            return 2;
        }
        if (i == 270) {
            return 3;
        }
        throw new IllegalArgumentException(MathUtil.concat(29, "Invalid rotation: ", i));
    }

    public static android.widget.FrameLayout.LayoutParams createFrameLayoutParams(int width, float height, int gravity, float left, float top, float right) {
        int intRounded = toIntRounded(width);
        int intRounded2 = toIntRounded(height);
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(intRounded, intRounded2, gravity);
        // The bottom margin is always zero here.
        layoutParams.setMargins(DensityUtils.dpToPx(left), DensityUtils.dpToPx(top), DensityUtils.dpToPx(right), DensityUtils.dpToPx(0.0f));
        return layoutParams;
    }

    public static android.widget.LinearLayout.LayoutParams createLinearLayoutParams(float weight, int gravity, int left, int top, int right, int bottom) {
        // -2 is WRAP_CONTENT; toIntRounded leaves negatives unconverted, so it reaches the params
        // unchanged.
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(toIntRounded(-2.0f), toIntRounded(-2.0f), weight);
        layoutParams.setMargins(DensityUtils.dpToPx(left), DensityUtils.dpToPx(top), DensityUtils.dpToPx(right), DensityUtils.dpToPx(bottom));
        layoutParams.gravity = gravity;
        return layoutParams;
    }

    public static android.widget.LinearLayout.LayoutParams createCenteredLinearLayoutParams(int width, int height, int top, int bottom) {
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(toIntRounded(width), toIntRounded(height));
        layoutParams.setMargins(DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(top), DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(bottom));
        // 1 is Gravity.CENTER_HORIZONTAL.
        layoutParams.gravity = 1;
        return layoutParams;
    }

    /**
     * Leaves the list in its order and only checks it: returns if every node can be peeled off,
     * else throws with the nodes left in cycles.
     */
    public static void topologicalSort(ArrayList components) {
        int size = components.size();
        // Maps each provided key to its providers; a second provider of a key that is not a set
        // throws here.
        HashMap<DependencyKey, Set<ComponentNode>> hashMap = new HashMap<>(size);
        Iterator it2 = components.iterator();
        while (it2.hasNext()) {
            ComponentSpec component2 = (ComponentSpec) it2.next();
            ComponentNode node2 = new ComponentNode(component2);
            for (QualifiedType type2 : (Set<QualifiedType>) component2.providedTypes) {
                // Set-typed components may share a key; any other key allows a single provider.
                boolean isSet = !(component2.type == 0);
                DependencyKey key = new DependencyKey(type2, isSet);
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet<>());
                }
                Set<ComponentNode> set = hashMap.get(key);
                if (set.isEmpty() || isSet) {
                    set.add(node2);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", type2));
                }
            }
        }
        // A node is seen once per type it provides; edges go into sets, so repeats add nothing.
        for (Set<ComponentNode> set2 : hashMap.values()) {
            for (ComponentNode node3 : set2) {
                for (DependencySpec dependency : (Set<DependencySpec>) node3.component.dependencies) {
                    // Only directly injected dependencies form edges.
                    if (dependency.injection == 0) {
                        boolean isSet = dependency.isSet();
                        QualifiedType type3 = dependency.type;
                        Set<ComponentNode> nodes = hashMap.get(new DependencyKey(type3, isSet));
                        // Dependencies no component provides are skipped; they add no edge.
                        if (nodes != null) {
                            for (ComponentNode node5 : nodes) {
                                node3.dependencies.add(node5);
                                node5.dependents.add(node3);
                            }
                        }
                    }
                }
            }
        }
        Set<ComponentNode> nodes2 = new HashSet<>();
        for (Set<ComponentNode> set3 : hashMap.values()) {
            nodes2.addAll(set3);
        }
        Set<ComponentNode> nodes3 = new HashSet<>();
        // Nodes nothing depends on seed the peel.
        for (ComponentNode rootNode : nodes2) {
            if ((rootNode.dependents.isEmpty() ? 1 : 0x0) != 0) {
                nodes3.add(rootNode);
            }
        }
        int size2 = 0x0;
        // Removing a node drops it from each dependency's dependents; a dependency joins the queue
        // once nobody is left depending on it.
        while (!nodes3.isEmpty()) {
            ComponentNode node6 = nodes3.iterator().next();
            nodes3.remove(node6);
            size2++;
            for (ComponentNode node8 : (Set<ComponentNode>) node6.dependencies) {
                node8.dependents.remove(node6);
                if ((node8.dependents.isEmpty() ? 1 : 0x0) != 0) {
                    nodes3.add(node8);
                }
            }
        }
        // Every node peeled means no cycle.
        if (size2 == size) {
            return;
        }
        ArrayList<ComponentSpec> components2 = new ArrayList<>();
        // Nodes still holding both edge kinds are stuck in or between cycles and are the ones
        // reported.
        for (ComponentNode node9 : nodes2) {
            if ((node9.dependents.isEmpty() || node9.dependencies.isEmpty()) ? false : true) {
                components2.add(node9.component);
            }
        }
        throw new CyclicDependencyException(components2);
    }

    /**
     * Rounds nanoseconds to the nearest µs, ms or s, away from zero, since integer division
     * truncates toward zero. E.g. 1,499,999 gives (1,499,999 + 500,000) / 1,000,000 = 1 ms;
     * 999,500 already rounds to 1 ms rather than "1000 µs".
     */
    public static final String formatDuration(long j) {
        String amount;
        if (j <= -999500000) {
            amount = (j - 500000000) / 1000000000 + " s ";
        } else if (j <= -999500) {
            amount = (j - 500000) / 1000000 + " ms";
        } else if (j <= 0) {
            amount = (j - 500) / 1000 + " \u00b5s";
        } else if (j < 999500) {
            amount = (j + 500) / 1000 + " \u00b5s";
        } else if (j < 999500000) {
            amount = (j + 500000) / 1000000 + " ms";
        } else {
            amount = (j + 500000000) / 1000000000 + " s ";
        }
        // Right-aligned in 6 columns; "s " is padded so every unit is two characters wide.
        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{amount}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }

    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static final Iterator iteratorOf(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return ArrayIteratorKt.iterator(objArr);
    }

    public static final List listOf(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        // All empty results share one instance.
        return objArr.length > 0 ? ArraysKt.asList(objArr) : EmptyList.INSTANCE;
    }

    public static final ArrayList listOfNotNull(Object... objArr) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        int length = objArr.length;
        while (i < length) {
            Object obj = objArr[i];
            i++;
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Size 0 becomes the shared empty list, size 1 an immutable one-element list; longer lists
     * come back as the same instance.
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
        // A null result is not cached, so the lookup runs again on the next call.
        if (cachedClassLoader == null) {
            cachedClassLoader = resolveContextClassLoader();
        }
        return cachedClassLoader;
    }

    public static synchronized ClassLoader resolveContextClassLoader() {
        if (loaderThread == null) {
            loaderThread = findOrCreateLoaderThread();
            if (loaderThread == null) {
                return null;
            }
        }
        // getContextClassLoader can throw SecurityException; that is logged and turned into null.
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
        // The loader group is looked up under the main thread's group, so repeated calls find the
        // same group and thread by name.
        ThreadGroup parent = Looper.getMainLooper().getThread().getThreadGroup();
        if (parent == null) {
            return null;
        }
        // Void.class comes from the boot loader, so every copy of this class, whatever loader
        // defined it, takes the same lock; the method's own lock covers only this class.
        synchronized (Void.class) {
            try {
                int threadGroupCount = parent.activeGroupCount();
                // enumerate fills no more than the array length; anything added after the count is
                // not seen.
                ThreadGroup[] groups = new ThreadGroup[threadGroupCount];
                parent.enumerate(groups);
                int i = 0;
                while (true) {
                    if (i >= threadGroupCount) {
                        threadGroup = null;
                        break;
                    } else if ("dynamiteLoader".equals(groups[i].getName())) {
                        threadGroup = groups[i];
                        break;
                    } else {
                        i++;
                    }
                }
                if (threadGroup == null) {
                    threadGroup = new ThreadGroup(parent, "dynamiteLoader");
                }
                int threadCount = threadGroup.activeCount();
                Thread[] threadArr = new Thread[threadCount];
                threadGroup.enumerate(threadArr);
                int i2 = 0;
                while (true) {
                    if (i2 < threadCount) {
                        Thread thread = threadArr[i2];
                        if ("GmsDynamite".equals(thread.getName())) {
                            matchThread = thread;
                            break;
                        } else {
                            i2++;
                        }
                    } else {
                        break;
                    }
                }
                if (matchThread == null) {
                    matchThread = new LoaderThread(threadGroup);
                    // Its context loader starts as null, so the first resolve for a new thread
                    // yields null and is retried.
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

    public static boolean isColorBetween(int color, int color1, int color2) {
        // Equal endpoints always give false, even when color matches them.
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
        // Endpoints are matched on RGB alone; alpha is ignored. The first endpoint counts as
        // inside, the second as outside.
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
    public static int toIntRounded(float f) {
        return (int) (!(f < 0.0f) ? DensityUtils.dpToPx(f) : f);
    }

    public static boolean hasFlag(int i, int mask) {
        return (i & mask) != 0;
    }

    public static boolean hasFlagLong(long j, long mask) {
        return (j & mask) != 0;
    }

    public static final List singletonListOf(Object obj) {
        List<Object> singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static long packToLong(int high, int low) {
        // low is masked so its sign does not spread into the high word: high 1, low -1 gives
        // 0x1_FFFFFFFF.
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    public static int packRgb(int r, int g, int b) {
        // Each channel keeps its low 8 bits; the alpha byte is always zero.
        return ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    public static int setBits(int original, int bits, boolean set) {
        return set ? original | bits : original & ~bits;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

/*
 * Tests a set of static helpers in DynamiteLoaderUtils. They cover component ordering with cycle
 * and duplicate checks, log and duration formatting, rotation mapping, dp-based layout params,
 * list normalization, color ranges, bit packing, and the reuse of a named loader thread. Each test
 * feeds a few chosen inputs and asserts exact outputs or exception messages.
 */
package dynamite.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.LinearLayout;

import components.CyclicDependencyException;
import components.DependencySpec;
import components.QualifiedType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.ComponentSpec;

import tasks.QueuedTask;
import tasks.TaskQueue;
import tasks.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderUtilsTest {

    /**
     * Makes a component that provides one type and depends on each given class. The type argument
     * is what decides whether duplicate providers are allowed.
     */
    private static ComponentSpec component(Class provided, int type, Class... needs) {
        HashSet<DependencySpec> dependencies = new HashSet<>();
        for (Class need : needs) {
            dependencies.add(new DependencySpec(new QualifiedType(need), false, 0));
        }
        return new ComponentSpec(null, Collections.singleton(new QualifiedType(provided)), dependencies, 0, type, null, null);
    }

    @Test
    public void topologicalSortAcceptsAChainAndReportsCyclesAndDoubleProviders() {
        // String needs Integer and Integer is provided, so this acyclic chain sorts without
        // throwing.
        DynamiteLoaderUtils.topologicalSort(new ArrayList<>(Arrays.asList(component(String.class, 0, Integer.class), component(Integer.class, 0))));
        ComponentSpec a = component(String.class, 0, Integer.class);
        ComponentSpec b = component(Integer.class, 0, String.class);
        try {
            DynamiteLoaderUtils.topologicalSort(new ArrayList<>(Arrays.asList(a, b, component(Long.class, 0, String.class))));
            fail();
        } catch (CyclicDependencyException e) {
            // The Long component depends on the cycle but is not part of it, so the exception
            // names only a and b.
            assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(e.components));
        }
        try {
            // Two type-0 components providing the same class are rejected before any ordering is
            // done.
            DynamiteLoaderUtils.topologicalSort(new ArrayList<>(Arrays.asList(component(String.class, 0), component(String.class, 0))));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Multiple components provide java.lang.String.", e.getMessage());
        }
        // The same duplicate with type 1 is accepted.
        DynamiteLoaderUtils.topologicalSort(new ArrayList<>(Arrays.asList(component(String.class, 1), component(String.class, 1))));
    }

    @Test
    public void taskLogLineAndDurationsAreFormatted() {
        List<String> lines = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The level is lowered so a FINE message reaches the handler. The handler is removed in
        // finally so it does not collect output from other tests.
        TaskScheduler.logger.setLevel(Level.FINE);
        TaskScheduler.logger.addHandler(handler);
        try {
            DynamiteLoaderUtils.logMessage(new QueuedTask("ping"), new TaskQueue("Q10"), "starting");
        } finally {
            TaskScheduler.logger.removeHandler(handler);
        }
        // The line is the queue name, the message padded to a fixed width, a colon, and then the
        // task name.
        assertEquals(Collections.singletonList("Q10 starting              : ping"), lines);
        // Inputs are nanoseconds: 1,499,999 ns rounds to 1 ms, and 999,500 ns also rounds up to 1
        // ms. The number takes three columns and the unit two.
        assertEquals("  1 ms", DynamiteLoaderUtils.formatDuration(1_499_999));
        assertEquals("  1 ms", DynamiteLoaderUtils.formatDuration(999_500));
        assertEquals(" 12 \u00b5s", DynamiteLoaderUtils.formatDuration(12_000));
        // -1.6 s rounds to -2, and the one-letter unit is padded with a space.
        assertEquals(" -2 s ", DynamiteLoaderUtils.formatDuration(-1_600_000_000L));
    }

    @Test
    public void rotationsMapToQuarterTurnsAndOthersThrow() {
        // 270 / 90 = 3 quarter turns; 45 is not a multiple of 90 and is refused.
        assertEquals(3, DynamiteLoaderUtils.rotationToQuarterTurns(270));
        try {
            DynamiteLoaderUtils.rotationToQuarterTurns(45);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid rotation: 45", e.getMessage());
        }
    }

    @Test
    public void layoutParamsConvertDpAndKeepWrapContent() {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // The 20 margin is scaled by the display density and rounded, while the gravity of 5
        // passes through unscaled and the width stays WRAP_CONTENT.
        LinearLayout.LayoutParams params = DynamiteLoaderUtils.createLinearLayoutParams(1f, 5, 10, 20, 0, 4);
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(Math.round(20 * density), params.topMargin);
        assertEquals(5, params.gravity);
        assertEquals(Math.round(48 * density), DynamiteLoaderUtils.createFrameLayoutParams(48, 24f, 17, 0, 0, 0).width);
    }

    @Test
    public void listHelpersShareTheEmptyListAndKeepLongLists() {
        // An empty list is swapped for the shared empty list instance, and listOfNotNull drops
        // nulls while keeping order.
        assertSame(DynamiteLoaderUtils.listOf(), DynamiteLoaderUtils.normalizeList(new ArrayList<>()));
        assertEquals(Arrays.asList("a", "b"), DynamiteLoaderUtils.listOfNotNull("a", null, "b"));
        List<String> two = new ArrayList<>(Arrays.asList("a", "b"));
        // A list of two or more is returned as the same object; a single-element list is replaced
        // by an equal list.
        assertSame(two, DynamiteLoaderUtils.normalizeList(two));
        assertEquals(Collections.singletonList("a"), DynamiteLoaderUtils.normalizeList(new ArrayList<>(two.subList(0, 1))));
    }

    @Test
    public void colorBetweenHoldsInsideTheRangeInEitherDirection() {
        assertTrue(DynamiteLoaderUtils.isColorBetween(0xFF400000, 0xFF100000, 0xFF800000));
        // The bounds may be given in either order; a red of 0x90 lies outside 0x10 to 0x80.
        assertTrue(DynamiteLoaderUtils.isColorBetween(0xFF400000, 0xFF800000, 0xFF100000));
        assertFalse(DynamiteLoaderUtils.isColorBetween(0xFF900000, 0xFF800000, 0xFF100000));
        // The last two cases show that the two ends are not treated alike: red 0x80 with zero
        // alpha passes, while a color equal to the second bound fails.
        assertTrue(DynamiteLoaderUtils.isColorBetween(0x00800000, 0xFF800000, 0xFF100000));
        assertFalse(DynamiteLoaderUtils.isColorBetween(0xFF100000, 0xFF800000, 0xFF100000));
    }

    @Test
    public void bitHelpersPackAndMask() {
        // The low int -1 is not sign-extended, so 1 and -1 pack to 0x1_FFFFFFFF. In packRgb, the
        // 0x1FF channel is masked to 0xFF.
        assertEquals(0x1FFFFFFFFL, DynamiteLoaderUtils.packToLong(1, -1));
        assertEquals(0x0102FF, DynamiteLoaderUtils.packRgb(1, 2, 0x1FF));
        // With false, the mask bits are cleared: 0b110 without 0b010 leaves 0b100.
        assertEquals(0b100, DynamiteLoaderUtils.setBits(0b110, 0b010, false));
        // The long variant works above bit 31.
        assertTrue(DynamiteLoaderUtils.hasFlagLong(1L << 40, 1L << 40));
        assertFalse(DynamiteLoaderUtils.hasFlag(2, 1));
    }

    @Test
    public void loaderThreadIsCreatedOnceAndFoundAgain() {
        DynamiteLoaderUtils.getCachedClassLoader();
        Thread first = DynamiteLoaderUtils.loaderThread;
        assertEquals("GmsDynamite", first.getName());
        // After the field is cleared, the next call finds the already running thread instead of
        // starting a second one.
        DynamiteLoaderUtils.loaderThread = null;
        DynamiteLoaderUtils.getCachedClassLoader();
        assertSame(first, DynamiteLoaderUtils.loaderThread);
    }
}

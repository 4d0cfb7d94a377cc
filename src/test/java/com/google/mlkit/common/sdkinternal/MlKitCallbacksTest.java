/*
 * Tests MultiCallback, one class whose constructor arguments pick unrelated roles. These include a
 * migration index, an ID3 tag peeker, an animated boolean toggle, factor observers for progress
 * and panels, and a scheduler config provider. Others are a menu callback, a select-all
 * synchroniser, a location forwarder, a capture-session failure handler and fixed theme getters.
 * Each test builds it with the int and target that its role needs and checks the effect on that
 * target.
 */
package com.google.mlkit.common.sdkinternal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.view.View;
import androidx.appcompat.widget.ActionMenuPresenter;
import anim.Observer;
import app.detection.ColorResolver;
import camera.CaptureSession;
import camera.CameraThread;
import com.jasonkhew96.pigeongramx.R;
import extractor.PeekableInput;
import geo.MapState;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import menus.MenuCallback;
import menus.MenuBuilder;
import menus.SubMenuBuilder;
import metadata.MetadataList;
import migration.Migration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import panel.PanelState;
import priority.Priority;
import progress.ProgressHolder;
import scheduling.BackendConfig;
import scheduling.BackendStore;
import scheduling.Constraint;
import settings.SettingItem;
import settings.SettingsAdapter;
import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class MlKitCallbacksTest {
    /**
     * Creates a Migration through an empty anonymous subclass, so only its start and end versions
     * matter.
     */
    private static Migration migration(int start, int end) {
        return new Migration(start, end) {
        };
    }

    @Test
    public void indexesMigrationsByStartThenEndVersion() {
        MultiCallback index = new MultiCallback(0);
        Migration replaced = migration(1, 2);
        Migration later = migration(1, 3);
        Migration replacing = migration(1, 2);
        // Migrations are grouped by start version, then keyed by end version in a TreeMap. The
        // second 1→2 migration overwrites the first, leaving ends 2 and 3.
        index.addMigrations(replaced, later, replacing);
        TreeMap byEnd = (TreeMap) ((Map) index.target).get(1);
        assertEquals(2, byEnd.size());
        assertSame(replacing, byEnd.get(2));
        assertSame(later, byEnd.get(3));
    }

    /**
     * In-memory PeekableInput over a byte array that tracks how far peeking has advanced.
     */
    private static final class BytesInput implements PeekableInput {
        final byte[] data;
        /**
         * Index of the next byte to read; writeBytes and skip advance it, and flush resets it to
         * 0.
         */
        int peekPosition;

        BytesInput(byte[] data) {
            this.data = data;
        }

        @Override
        public void writeBytes(int offset, int length, byte[] target) throws EOFException {
            // A read that would pass the end throws before copying, so a failed read leaves the
            // position unchanged; skip has no such bound.
            if (peekPosition + length > data.length) {
                throw new EOFException();
            }
            System.arraycopy(data, peekPosition, target, offset, length);
            peekPosition += length;
        }

        @Override
        public void skip(int length) {
            peekPosition += length;
        }

        @Override
        public void flush() {
            peekPosition = 0;
        }
    }

    @Test
    public void peeksLeadingId3TagsDecodingOnlyTheFirst() throws Exception {
        // One ID3v2.4 text frame: the id TIT2, a four-byte size of 2, two flag bytes, then an
        // encoding byte and the character 'A'.
        byte[] frame = {'T', 'I', 'T', '2', 0, 0, 0, 2, 0, 0, 3, 'A'};
        byte[] tag = new byte[10 + frame.length];
        // A 10-byte ID3 header, version 4, with the frame's 12-byte length in its last size byte,
        // giving a 22-byte tag.
        System.arraycopy(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) frame.length}, 0, tag, 0, 10);
        System.arraycopy(frame, 0, tag, 10, frame.length);
        // Two copies of the tag followed by 3 zero bytes, 47 bytes in all.
        byte[] stream = new byte[tag.length * 2 + 3];
        System.arraycopy(tag, 0, stream, 0, tag.length);
        System.arraycopy(tag, 0, stream, tag.length, tag.length);
        BytesInput input = new BytesInput(stream);
        MetadataList metadata = new MultiCallback(9).peekId3Data(input, null);
        assertArrayEquals(new Object[]{"TIT2"}, metadata.entries);
        // Both tags are peeked past, but only the first one's frame is decoded. The 3 trailing
        // bytes add nothing, because a read past the end throws without moving the position, so it
        // stops at 44.
        assertEquals(tag.length * 2, input.peekPosition);
        // Input that does not start with an ID3 header yields null.
        assertNull(new MultiCallback(9).peekId3Data(new BytesInput(new byte[]{'f', 'L', 'a', 'C', 0, 0, 0, 0, 0, 0}), null));
    }

    @Test
    public void showsAndHidesThroughTheAnimator() {
        float[] last = {-1f};
        Observer observer = new Observer() {
            @Override
            public void onFactorChanged(int id, float factor, float fraction, anim.ObservedAnimator animator) {
                last[0] = factor;
            }
        };
        MultiCallback toggle = new MultiCallback(observer);
        // Setting true without animation jumps straight to 1. Setting false with animation reaches
        // 0 only after the main looper advances 300 ms, and the observer's last factor is then 0.
        toggle.setValue(true, false);
        assertEquals(1f, toggle.getFloatValue(), 0f);
        toggle.setValue(false, true);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0f, toggle.getFloatValue(), 0f);
        assertEquals(0f, last[0], 0f);
    }

    @Test
    public void observesFactorsIntoProgressOrPanel() {
        ProgressHolder holder = new ProgressHolder(new View(RuntimeEnvironment.getApplication()));
        // Role 19 copies the factor 0.5 into the holder's progress, and role 17 copies the
        // finished factor 0.25 into the panel offset.
        new MultiCallback(19, holder).onFactorChanged(0, .5f, 1f, null);
        assertEquals(.5f, holder.progress, 0f);
        PanelState panel = new PanelState();
        new MultiCallback(17, panel).onFactorChangeFinished(.25f, 0, null);
        assertEquals(.25f, panel.offset, 0f);
    }

    @Test
    public void buildsTheDefaultSchedulerConfig() {
        Clock clock = new Clock(0);
        // The provider's clock ends up in the store, which holds one config per Priority value.
        // HIGHEST has a delta of 1000, and VERY_LOW requires an idle device and an unmetered
        // network.
        BackendStore store = (BackendStore) new MultiCallback(0, (javax.inject.Provider) () -> clock).get();
        assertSame(clock, store.clock);
        assertEquals(Priority.values().length, store.configs.size());
        assertEquals(1000L, ((BackendConfig) store.configs.get(Priority.HIGHEST)).delta);
        BackendConfig veryLow = (BackendConfig) store.configs.get(Priority.VERY_LOW);
        assertTrue(veryLow.flags.contains(Constraint.DEVICE_IDLE) && veryLow.flags.contains(Constraint.NETWORK_UNMETERED));
    }

    @Test
    public void closesTheRootMenuAndForwardsToThePresenterCallback() {
        ArrayList<Boolean> forwarded = new ArrayList<>();
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.callback = new MenuCallback() {
            @Override
            public void onMenuStateChanged(MenuBuilder menu, boolean closing) {
                forwarded.add(closing);
            }

            @Override
            public boolean canShow(MenuBuilder menu) {
                return true;
            }
        };
        MenuBuilder root = new MenuBuilder();
        SubMenuBuilder sub = new SubMenuBuilder(root, "item");
        MultiCallback callback = new MultiCallback(0, presenter);
        // A closing submenu closes its root menu and passes the event once to the presenter's
        // callback. canShow answers true for the submenu and false for null.
        callback.onMenuStateChanged(sub, true);
        assertTrue(root.closed);
        assertEquals(1, forwarded.size());
        assertTrue(callback.canShow(sub));
        assertFalse(callback.canShow(null));
    }

    @Test
    public void keepsSelectAllInSyncWithTheRows() {
        SettingsAdapter adapter = new SettingsAdapter();
        SettingItem all = new SettingItem(12, R.id.btn_selectAll, false);
        SettingItem first = new SettingItem(69, 1, false);
        SettingItem second = new SettingItem(69, 2, false);
        adapter.items.add(all);
        adapter.items.add(first);
        adapter.items.add(second);
        MultiCallback sync = new MultiCallback(0);
        // Checking the select-all row checks every row of type 69. Unchecking one row clears
        // select-all, and checking it again, with all rows checked, sets select-all back.
        all.setChecked(true);
        sync.onSettingChanged(null, all, null, adapter);
        assertTrue(first.isChecked() && second.isChecked());
        first.setChecked(false);
        sync.onSettingChanged(null, first, null, adapter);
        assertFalse(all.isChecked());
        first.setChecked(true);
        sync.onSettingChanged(null, first, null, adapter);
        assertTrue(all.isChecked());
    }

    @Test
    public void forwardsLocationsAfterCancellingThePendingRequest() {
        boolean[] cancelled = {false};
        MapState state = new MapState();
        state.locationTask = () -> cancelled[0] = true;
        ArrayList<Object> received = new ArrayList<>();
        Location location = new Location("gps");
        // The pending location task is cancelled and cleared before the int 2 and the location
        // reach the sink.
        new MultiCallback(0, (geo.LocationSink) (how, loc) -> {
            received.add(how);
            received.add(loc);
        }).onLocationUpdate(state, 2, "gps", location);
        assertTrue(cancelled[0]);
        assertNull(state.locationTask);
        assertEquals(2, received.get(0));
        assertSame(location, received.get(1));
    }

    @Test
    public void closesASessionThatFailsWhileOpening() {
        CaptureSession session = new CaptureSession();
        session.state = CaptureSession.State.OPENING;
        // A failure while opening stops the opener's camera thread and closes the session; a
        // CancellationException leaves the session still opening.
        new MultiCallback(0, session).onFailure(new IllegalStateException());
        assertTrue(((CameraThread) session.opener.thread).stopped);
        assertEquals(CaptureSession.State.CLOSED, session.state);
        CaptureSession cancelled = new CaptureSession();
        cancelled.state = CaptureSession.State.OPENING;
        new MultiCallback(0, cancelled).onFailure(new CancellationException());
        assertEquals(CaptureSession.State.OPENING, cancelled.state);
    }

    @Test
    public void answersThemeGettersFromConstantsAndThePalette() {
        MultiCallback theme = new MultiCallback(0);
        // The theme getters return fixed values: main color ColorResolver.color(20), view and item
        // type 19, max count 18.
        assertEquals(ColorResolver.color(20), theme.getMainColor());
        assertEquals(19, theme.getViewType());
        assertEquals(19, theme.getItemType());
        assertEquals(18, theme.getMaxCount());
    }
}

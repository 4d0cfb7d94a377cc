/*
 * Routes many unrelated callback and helper roles through one object: the constructor that built
 * it stores a `kind` and a `target`, and each method casts `target` to the one type it needs.
 * Methods that share a target form groups: field writers over a `CodedOutputStream`,
 * notification-parameter readers over a copied `Bundle`, animation and panel observers, menu and
 * settings callbacks, and location forwarding. Other methods stand alone: an ID3 header scan, a
 * Reed-Solomon decoder over a `GenericGF`, migration registration into a map, a scheduler-store
 * provider and fixed theme values. Calling a method whose cast does not match the stored target
 * throws `ClassCastException`, so the constructor chosen decides which methods may be called.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.ClipDescription;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuPresenter;

import actions.ActionSource;

import anim.ChatAnimator;
import anim.Observer;
import anim.ObservedAnimator;

import bytes.ParsableByteReader;

import camera.CameraThread;
import camera.CaptureSession;
import app.camera.MathUtil;

import chat.ThemeDescription;
import chat.SettingChangeListener;

import kotlin.jvm.internal.Intrinsics;

import clips.ClipSource;

import com.google.android.gms.internal.clearcut.Flag;
import com.google.android.gms.internal.clearcut.Gservices;
import com.google.android.gms.internal.clearcut.FlagReader;
import com.google.android.gms.internal.mlkit_language_id.CodedOutputStream;
import com.google.android.gms.internal.mlkit_language_id.MessageLite;
import com.google.android.gms.internal.mlkit_language_id.Schema;
import com.google.android.gms.internal.mlkit_language_id.ByteString;
import com.jasonkhew96.pigeongramx.R;

import components.Container;

import id3.FrameFilter;

import drawing.Defaults;

import easing.AnimUtil;

import entries.Entry;

import features.Feature;

import futures.Listener;

import geo.LocationListener;
import geo.LocationSink;
import geo.MapState;

import app.device.MultiTypeHandler;

import javax.inject.Provider;

import extractor.PeekableInput;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;

import app.detection.LogUtil;

import menus.MenuCallback;
import menus.MenuBuilder;
import menus.SubMenuBuilder;

import metadata.MetadataList;

import migration.Migration;

import org.json.JSONArray;
import org.json.JSONException;

import panel.PanelState;

import parsing.MalformedDataException;

import payloads.Payload;

import poly.MultiTypeHolder;
import poly.Polynomial;

import priority.Priority;

import progress.ProgressHolder;


import reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import scheduling.BackendConfig;
import scheduling.BackendStore;
import scheduling.Constraint;

import settings.SettingItem;
import settings.SettingsAdapter;

import tags.TagDecoder;

import app.palette.Theme;

import time.Clock;

import fonts.FontScorer;

import datasource.SourceReadException;
import datasource.SourceException;
import datasource.SourceOpenException;
import datasource.SourceAccessException;
import datasource.SourceResponseException;
import datasource.SourceTimeoutException;

import work.TaskHandle;

public final class MultiCallback implements MenuCallback, Listener, FontScorer, Provider, FlagReader, ThemeDescription, Observer, LocationListener, SettingChangeListener {
    /**
     * Chooses the branch in `onFactorChanged` and `onFactorChangeFinished`: 19 selects the
     * progress-holder path and any other value the panel path.
     */
    public int kind;
    /**
     * The single delegate every method casts; it is fixed at construction, and its runtime type
     * must match the methods later called.
     */
    public final Object target;

    /**
     * Stores both values as given with no checks, so any kind can be paired with any target.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Drops the six-character "gcm.n." prefix for log messages, e.g. "gcm.n.link" becomes "link";
     * keys without the prefix come back unchanged.
     */
    public static String userFriendlyKey(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Reads the bundle directly rather than through `getString`; true only when either the short
     * or the long key form holds exactly "1", so a missing key or "true" gives false.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Scans back-to-back ID3 tags at the start of the input, decodes only the first one and skips
     * the rest; the target must be the 10-byte reader built by the type-9 constructor. Returns
     * null when the first 10 bytes are not a tag.
     */
    public final MetadataList peekId3Data(PeekableInput input, FrameFilter frameFilter) throws SourceAccessException, SourceException, SourceResponseException, SourceOpenException, SourceReadException, SourceTimeoutException, EOFException, InterruptedIOException, MalformedDataException {
        int total = 0;
        ParsableByteReader data = (ParsableByteReader) target;
        MetadataList item = null;
        while (true) {
            try {
                // Peeks one 10-byte header into the shared buffer; running out of input simply
                // ends the scan.
                input.writeBytes(0, 10, data.data);
            } catch (EOFException unused) {
                break;
            }
            // Rewinds the reader so each header is parsed from its first byte, since the same
            // buffer is reused for every tag.
            data.setPosition(0);
            // 0x494433: the "ID3" tag header
            if (data.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the three bytes between the marker and the size field, leaving the reader on
            // the tag body size.
            data.skip(3);
            int size = data.readVarint();
            // Tag length counts the 10 header bytes too, e.g. a body size of 1000 gives 1010 bytes
            // toward `total`.
            int newSize = size + 10;
            // For the first tag only, the already-peeked header is copied in front and the body
            // peeked after it, so the decoder receives the whole tag in one array.
            if (item == null) {
                byte[] bytes = new byte[newSize];
                System.arraycopy(data.data, 0, bytes, 0, 10);
                input.writeBytes(10, size, bytes);
                TagDecoder decoder = new TagDecoder(frameFilter);
                item = decoder.decode(newSize, bytes);
            } else {
                // Later tags are peek-skipped so the next loop pass lands on the following header.
                input.skip(size);
            }
            total += newSize;
        }
        // With no tag found `total` stays 0 and the skip moves nothing; otherwise the input is
        // advanced past every tag seen.
        input.flush();
        input.skip(total);
        return item;
    }

    /**
     * Sets timing before starting the animation: switching on from a resting speed of 0 uses the
     * 210 ease-out timing, and every other animated change uses 100 ease-in-out. Non-animated
     * calls leave the interpolator and duration as they were.
     */
    public final void setValue(boolean value, boolean animated) {
        ChatAnimator animator = (ChatAnimator) target;
        if (animated) {
            if (value && animator.speed == 0.0f) {
                animator.setInterpolator(AnimUtil.EASE_OUT);
                animator.setDuration(210L);
            } else {
                animator.setInterpolator(AnimUtil.EASE_IN_OUT);
                animator.setDuration(100L);
            }
        }
        animator.animate(null, value, animated);
    }

    /**
     * Writes the raw IEEE bits, so NaN payloads are kept, as a four-byte fixed32 field (wire type
     * 5); unlike the other writers the value comes before the field number.
     */
    public final void writeFloat(float value, int fieldNumber) {
        CodedOutputStream writer = (CodedOutputStream) target;
        int rawFloat = Float.floatToRawIntBits(value);
        writer.writeTag(fieldNumber, 5);
        writer.writeFixed32NoTag(rawFloat);
    }

    /**
     * Writes the raw 64-bit pattern as a fixed64 field (wire type 1).
     */
    public final void writeDouble(int fieldNumber, double value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        long rawFixed64 = Double.doubleToRawLongBits(value);
        writer.writeTag(fieldNumber, 1);
        writer.writeFixed64NoTag(rawFixed64);
    }

    /**
     * Four raw bytes under wire type 5, with no sign handling.
     */
    public final void writeFixed32(int fieldNumber, int rawFixed32) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 5);
        writer.writeFixed32NoTag(rawFixed32);
    }

    /**
     * Uses the same unsigned varint as `writeUInt64`, so a negative value takes the full ten
     * varint bytes.
     */
    public final void writeInt64(int fieldNumber, long value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        writer.writeUInt64NoTag(value);
    }

    /**
     * Wire type 2: the byte string is written length-delimited after the tag.
     */
    public final void writeBytes(int fieldNumber, ByteString value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 2);
        writer.writeBytesNoTag(value);
    }

    /**
     * A bool is a one-byte varint, 1 or 0.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        writer.write(value ? (byte) 1 : (byte) 0);
    }

    /**
     * For kind 19 the target is a progress holder: the factor is stored and the view invalidated
     * so it redraws with the new value. Every other kind treats the target as a panel state and
     * moves its offset to the factor.
     */
    @Override // anim.Observer
    public final void onFactorChanged(int id, float factor, float fraction, ObservedAnimator animator) {
        switch (kind) {
            case 19: {
                ProgressHolder holder = (ProgressHolder) target;
                holder.progress = factor;
                holder.view.invalidate();
                return;
            }
            default:
                ((PanelState) target).setOffset(factor);
                return;
        }
    }

    /**
     * Signed int32 varint; by the protobuf encoding a negative value is sign-extended and costs
     * ten bytes, unlike `writeSInt32`.
     */
    public final void writeInt32(int fieldNumber, int value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        writer.writeInt32NoTag(value);
    }

    /**
     * Eight raw bytes under wire type 1.
     */
    public final void writeFixed64(int fieldNumber, long value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 1);
        writer.writeFixed64NoTag(value);
    }

    /**
     * The message is written between a start marker (3) and an end marker (4) with the same field
     * number. writeStartGroup and writeEndGroup write those markers on their own.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        MessageLite message = (MessageLite) value;
        writer.writeTag(fieldNumber, 3);
        // The schema writes the nested fields through `writer.wrapper`, so they come back through
        // this object's own writer methods.
        schema.writeTo(message, writer.wrapper);
        // The closing marker must carry the same field number as the opening one, or a reader
        // cannot match the group.
        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Enum numbers go out exactly like `writeInt32`, so negative enum values are sign-extended.
     */
    public final void writeEnum(int fieldNumber, int value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        writer.writeInt32NoTag(value);
    }

    /**
     * Unsigned varint: seven bits per byte, so values below 128 take one byte.
     */
    public final void writeUInt64(int fieldNumber, long value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        writer.writeUInt64NoTag(value);
    }

    /**
     * Produces the same bytes as `writeFixed32`; signedness only matters to the reader.
     */
    public final void writeSFixed32(int fieldNumber, int rawFixed32) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 5);
        writer.writeFixed32NoTag(rawFixed32);
    }

    /**
     * Produces the same bytes as `writeFixed64`.
     */
    public final void writeSFixed64(int fieldNumber, long value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 1);
        writer.writeFixed64NoTag(value);
    }

    /**
     * Unsigned varint of the int's bit pattern.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        writer.writeUInt32NoTag(value);
    }

    /**
     * Worked values for the mapping below: 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes
     * 3, so small magnitudes of either sign stay short.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        // ZigZag encoding
        writer.writeUInt64NoTag((value >> 63) ^ (value << 1));
    }

    /**
     * The arithmetic shift gives all ones for negatives, e.g. -3 becomes (-1) ^ (-6) = 5 and 3
     * becomes 6.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        CodedOutputStream writer = (CodedOutputStream) target;
        writer.writeTag(fieldNumber, 0);
        // ZigZag encoding
        writer.writeUInt32NoTag((value >> 31) ^ (value << 1));
    }

    /**
     * Looks up the flag's key through `Gservices` using the static `Flag.context`, which must
     * already be set.
     */
    @Override // com.google.android.gms.internal.clearcut.FlagReader
    public final Object read() {
        Flag config = (Flag) target;
        // Fails fast with `NullPointerException` if the target is null before the key is read.
        config.getClass();
        return Gservices.getString(Flag.context.getContentResolver(), config.key);
    }

    @Override // menus.MenuCallback
    public final void onMenuStateChanged(MenuBuilder menu, boolean closing) {
        // Closing from a submenu closes the whole root menu as well.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // Forwards the event to the presenter's callback only when one is set.
        MenuCallback listener = ((ActionMenuPresenter) target).callback;
        if (listener != null) {
            listener.onMenuStateChanged(menu, closing);
        }
    }

    @Override // chat.SettingChangeListener
    public final void onSettingChanged(View view, SettingItem item, TextView textView, SettingsAdapter adapter) {
        // Keeps a "select all" row consistent with the rows of view type 69; only view types 12
        // and 69 react. Toggling the select-all row copies its state to every type-69 row,
        // checking another row may check select-all, and unchecking one clears it.
        int viewType = item.viewType;
        if (viewType != 12 && viewType != 69) {
            return;
        }
        boolean checked = item.isChecked();
        ArrayList items = adapter.items;
        int id = item.id;
        int index = 0;
        if (id != R.id.btn_selectAll) {
            if (checked) {
                // Check "select all" once every selectable item is checked
                Iterator iterator = items.iterator();
                // `allChecked` becomes true only if the loop runs out without meeting an unchecked
                // type-69 row; `position` counts every row so it matches the adapter index.
                boolean allChecked = false;
                int position = 0;
                int selectAllPosition = -1;
                while (true) {
                    if (!iterator.hasNext()) {
                        allChecked = true;
                        break;
                    }
                    SettingItem other = (SettingItem) iterator.next();
                    if (other.id == R.id.btn_selectAll) {
                        selectAllPosition = position;
                    }
                    if (other.viewType == 69 && !other.isChecked()) {
                        break;
                    }
                    position++;
                }
                // Example: rows [select all (unchecked), A checked, B checked] end the loop with
                // `selectAllPosition` 0, so row 0 is checked and refreshed; if no select-all row
                // exists, `selectAllPosition` stays -1 and nothing changes.
                if (allChecked && selectAllPosition != -1 && !((SettingItem) items.get(selectAllPosition)).isChecked()) {
                    ((SettingItem) items.get(selectAllPosition)).setChecked(true);
                    adapter.refreshItem(selectAllPosition);
                }
                return;
            }
            // Uncheck "select all" as soon as one item is unchecked
            int position = 0;
            // Stops at the first select-all row and refreshes it only if its state actually
            // changed.
            for (SettingItem other : (ArrayList<SettingItem>) items) {
                if (other.id == R.id.btn_selectAll) {
                    if (other.isChecked()) {
                        other.setChecked(false);
                        adapter.refreshItem(position);
                    }
                    return;
                }
                position++;
            }
            return;
        }
        // `index` advances for every row so `refreshItem` targets the right position, and rows
        // already in the wanted state are not refreshed.
        for (SettingItem other : (ArrayList<SettingItem>) items) {
            if (other.viewType == 69 && other.isChecked() != checked) {
                other.setChecked(checked);
                adapter.refreshItem(index);
            }
            index++;
        }
    }

    @Override // geo.LocationListener
    public final void onLocationReceived(MapState mapState, String source, Location location) {
        // Cancels the pending location task first so it cannot deliver again; any cancel error is
        // swallowed so forwarding still happens.
        TaskHandle task = mapState.locationTask;
        if (task != null) {
            try {
                task.cancel();
            } catch (Throwable ignored) {
            }
            // Clearing the field means a later callback finds no task and skips cancelling.
            mapState.locationTask = null;
        }
        ((LocationSink) target).onLocation(0, location);
    }

    @Override // anim.Observer
    public final void onFactorChangeFinished(float factor, int id, ObservedAnimator animator) {
        // Kind 19 has nothing to do at the end because `onFactorChanged` already stored each
        // frame; other kinds set the panel offset to the final factor.
        switch (kind) {
            case 19:
                return;
            default:
                ((PanelState) target).setOffset(factor);
                return;
        }
    }

    /**
     * The target must be a map of start version to a `TreeMap` of end version to migration, as
     * built by the int constructor with a type other than 9. The `TreeMap` keeps end versions
     * sorted, and a repeated start/end pair logs a warning and is replaced, so the last migration
     * given wins.
     */
    public final void addMigrations(Migration... migrations) {
        // A null array throws here, before anything is added.
        Intrinsics.checkNotNull(migrations, "migrations");
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            Map map = (Map) target;
            Integer num = startVersion;
            Object obj = map.get(num);
            if (obj == null) {
                // Created on first use of a start version, so a version with no migrations has no
                // entry at all.
                obj = new TreeMap();
                map.put(num, obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int endVersion = migration.endVersion;
            if (treeMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            treeMap.put(endVersion, migration);
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Builds a `BackendStore` from the clock supplied by the wrapped provider plus one config
        // for each of three priorities, all with the same `maxDelay` and different `delta` values.
        Clock clock = (Clock) ((Provider) target).get();
        Polynomial builder = new Polynomial(9);
        Priority defaultPriority = Priority.DEFAULT;
        MultiTypeHolder defaultBuilder = new MultiTypeHolder(20);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        BackendConfig defaultConfig = defaultBuilder.build();
        ((Map) builder.coefficients).put(defaultPriority, defaultConfig);
        Priority highestPriority = Priority.HIGHEST;
        MultiTypeHolder highestBuilder = new MultiTypeHolder(20);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delta = 1000L;
        highestBuilder.maxDelay = 86400000L;
        BackendConfig highestConfig = highestBuilder.build();
        ((Map) builder.coefficients).put(highestPriority, highestConfig);
        Priority veryLowPriority = Priority.VERY_LOW;
        MultiTypeHolder veryLowBuilder = new MultiTypeHolder(20);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        // `VERY_LOW` work also requires an unmetered network and an idle device; this set replaces
        // the empty flags assigned just above.
        Constraint[] constraints = {Constraint.NETWORK_UNMETERED, Constraint.DEVICE_IDLE};
        Set constraintFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(constraints)));
        if (constraintFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = constraintFlags;
        BackendConfig veryLowConfig = veryLowBuilder.build();
        ((Map) builder.coefficients).put(veryLowPriority, veryLowConfig);
        builder.field = clock;
        // The clock is checked only after assignment, so a null from the provider fails here with
        // a message.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every `Priority` value must have a config; if the key count is below
        // `Priority.values().length`, `IllegalStateException` is thrown.
        if (((Map) builder.coefficients).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) builder.coefficients;
        // The store receives the filled map and the builder gets a fresh one, so later puts on the
        // builder cannot change the store's configs.
        builder.coefficients = new HashMap<>();
        Clock builtClock = (Clock) builder.field;
        return new BackendStore(builtClock, configs);
    }

    /**
     * Corrects `received` in place using `twoS` check symbols: syndromes, then the Euclidean
     * algorithm for the error locator (sigma) and evaluator (omega), a root search for error
     * positions, Forney's formula for magnitudes, and XOR corrections. Throws
     * `ReedSolomonException` when the errors cannot be located.
     */
    public final void decode(int[] received, int twoS) throws ReedSolomonException {
        GenericGF field = (GenericGF) target;
        Polynomial poly = new Polynomial(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i is the received polynomial evaluated at `expTable[generatorBase + i]`;
            // storing it at `twoS - 1 - i` puts the highest-degree term at index 0, the order
            // every polynomial here uses.
            int eval = poly.evaluateAt(field.expTable[field.generatorBase + i]);
            syndromeCoefficients[twoS - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean the word is already valid, so it is left untouched.
        if (noError) {
            return;
        }
        Polynomial syndrome = new Polynomial(field, syndromeCoefficients);
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // Index 0 is the highest degree, so e.g. `twoS` 4 gives [1,0,0,0,0], the monomial x^4.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        Polynomial rLast = new Polynomial(field, monomialCoefficients);
        Polynomial r = syndrome;
        // The division below needs `rLast` to have the higher degree, so the pair is swapped if
        // needed.
        if (rLast.degree() < r.degree()) {
            Polynomial temp = rLast;
            rLast = r;
            r = temp;
        }
        // `t` follows the Bezout coefficient that ends as the error locator; it starts at 1 with
        // `tLast` at 0.
        Polynomial tLast = field.zero;
        Polynomial t = field.one;
        Polynomial next;
        // Euclidean algorithm until the remainder's degree drops below twoS / 2
        for (; r.degree() >= twoS / 2; r = next) {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // The inverse of r's leading coefficient lets each step cancel rLast's leading term.
            int dltInverse = field.inverse(r.getCoefficient(r.degree()));
            Polynomial zero = field.zero;
            Polynomial q = zero;
            Polynomial term;
            // Long division: each pass subtracts scale·x^degreeDiff·r from `rLast` (addition
            // equals subtraction in GF(2^n)) and adds that monomial to the quotient q, until the
            // remainder's degree falls below r's.
            for (; rLast.degree() >= r.degree() && !rLast.isZero(); rLast = rLast.add(term)) {
                int degreeDiff = rLast.degree() - r.degree();
                int scale = field.multiply(rLast.getCoefficient(rLast.degree()), dltInverse);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                Polynomial monomial;
                if (scale == 0) {
                    monomial = zero;
                } else {
                    // A monomial of degree `degreeDiff` is an array of length `degreeDiff + 1`
                    // with the scale at index 0.
                    int[] coefficients = new int[degreeDiff + 1];
                    coefficients[0] = scale;
                    monomial = new Polynomial(field, coefficients);
                }
                q = q.add(monomial);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    term = ((GenericGF) r.field).zero;
                } else {
                    int length = ((int[]) r.coefficients).length;
                    // Multiplying r by the monomial scales each coefficient and appends
                    // `degreeDiff` zeros at the low end, shifting every term up by that degree.
                    int[] product = new int[degreeDiff + length];
                    for (int i = 0; i < length; i++) {
                        product[i] = ((GenericGF) r.field).multiply(((int[]) r.coefficients)[i], scale);
                    }
                    term = new Polynomial((GenericGF) r.field, product);
                }
            }
            // Next Bezout coefficient is q·t + tLast; both must come from the same field.
            if (!((GenericGF) q.field).equals((GenericGF) t.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            Polynomial qTimesT;
            if (!q.isZero() && !t.isZero()) {
                int[] qCoefficients = (int[]) q.coefficients;
                int qLength = qCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                int[] product = new int[qLength + tLength - 1];
                // Schoolbook product with XOR as field addition; the result has `qLength + tLength
                // - 1` coefficients.
                for (int i = 0; i < qLength; i++) {
                    int qCoefficient = qCoefficients[i];
                    for (int k = 0; k < tLength; k++) {
                        product[i + k] ^= ((GenericGF) q.field).multiply(qCoefficient, tCoefficients[k]);
                    }
                }
                qTimesT = new Polynomial((GenericGF) q.field, product);
            } else {
                qTimesT = ((GenericGF) q.field).zero;
            }
            Polynomial newT = qTimesT.add(tLast);
            // Guards that division really left a remainder of lower degree than the divisor.
            if (rLast.degree() >= r.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            // Shifts both sequences one step: the remainder becomes the new r and the old r the
            // new dividend.
            tLast = t;
            t = newT;
            next = rLast;
            rLast = r;
        }
        // Normalizing so sigma(0) is 1 needs a nonzero constant term; zero means no valid locator.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        Polynomial sigma = t.scale(inverse);
        Polynomial omega = r.scale(inverse);
        int numErrors = sigma.degree();
        int[] errorLocations;
        // With one error the normalized locator is 1 + X·x, so its x coefficient is the location
        // itself.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries every nonzero field element; each root i gives location inverse(i), and the
            // search stops once `numErrors` are found.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            // Fewer roots than the locator's degree means the errors cannot be corrected.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int errorCount = errorLocations.length;
        int[] errorMagnitudes = new int[errorCount];
        // Forney: magnitude i is omega(Xi⁻¹) divided by the product over k≠i of (1 + Xk·Xi⁻¹).
        for (int i = 0; i < errorCount; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int k = 0; k < errorCount; k++) {
                if (i != k) {
                    // `factor` is Xk·Xi⁻¹, to which 1 is then added.
                    int factor = field.multiply(errorLocations[k], xiInverse);
                    // Adds 1 in GF(2^n)
                    denominator = field.multiply(denominator, (factor & 1) == 0 ? factor | 1 : factor & ~1);
                }
            }
            int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // With a nonzero generator base the magnitude takes one extra factor of Xi⁻¹.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int errorLocation = errorLocations[i];
            if (errorLocation == 0) {
                throw new IllegalArgumentException();
            }
            // `logTable` turns location α^j into j, counted from the end because index 0 is the
            // highest degree; e.g. length 10 and α^2 give index 7. A negative index means the
            // location lies outside the received word.
            int position = received.length - 1 - field.logTable[errorLocation];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR adds the magnitude, undoing the error at that position.
            received[position] ^= errorMagnitudes[i];
        }
    }

    @Override // menus.MenuCallback
    public final boolean canShow(MenuBuilder menu) {
        if (menu == null) {
            return false;
        }
        ActionMenuPresenter presenter = (ActionMenuPresenter) target;
        SubMenuBuilder subMenu = (SubMenuBuilder) menu;
        subMenu.item.getClass();
        presenter.getClass();
        // Defers the decision to the presenter's callback and answers false when there is none.
        MenuCallback listener = presenter.callback;
        if (listener != null) {
            return listener.canShow(menu);
        }
        return false;
    }

    /**
     * True for "1" or, since `parseBoolean` ignores case, any "true"; a missing key yields null,
     * which `parseBoolean` treats as false.
     */
    public final boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    @Override // fonts.FontScorer
    public final int getWeight(Object trackable) {
        // Casts the tracked object to `Entry`; `isItalic` reads its flag the same way.
        Entry entry = (Entry) trackable;
        return entry.value;
    }

    public final float getFloatValue() {
        // The same speed field `setValue` tests when choosing the first-show timing.
        return ((ChatAnimator) target).speed;
    }

    /**
     * Missing or empty values give null; text that does not parse, e.g. "12a", is logged under the
     * shortened key and also gives null, while "12" gives 12.
     */
    public final Integer getInteger(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException unused) {
                String userKey = userFriendlyKey(key);
                StringBuilder sb = new StringBuilder(String.valueOf(userKey).length() + 38 + String.valueOf(value).length());
                sb.append("Couldn't parse value of ");
                sb.append(userKey);
                sb.append("(");
                sb.append(value);
                sb.append(") into an int");
                Log.w("NotificationParams", sb.toString());
                return null;
            }
        }
        return null;
    }

    /**
     * Shared by the light, vibrate and localization-argument readers; an empty value gives null,
     * and malformed JSON is logged and gives null.
     */
    public final JSONArray getJSONArray(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException unused) {
                String userKey = userFriendlyKey(key);
                StringBuilder sb = new StringBuilder(String.valueOf(userKey).length() + 50 + String.valueOf(value).length());
                sb.append("Malformed JSON for key ");
                sb.append(userKey);
                sb.append(": ");
                sb.append(value);
                sb.append(", falling back to default");
                Log.w("NotificationParams", sb.toString());
                return null;
            }
        }
        return null;
    }

    public final int[] getLightSettings() {
        // Expects exactly [color string, int, int]. `Color.parseColor` throws
        // `IllegalArgumentException` on unknown colors, which the second catch logs.
        JSONArray array = getJSONArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] lightSettings = new int[3];
        try {
            if (array.length() == 3) {
                int parseColor = Color.parseColor(array.optString(0));
                // A parsed value of -16777216 is refused with `IllegalArgumentException` instead
                // of being returned.
                if (parseColor != -16777216) {
                    lightSettings[0] = parseColor;
                    // `optInt` yields 0 for an element that is not a number.
                    lightSettings[1] = array.optInt(1);
                    lightSettings[2] = array.optInt(2);
                    return lightSettings;
                }
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            // A wrong length is raised as `JSONException` so the first catch logs it and returns
            // null.
            throw new JSONException("lightSettings don't have all three fields");
        } catch (JSONException unused) {
            String arrayText = String.valueOf(array);
            StringBuilder sb = new StringBuilder(arrayText.length() + 58);
            sb.append("LightSettings is invalid: ");
            sb.append(arrayText);
            sb.append(". Skipping setting LightSettings");
            Log.w("NotificationParams", sb.toString());
            return null;
        } catch (IllegalArgumentException e) {
            String arrayText = String.valueOf(array);
            String message = e.getMessage();
            StringBuilder sb = new StringBuilder(arrayText.length() + 60 + String.valueOf(message).length());
            sb.append("LightSettings is invalid: ");
            sb.append(arrayText);
            sb.append(". ");
            sb.append(message);
            sb.append(". Skipping setting LightSettings");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    public final Uri getLink() {
        // The Android-specific link wins; the generic link is used only when it is missing or
        // empty, and null is returned if both are.
        String link = getString("gcm.n.link_android");
        if (TextUtils.isEmpty(link)) {
            link = getString("gcm.n.link");
        }
        if (!TextUtils.isEmpty(link)) {
            return Uri.parse(link);
        }
        return null;
    }

    @Override // futures.Listener
    public final void onFailure(Throwable failed) {
        // Under the session lock the opener thread is always stopped. The session is closed only
        // when its state ordinal is 3, 5 or 6 and the failure is not a cancellation, so a
        // cancelled open leaves the session as it is.
        CaptureSession captureSession = (CaptureSession) target;
        synchronized (captureSession.lock) {
            ((CameraThread) captureSession.opener.thread).stop();
            int stateIndex = MathUtil.ordinalOf(captureSession.state);
            if (stateIndex == 3 || stateIndex == 5 || stateIndex == 6) {
                if (!(failed instanceof CancellationException)) {
                    LogUtil.logWarn("CaptureSession", "Opening session with fail ".concat(MathUtil.nameOf(captureSession.state)), failed);
                    captureSession.close();
                }
            }
        }
    }

    @Override // fonts.FontScorer
    public final boolean isItalic(Object trackable) {
        Entry entry = (Entry) trackable;
        return entry.flag;
    }

    public final Object[] getLocalizationArgsForKey(String key) {
        // Reads the array stored under the key plus "_loc_args"; `optString` turns each element
        // into text, e.g. ["5", 3] becomes {"5", "3"}.
        JSONArray array = getJSONArray(key.concat("_loc_args"));
        if (array == null) {
            return null;
        }
        int length = array.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = array.optString(i);
        }
        return args;
    }

    public final Long getEventTime() {
        // Same handling as `getInteger` but parsed as a long; a missing, empty or unparseable
        // value gives null.
        String value = getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException unused) {
                String key = userFriendlyKey("gcm.n.event_time");
                StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 38 + String.valueOf(value).length());
                sb.append("Couldn't parse value of ");
                sb.append(key);
                sb.append("(");
                sb.append(value);
                sb.append(") into a long");
                Log.w("NotificationParams", sb.toString());
                return null;
            }
        }
        return null;
    }

    // Returns the plain value, else the string resource named by the "_loc_key" entry
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // A plain value takes precedence; only when it is empty is the resource name under
        // "_loc_key" tried.
        String locKey = getString(key.concat("_loc_key"));
        if (!TextUtils.isEmpty(locKey)) {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            // `getIdentifier` returns 0 for an unknown name, which is logged and ends in null.
            if (identifier == 0) {
                String userKey = userFriendlyKey(key.concat("_loc_key"));
                StringBuilder sb = new StringBuilder(String.valueOf(userKey).length() + 49 + key.length());
                sb.append(userKey);
                sb.append(" resource not found: ");
                sb.append(key);
                sb.append(" Default value will be used.");
                Log.w("NotificationParams", sb.toString());
            } else {
                Object[] args = getLocalizationArgsForKey(key);
                if (args == null) {
                    // Without arguments the string is returned unformatted.
                    return resources.getString(identifier);
                }
                try {
                    // A format with more placeholders than arguments throws
                    // `MissingFormatArgumentException`, which is logged and falls through to null.
                    return resources.getString(identifier, args);
                } catch (MissingFormatArgumentException e) {
                    String userKey = userFriendlyKey(key);
                    String argsString = Arrays.toString(args);
                    StringBuilder sb = new StringBuilder(String.valueOf(userKey).length() + 58 + String.valueOf(argsString).length());
                    sb.append("Missing format argument for ");
                    sb.append(userKey);
                    sb.append(": ");
                    sb.append(argsString);
                    sb.append(" Default value will be used.");
                    Log.w("NotificationParams", sb.toString(), e);
                }
            }
        }
        return null;
    }

    @Override // geo.LocationListener
    public final void onLocationUpdate(MapState mapState, int how, String source, Location location) {
        // Same cancel-then-forward steps as `onLocationReceived`, but passes the caller's `how`
        // value in place of 0.
        TaskHandle task = mapState.locationTask;
        if (task != null) {
            try {
                task.cancel();
            } catch (Throwable ignored) {
            }
            mapState.locationTask = null;
        }
        ((LocationSink) target).onLocation(how, location);
    }

    // Falls back from "gcm.n." keys to their "gcm.notification." form
    public final String getString(String key) {
        BaseBundle bundle = (Bundle) target;
        // Only an absent short key triggers the fallback, so a short key holding null or empty
        // text still wins.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String fallbackKey;
            if (!key.startsWith("gcm.n.")) {
                fallbackKey = key;
            } else {
                fallbackKey = key.replace("gcm.n.", "gcm.notification.");
            }
            // The key is swapped only when the long form exists; if neither exists the lookup
            // returns null.
            if (bundle.containsKey(fallbackKey)) {
                key = fallbackKey;
            }
        }
        return bundle.getString(key);
    }

    public final long[] getVibrateTimings() {
        // Needs more than one element; zero or one entry is raised as `JSONException`, logged, and
        // gives null. `optLong` gives 0 for elements that are not numbers.
        JSONArray array = getJSONArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            if (array.length() > 1) {
                long[] timings = new long[array.length()];
                for (int i = 0; i < timings.length; i++) {
                    timings[i] = array.optLong(i);
                }
                return timings;
            }
            throw new JSONException("vibrateTimings have invalid length");
        } catch (JSONException | NumberFormatException unused) {
            String arrayText = String.valueOf(array);
            StringBuilder sb = new StringBuilder(arrayText.length() + 74);
            sb.append("User defined vibrateTimings is invalid: ");
            sb.append(arrayText);
            sb.append(". Skipping setting vibrateTimings.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    public final Bundle paramsForAnalyticsIntent() {
        // Iterates the original's keys while removing from the copy, so the set being iterated is
        // never modified; only "from" and keys starting with "google.c.a." survive.
        Bundle copy = new Bundle((Bundle) target);
        for (String key : ((Bundle) target).keySet()) {
            if (!(key.startsWith("google.c.a.") || key.equals("from"))) {
                copy.remove(key);
            }
        }
        return copy;
    }

    public MultiCallback(Payload payload) {
        this.kind = 12;
        // A null payload fails this check before it is stored.
        Intrinsics.checkNotNull(payload);
        this.target = payload;
    }

    public MultiCallback(Bundle data) {
        this.kind = 15;
        if (data != null) {
            // The copy keeps later changes to the caller's bundle out of every read above; a null
            // bundle throws instead.
            this.target = new Bundle(data);
        } else {
            throw new NullPointerException("data");
        }
    }

    /**
     * Links the output back to this instance, because writeGroup passes that link to the schema
     * when writing a nested message.
     */
    public MultiCallback(CodedOutputStream output) {
        this.kind = 11;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.wrapper = this;
    }

    public MultiCallback(ActionSource mediaActionSender) {
        this.kind = 17;
        // The animator starts at 0 with the same 210 ease-out timing `setValue` uses for a first
        // show, and reports through a handler wrapping this object and the sender.
        this.target = new ChatAnimator(0, new MultiTypeHandler(this, 20, mediaActionSender), AnimUtil.EASE_OUT, 210L);
    }

    public MultiCallback(Observer panelSlideListener) {
        this.kind = 17;
        // Same animator setup, but frame updates go straight to the given observer.
        this.target = new ChatAnimator(0, panelSlideListener, AnimUtil.EASE_OUT, 210L);
    }

    public MultiCallback(Container componentContainer) {
        this.kind = 3;
        // Stores the `Feature` looked up from the container, not the container itself.
        this.target = (Feature) componentContainer.get(Feature.class);
    }

    public MultiCallback(Class interfaceClass) {
        // Stores the class as target with kind 14 through the general constructor.
        this(14, interfaceClass);
    }

    /**
     * API 25 and later use ClipSource, and older releases use MultiTypeHolder.
     */
    public MultiCallback(Uri imageUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new ClipSource(imageUri, clipDescription, linkUri);
        } else {
            this.target = new MultiTypeHolder(imageUri, clipDescription, linkUri, 13, 0);
        }
    }

    /**
     * Type 9 gets the 10-byte header buffer that peekId3Data reads into. Every other type gets an
     * insertion-ordered map, as addMigrations uses.
     */
    public MultiCallback(int type) {
        this.kind = type;
        if (type != 9) {
            this.target = new LinkedHashMap();
        } else {
            this.target = new ParsableByteReader(10);
        }
    }

    @Override // chat.ThemeDescription
    public final int getMainColor() {
        // Both colors come from the palette supplied by `Defaults`; this one uses index 20 and
        // `getAltColor` uses 16.
        return getPalette().getColor(20);
    }

    @Override // chat.ThemeDescription
    public final int getItemType() {
        // `getItemCount` returns this same value.
        return Defaults.itemType(this);
    }

    /**
     * Opens a group with wire type 3; pair it with `writeEndGroup` using the same field number.
     */
    public final void writeStartGroup(int fieldNumber) {
        ((CodedOutputStream) target).writeTag(fieldNumber, 3);
    }

    @Override // chat.ThemeDescription
    public final int getSpanCount() {
        return Defaults.spanCount(this);
    }

    @Override // chat.ThemeDescription
    public final int getHeaderCount() {
        // Fixed values: header count 0, view type 19, counts of 17, 17 and 18, and size 0.
        return 0;
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object value) {
        ((CodedOutputStream) target).writeMessage(fieldNumber, (MessageLite) value, schema);
    }

    public final void writeEndGroup(int fieldNumber) {
        ((CodedOutputStream) target).writeTag(fieldNumber, 4);
    }

    @Override // chat.ThemeDescription
    public final int getViewType() {
        return 19;
    }

    @Override // chat.ThemeDescription
    public final int getAltColor() {
        return getPalette().getColor(16);
    }

    @Override // chat.ThemeDescription
    public final int getDefaultSpan() {
        return Defaults.defaultSpan();
    }

    @Override // chat.ThemeDescription
    public final int getMinCount() {
        return 17;
    }

    @Override // chat.ThemeDescription
    public final int getPadding(boolean header) {
        return Defaults.padding(this, header);
    }

    @Override // chat.ThemeDescription
    public final int getMaxCount() {
        return 18;
    }

    @Override // chat.ThemeDescription
    public final int getRowCount() {
        return 17;
    }

    @Override // futures.Listener
    public final void onResult(Object d) {
        // The result is ignored; the cast only rejects a non-null value that is not `Void`.
        Void n = (Void) d;
    }

    @Override // chat.ThemeDescription
    public final int getItemSpan(boolean header) {
        return Defaults.itemSpan(this, header);
    }

    @Override // chat.ThemeDescription
    public final int getColumnCount(boolean header) {
        return Defaults.columnCount(this, header);
    }

    @Override // chat.ThemeDescription
    public final int getSize(boolean header) {
        return 0;
    }

    @Override // chat.ThemeDescription
    public final Theme createPalette() {
        // Returns null; `getPalette` takes its palette from `Defaults` instead.
        return null;
    }

    @Override // chat.ThemeDescription
    public final int getTotalCount(boolean header) {
        return Defaults.totalCount(this, header);
    }

    @Override // chat.ThemeDescription
    public final Theme getPalette() {
        return Defaults.palette(this);
    }

    @Override // chat.ThemeDescription
    public final long getDuration() {
        // Always passes false to `Defaults.duration`.
        return Defaults.duration(this, false);
    }

    @Override // chat.ThemeDescription
    public final int getItemCount() {
        return Defaults.itemType(this);
    }
}

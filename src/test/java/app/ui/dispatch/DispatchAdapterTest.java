/*
 * Covers DispatchAdapter, one class with many callback methods, where the int given to the
 * constructor selects each method's behaviour. The tests cover several groups of methods.
 * Lifecycle calls fan out to a listener, and dialog checkboxes decide accept results. Kinds supply
 * fonts and strings, and fromBundle rebuilds media-library objects. Codecs are scored by name,
 * extractors and constructors are supplied, and text entities are created. TdApi results are
 * handled, items are filtered, and some small UI callbacks are run. Every check builds a fresh
 * adapter per kind, so no adapter state carries over. AppConfig, toasts and the clipboard are
 * global and may hold values from earlier steps.
 */
package app.ui.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.TypefaceSpan;
import app.config.AppConfig;
import app.media.MediaItem;
import app.theme.ApplyColorView;
import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;
import app.view.ItemContainer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.MediaSourceHolder;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jasonkhew96.pigeongramx.R;
import java.util.ArrayList;
import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    /**
     * One letter per callback lets the whole call order be compared as a single string.
     */
    private static final class Recorder implements LifecycleListener {
        final StringBuilder calls = new StringBuilder();

        public void onActivated() { calls.append('a'); }
        public void onDeactivated() { calls.append('d'); }
        public void onReset() { calls.append('r'); }
        public void onRefreshed() { calls.append('f'); }
        public void onChanged() { calls.append('c'); }
        public void onUpdated() { calls.append('u'); }
    }

    @Test
    public void fansLifecycleEventsOutByKind() {
        Recorder worker = new Recorder();
        // Five kinds produce six letters in order, so one of these kinds fires two lifecycle
        // callbacks.
        for (int kind = 0; kind <= 4; kind++) {
            new DispatchAdapter(kind).invoke(worker);
        }
        assertEquals("adrfcu", worker.calls.toString());
    }

    @Test
    public void acceptsDialogAnswersFromTheCheckedBoxes() {
        ItemHolder holder = new ItemHolder();
        ClickEvent neverAllow = new ClickEvent(12, R.id.btn_neverAllow);
        holder.items.add(neverAllow);
        neverAllow.setSelected(true);
        // Flags are global, so they are zeroed first; kind 10 with neverAllow checked then returns
        // false and leaves them at 128.
        AppConfig.instance().flags = 0;
        assertFalse(new DispatchAdapter(10).accept(new MediaItem(holder), null, true));
        assertEquals(128L, AppConfig.instance().flags);
        ItemHolder boxes = new ItemHolder();
        ClickEvent clearPayment = new ClickEvent(12, R.id.btn_clearPayment);
        boxes.items.add(clearPayment);
        // Under kind 0 an unchecked clearPayment box is accepted. Once checked, accept returns
        // false whatever the last argument is.
        assertTrue(new DispatchAdapter(0).accept(new MediaItem(boxes), null, false));
        clearPayment.setSelected(true);
        assertFalse(new DispatchAdapter(0).accept(new MediaItem(boxes), null, false));
        assertFalse(new DispatchAdapter(0).accept(new MediaItem(boxes), null, true));
    }

    @Test
    public void suppliesFontsAndStringsByKind() {
        assertTrue(new DispatchAdapter(3).getValue() instanceof Typeface);
        // Kind 4 gives a typeface with the italic bit set; kinds 11 and 12 return fixed prompts.
        assertEquals(Typeface.ITALIC, ((Typeface) new DispatchAdapter(4).getValue()).getStyle() & Typeface.ITALIC);
        assertEquals("Continue in English", new DispatchAdapter(11).getValue());
        assertEquals("Continue in your language?", new DispatchAdapter(12).getValue());
    }

    @Test
    public void rebuildsMediaObjectsFromBundles() {
        Bundle adGroup = new Bundle();
        // One ad group at time 5 with count 2 is rebuilt with an empty states array. The content
        // duration, absent from the bundle, reads back as the constant asserted below.
        adGroup.putLong(AdPlaybackState.AdGroup.FIELD_TIME_US, 5L);
        adGroup.putInt(AdPlaybackState.AdGroup.FIELD_COUNT, 2);
        Bundle state = new Bundle();
        ArrayList<Bundle> groups = new ArrayList<>();
        groups.add(adGroup);
        state.putParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS, groups);
        AdPlaybackState playback = (AdPlaybackState) new DispatchAdapter(24).fromBundle(state);
        assertEquals(1, playback.adGroups.length);
        assertEquals(5L, playback.adGroups[0].timeUs);
        assertEquals(2, playback.adGroups[0].count);
        assertEquals(0, playback.adGroups[0].states.length);
        assertEquals(-9223372036854775807L, playback.contentDurationUs);

        Bundle cue = new Bundle();
        cue.putCharSequence(Cue.FIELD_TEXT, "text");
        // The 0.5 line is not kept: with no line type in the bundle, line and lineType come back
        // as the values asserted.
        cue.putFloat(Cue.FIELD_LINE, .5f);
        Cue parsed = (Cue) new DispatchAdapter(26).fromBundle(cue);
        assertEquals("text", parsed.text.toString());
        assertEquals(-3.4028235E38F, parsed.line, 0f);
        assertEquals(Integer.MIN_VALUE, parsed.lineType);

        Bundle override = new Bundle();
        override.putInt(DefaultTrackSelector.SelectionOverride.FIELD_GROUP_INDEX, 1);
        override.putInt(DefaultTrackSelector.SelectionOverride.FIELD_TRACK_TYPE, 2);
        override.putIntArray(DefaultTrackSelector.SelectionOverride.FIELD_TRACKS, new int[]{3});
        // Kind 0 rebuilds a selection override from the bundle. Without the tracks array it throws
        // NullPointerException, and from an empty bundle it throws IllegalArgumentException. Kind
        // 23 turns an empty bundle into a TrackGroupArray with no groups.
        DefaultTrackSelector.SelectionOverride selection = (DefaultTrackSelector.SelectionOverride) new DispatchAdapter(0).fromBundle(override);
        assertArrayEquals(new int[]{3}, selection.tracks);
        override.remove(DefaultTrackSelector.SelectionOverride.FIELD_TRACKS);
        assertThrows(NullPointerException.class, () -> new DispatchAdapter(0).fromBundle(override));
        Bundle empty = new Bundle();
        assertThrows(IllegalArgumentException.class, () -> new DispatchAdapter(0).fromBundle(empty));
        assertEquals(0, ((TrackGroupArray) new DispatchAdapter(23).fromBundle(empty)).groups.length);
    }

    @Test
    public void scoresCodecsByName() {
        // The same codec name scores 1 under kind 18 but 0 under kind 0, so the kind sets the
        // scoring rule.
        assertEquals(1, new DispatchAdapter(18).getScore(new MediaCodecInfo("c2.android.aac.decoder")));
        assertEquals(0, new DispatchAdapter(0).getScore(new MediaCodecInfo("c2.android.aac.decoder")));
        assertEquals(1, new DispatchAdapter(0).getScore(new MediaCodecInfo("OMX.google.mp3.decoder")));
        assertEquals(0, new DispatchAdapter(18).getScore(new MediaCodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));
    }

    @Test
    public void suppliesExtractorsAndExtensionConstructors() throws Exception {
        DispatchAdapter factory = new DispatchAdapter(0);
        // The first extractor is an h4.ContainerExtractor, and the no-argument overload returns a
        // different instance.
        Extractor[] first = factory.createExtractors(Uri.EMPTY, null);
        assertTrue(first[0] instanceof h4.ContainerExtractor);
        assertNotSame(first[0], factory.createExtractors()[0]);
        // Kind 0 has no constructor to give, while kind 1 tries a class lookup that fails.
        assertNull(new DispatchAdapter(0).getConstructor());
        assertThrows(ClassNotFoundException.class, () -> new DispatchAdapter(1).getConstructor());
    }

    @Test
    public void createsTextEntitiesOnlyAtTheTopLevel() {
        // Kind 25 gives a TdApi code entity and kind 15 a TypefaceSpan; kind 21 with 1 as the
        // third argument gives null.
        TdApi.TextEntity code = (TdApi.TextEntity) new DispatchAdapter(25).createEntity(0, 4, 0, "code", true);
        assertTrue(code.type instanceof TdApi.TextEntityTypeCode);
        assertTrue(new DispatchAdapter(15).createEntity(0, 4, 0, "code", true) instanceof TypefaceSpan);
        assertNull(new DispatchAdapter(21).createEntity(0, 4, 1, "code", true));
    }

    @Test
    public void handlesClientResultsByKind() {
        // Kind 0 toasts a fixed text on Ok and the error message on Error, while kind 14 shows its
        // own text for any error.
        new DispatchAdapter(0).onResult(new TdApi.Ok());
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
        new DispatchAdapter(0).onResult(new TdApi.Error(400, "Bad request"));
        assertEquals("Bad request", ShadowToast.getTextOfLatestToast());
        new DispatchAdapter(14).onResult(new TdApi.Error(400, "x"));
        assertEquals("Bot is already in chat", ShadowToast.getTextOfLatestToast());
        TdApi.LanguagePackInfo en = new TdApi.LanguagePackInfo();
        en.id = "en";
        en.isOfficial = true;
        TdApi.LanguagePackInfo beta = new TdApi.LanguagePackInfo();
        beta.id = "xx";
        beta.isOfficial = true;
        beta.isBeta = true;
        TdApi.LanguagePackInfo de = new TdApi.LanguagePackInfo();
        de.id = "de";
        de.isOfficial = true;
        // Kind 1 copies the pack ids to the clipboard quoted and comma-separated, leaving out the
        // beta pack xx.
        new DispatchAdapter(1).onResult(new TdApi.LocalizationTargetInfo(new TdApi.LanguagePackInfo[]{en, beta, de}));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("'en', 'de'", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void filtersItemsByKind() {
        TdApi.Chat chat = new TdApi.Chat();
        // Kind 7 passes a chat only once it is marked as unread.
        assertFalse(new DispatchAdapter(7).test(chat));
        chat.isMarkedAsUnread = true;
        assertTrue(new DispatchAdapter(7).test(chat));
        assertTrue(new DispatchAdapter(17).test(new ClickEvent(1, R.id.btn_privacyRule)));
        assertFalse(new DispatchAdapter(18).test(new ClickEvent(1, R.id.btn_privacyRule)));
        // Kind 0 passes ClickEvent(70, 0) but not ClickEvent(9, 0).
        assertTrue(new DispatchAdapter(0).test(new ClickEvent(70, 0)));
        assertFalse(new DispatchAdapter(0).test(new ClickEvent(9, 0)));
    }

    @Test
    public void runsTheSmallUiCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        ItemContainer container = new ItemContainer(context);
        ApplyColorView colored = new ApplyColorView(context);
        container.addView(colored);
        DispatchAdapter adapter = new DispatchAdapter(0);
        // bindItem sets applyColor on the ApplyColorView inside the container.
        adapter.bindItem(new ClickEvent(1), container, false);
        assertTrue(colored.applyColor);
        RectF rect = new RectF(0, 0, 1, 1);
        // offsetRect moves the rect down while leaving its left edge at 0.
        adapter.offsetRect(rect);
        assertTrue(rect.top > 0 && rect.left == 0);
        assertEquals(42, adapter.resolveViewType(new ClickEvent(42)));
        adapter.showText("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        boolean[] released = {false};
        // release calls the holder's callback, which flips the flag.
        adapter.release(new MediaSourceHolder(() -> released[0] = true));
        assertTrue(released[0]);
    }
}

/*
 * Gathers many small callback implementations into one class: each method either does one fixed
 * thing or switches on the kind value given at construction. The switches cover ExoPlayer bundle
 * decoding, codec scoring, extractor and font lookup, TDLib result handling, item filters and
 * dialog confirmation. Kind is the only state and never changes after construction, so one
 * instance always follows the same branch of each switch. The same number means different things
 * in different methods, and any value a switch does not list falls into that switch's default
 * branch.
 */
package app.ui.dispatch;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import app.callback.UserUtils;
import app.config.AppConfig;
import app.emoji.DensityUtils;
import app.emoji.DrawingUtils;
import app.emoji.ErrorUtils;
import app.emoji.FontUtil;
import app.entity.TextEntityFactory;
import app.function.Measurable;
import app.function.Selectable;
import app.geometry.RectOffsetter;
import lang.ChatSettings;
import app.lang.Filter;
import app.media.MediaItem;
import app.span.SpanProvider;
import app.theme.ApplyColorView;
import app.theme.ThemeApplier;
import app.theme.ThemeItemView;
import app.ui.decor.ClickEvent;
import app.ui.decor.ItemBinder;
import app.ui.decor.ItemHolder;
import app.view.ItemContainer;
import app.widget.ItemAcceptor;
import app.widget.ViewConstants;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ext.flac.FlacExtractor;
import com.google.android.exoplayer2.ext.flac.FlacLibrary;
import com.google.android.exoplayer2.extractor.ExtensionConstructorSupplier;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.MediaSourceHolder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerEvent;
import com.google.android.exoplayer2.util.ReleaseCallback;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import com.jasonkhew96.pigeongramx.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

import org.drinkless.tdlib.TdApi;

/**
 * Shared implementation of many small callbacks; {@link #kind} selects which behaviour applies.
 */
public final class DispatchAdapter implements ReleaseCallback, org.drinkless.tdlib.Client.ResultHandler, Measurable, Selectable, ThemeApplier, ViewConstants, TextEntityFactory, Filter, ItemAcceptor, ItemBinder, SpanProvider, ExtractorsFactory, ExtensionConstructorSupplier, RectOffsetter, MediaCodecUtil.ScoreProvider, ListenerEvent, Bundleable.Creator {
    /**
     * Chooses the branch in every switching method. Kind 0, for example, means the onActivated
     * call in invoke, report-result handling in onResult and the FLAC lookup in getConstructor, so
     * an instance is only meaningful for the interface it is handed out as.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Releases the mediaSource field of the MediaSourceHolder passed in.
     */
    @Override
    public final void release(Object obj) {
        ((MediaSourceHolder) obj).mediaSource.release();
    }

    /**
     * Forwards one event to a LifecycleListener. Kinds 0 to 3 each call a single method, and any
     * other kind calls two methods.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((LifecycleListener) obj).onActivated();
                return;
            case 1:
                ((LifecycleListener) obj).onDeactivated();
                return;
            case 2:
                ((LifecycleListener) obj).onReset();
                return;
            case 3:
                ((LifecycleListener) obj).onRefreshed();
                return;
            default:
                // The default branch calls onChanged before onUpdated, so a listener can rely on
                // that order within one event.
                LifecycleListener listener = (LifecycleListener) obj;
                listener.onChanged();
                listener.onUpdated();
                return;
        }
    }

    /**
     * Decides whether a dialog result is accepted. Kind 10 only records a choice and always
     * returns false. Every other kind returns true only for an unconfirmed result in which neither
     * clear option is checked.
     */
    @Override
    public final boolean accept(MediaItem mediaItem, View view, boolean confirmed) {
        boolean result = false;
        switch (this.kind) {
            case 10:
                if (confirmed) {
                    // indexOfItemById returns the -1 passed as default when the button is absent,
                    // and the next check guards items.get against that index.
                    int index = ((ItemHolder) mediaItem.adapter).indexOfItemById(R.id.btn_neverAllow, -1);
                    if (index != -1 && ((ClickEvent) ((ItemHolder) mediaItem.adapter).items.get(index)).isSelected()) {
                        // The flag is set only when the dialog was confirmed with the never-allow
                        // entry selected. Cancelling leaves the configuration untouched.
                        AppConfig.instance().setFlag(128L);
                    }
                }
                return false;
            default:
                if (!confirmed) {
                    // SparseIntArray.get returns 0 for a missing key, so an option counts as
                    // checked only when its stored result equals its own id.
                    SparseIntArray results = ((ItemHolder) mediaItem.adapter).getCheckedResults();
                    boolean clearShipping = results.get(R.id.btn_clearShipping) == R.id.btn_clearShipping;
                    boolean clearPayment = results.get(R.id.btn_clearPayment) == R.id.btn_clearPayment;
                    // Example: an unconfirmed result with only the shipping box checked makes
                    // clearShipping true, so result stays false. A confirmed result skips this
                    // block and also returns false.
                    if (!clearPayment && !clearShipping) {
                        result = true;
                    }
                }
                return result;
        }
    }

    /**
     * Each call builds a new one-element array, so callers never share extractor instances.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[]{new h4.ContainerExtractor()};
    }

    /**
     * Kinds 1 to 5 return a Typeface, kind 11 and every other kind return a localized string. When
     * FontUtil.systemFonts is off, the typeface kinds skip FontUtil.load and return the platform
     * face directly.
     */
    @Override
    public final Object getValue() {
        Typeface typeface = null;
        switch (this.kind) {
            case 1:
                return FontUtil.systemFonts ? FontUtil.load("sans-serif", Typeface.NORMAL, Typeface.DEFAULT) : Typeface.DEFAULT;
            case 2: {
                Typeface bold;
                if (FontUtil.systemFonts) {
                    // This first lookup passes null as its last argument, which is why a null
                    // result has to be handled below.
                    bold = FontUtil.load("sans-serif-light", Typeface.BOLD, null);
                    if (bold == null) {
                        // The medium family in normal style is tried only when the light bold
                        // lookup returned null.
                        bold = FontUtil.load("sans-serif-medium", Typeface.NORMAL, Typeface.DEFAULT_BOLD);
                    }
                } else {
                    bold = Typeface.DEFAULT_BOLD;
                }
                return bold;
            }
            case 3:
                return FontUtil.systemFonts ? FontUtil.load("sans-serif", Typeface.BOLD, Typeface.DEFAULT_BOLD) : Typeface.DEFAULT_BOLD;
            case 4:
                return FontUtil.systemFonts ? FontUtil.load("sans-serif", Typeface.ITALIC, Typeface.defaultFromStyle(Typeface.ITALIC)) : Typeface.defaultFromStyle(Typeface.ITALIC);
            case 5:
                // When monospace is disabled, typeface keeps its initial null, so kind 5 can
                // return null and callers must handle that.
                if (!FontUtil.monospaceDisabled) {
                    Typeface monospace;
                    if (FontUtil.systemMonospace) {
                        monospace = FontUtil.load("monospace", Typeface.NORMAL, Typeface.MONOSPACE);
                    } else {
                        monospace = Typeface.MONOSPACE;
                    }
                    // Only report a monospace face that differs from the default one
                    if (monospace == null || !monospace.equals(FontUtil.getDefault())) {
                        typeface = monospace;
                    }
                }
                return typeface;
            case 11:
                return ChatSettings.getString(R.string.language_continueInLanguage);
            default:
                return ChatSettings.getString(R.string.language_continueInLanguagePopupText);
        }
    }

    /**
     * options and index are not stored or read. Only kind is kept, so this behaves like the
     * one-argument constructor.
     */
    public DispatchAdapter(DispatchOptions options, int index, int kind) {
        this.kind = kind;
    }

    /**
     * Rebuilds a player object from a Bundle: kind 22 gives a TrackGroup, 23 a TrackGroupArray, 24
     * an AdPlaybackState, 25 an AdGroup, 26 a Cue, and every other kind a SelectionOverride.
     * Absent keys mostly fall back to defaults, but the default branch throws on absent values.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 22: {
                ArrayList list = bundle.getParcelableArrayList(TrackGroup.FIELD_FORMATS);
                ImmutableList formats;
                // A missing list gives the empty ImmutableList.of() format list, and a missing id becomes "".
                if (list == null) {
                    formats = ImmutableList.of();
                } else {
                    formats = BundleableUtil.fromBundleList(Format.CREATOR, list);
                }
                String id = bundle.getString(TrackGroup.FIELD_ID, "");
                // The format list is copied into an array because this TrackGroup constructor
                // takes a Format array.
                return new TrackGroup(id, (Format[]) formats.toArray(new Format[0]));
            }
            case 23: {
                ArrayList list = bundle.getParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS);
                // An absent list yields a TrackGroupArray built with no groups rather than null.
                return list == null ? new TrackGroupArray()
                        : new TrackGroupArray((TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, list).toArray(new TrackGroup[0]));
            }
            case 24: {
                ArrayList list = bundle.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS);
                AdPlaybackState.AdGroup[] groups;
                if (list == null) {
                    groups = new AdPlaybackState.AdGroup[0];
                } else {
                    // Each element is itself a Bundle decoded through AdGroup.CREATOR, so the
                    // order of ad groups is kept.
                    groups = new AdPlaybackState.AdGroup[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        groups[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) list.get(i));
                    }
                }
                long resumePosition = bundle.getLong(AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L);
                // This default equals Long.MIN_VALUE + 1 and is used only when the duration key is
                // absent.
                long duration = bundle.getLong(AdPlaybackState.FIELD_CONTENT_DURATION_US, -9223372036854775807L);
                int removedCount = bundle.getInt(AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0);
                return new AdPlaybackState(groups, resumePosition, duration, removedCount);
            }
            case 25: {
                // Bundle.getLong and getInt return 0 for absent keys, so time and the counts
                // silently become 0. The nullable arrays are replaced by empty ones at
                // construction.
                long time = bundle.getLong(AdPlaybackState.AdGroup.FIELD_TIME_US);
                int count = bundle.getInt(AdPlaybackState.AdGroup.FIELD_COUNT);
                int originalCount = bundle.getInt(AdPlaybackState.AdGroup.FIELD_ORIGINAL_COUNT);
                ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.FIELD_URIS);
                int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.FIELD_STATES);
                long[] durations = bundle.getLongArray(AdPlaybackState.AdGroup.FIELD_DURATIONS_US);
                long resumeOffset = bundle.getLong(AdPlaybackState.AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                boolean serverSide = bundle.getBoolean(AdPlaybackState.AdGroup.FIELD_IS_SERVER_SIDE_INSERTED);
                return new AdPlaybackState.AdGroup(time, count, originalCount, states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durations == null ? new long[0] : durations, resumeOffset, serverSide);
            }
            case 26: {
                CharSequence text = bundle.getCharSequence(Cue.FIELD_TEXT);
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP);
                String lineKey = Cue.FIELD_LINE;
                float line;
                int lineType;
                // line and lineType are read only as a pair: if either key is absent, both take
                // the defaults -3.4028235E38F, which is -Float.MAX_VALUE, and Integer.MIN_VALUE.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = Cue.FIELD_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    } else {
                        line = -3.4028235E38F;
                        lineType = Integer.MIN_VALUE;
                    }
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                String lineAnchorKey = Cue.FIELD_LINE_ANCHOR;
                // Each optional scalar below uses containsKey, so a stored value of 0 is kept and
                // not mistaken for absence.
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = Cue.FIELD_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38F;
                String positionAnchorKey = Cue.FIELD_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String sizeValueKey = Cue.FIELD_TEXT_SIZE;
                int sizeType;
                float sizeValue;
                // Text size follows the same pair rule as line, so a size value without its type
                // is dropped.
                if (bundle.containsKey(sizeValueKey)) {
                    String sizeTypeKey = Cue.FIELD_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(sizeTypeKey)) {
                        sizeValue = bundle.getFloat(sizeValueKey);
                        sizeType = bundle.getInt(sizeTypeKey);
                    } else {
                        sizeType = Integer.MIN_VALUE;
                        sizeValue = -3.4028235E38F;
                    }
                } else {
                    sizeType = Integer.MIN_VALUE;
                    sizeValue = -3.4028235E38F;
                }
                String sizeKey = Cue.FIELD_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38F;
                String bitmapHeightKey = Cue.FIELD_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38F;
                String colorKey = Cue.FIELD_WINDOW_COLOR;
                int color;
                boolean hasColor;
                if (bundle.containsKey(colorKey)) {
                    color = bundle.getInt(colorKey);
                    hasColor = true;
                } else {
                    hasColor = false;
                    color = Color.BLACK;
                }
                // colorSet is true only when the FIELD_WINDOW_COLOR_SET flag is true and a colour was actually stored;
                // without a stored colour the default -16777216 (0xFF000000) is passed with
                // colorSet false.
                boolean colorSet = !bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false) ? false : hasColor;
                String verticalTypeKey = Cue.FIELD_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shearKey = Cue.FIELD_SHEAR_DEGREES;
                // Shear alone defaults to 0.0F instead of -3.4028235E38F.
                float shear = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0F;
                // The arguments are positional and sizeType precedes sizeValue, so any new field
                // must be inserted at the matching constructor position.
                return new Cue(text, alignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, sizeType, sizeValue, size, bitmapHeight, colorSet, color, verticalType, shear);
            }
            default: {
                // The -1 defaults make checkArgument fail when the group index or track type is
                // absent or negative.
                int groupIndex = bundle.getInt(DefaultTrackSelector.SelectionOverride.FIELD_GROUP_INDEX, -1);
                int[] tracks = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.FIELD_TRACKS);
                int type = bundle.getInt(DefaultTrackSelector.SelectionOverride.FIELD_TRACK_TYPE, -1);
                DrawingUtils.checkArgument(groupIndex >= 0 && type >= 0);
                // Calling getClass on a null tracks array throws NullPointerException, so an
                // absent track list is rejected before the override is built.
                tracks.getClass();
                return new DefaultTrackSelector.SelectionOverride(groupIndex, type, tracks);
            }
        }
    }

    /**
     * Ranks a MediaCodecInfo by its name. Kind 18 is described below, and every other kind scores
     * only names starting with "OMX.google".
     */
    @Override
    public final int getScore(Object obj) {
        switch (this.kind) {
            case 18: {
                MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
                String name = codecInfo.name;
                // Scores decoders by name: 1 for names starting with "OMX.google" or "c2.android",
                // -1 for "OMX.MTK.AUDIO.DECODER.RAW" while Util.SDK_INT is below 26, and 0 otherwise.
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? Util.SDK_INT < Build.VERSION_CODES.O && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            // Example: "OMX.google.aac.decoder" scores 1 here, while "c2.android.aac.decoder"
            // scores 0, unlike kind 18, where it scores 1.
            default: {
                MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    /**
     * Every branch returns an entity only at level 0 and null otherwise. start, end and
     * charSequence are ignored. Kinds 15 and 21 build through ChatSettings, and kind 25 and every
     * other kind build a TextEntityTypeCode entity through UserUtils.
     */
    @Override
    public final Object createEntity(int start, int end, int level, CharSequence charSequence, boolean enabled) {
        switch (this.kind) {
            case 15:
                return level == 0 ? ChatSettings.newEntity(enabled) : null;
            case 21:
                return level == 0 ? ChatSettings.newEntity(enabled) : null;
            case 25:
                return level == 0 ? UserUtils.newEntity(new TdApi.TextEntityTypeCode(), enabled) : null;
            default:
                return level == 0 ? UserUtils.newEntity(new TdApi.TextEntityTypeCode(), enabled) : null;
        }
    }

    /**
     * Handles a TDLib reply according to kind. Kind 9 ignores every reply, and the other branches
     * show a message or copy text.
     */
    @Override
    public final void onResult(TdApi.Object object) {
        switch (this.kind) {
            case 0:
                int constructor = object.getConstructor();
                // For kind 0, an Error is shown through ErrorUtils.showError and an Ok shows a
                // short confirmation. Any other reply type is ignored.
                if (constructor != TdApi.Error.CONSTRUCTOR) {
                    if (constructor == TdApi.Ok.CONSTRUCTOR) {
                        ErrorUtils.showString(R.string.ReportChatSent, Toast.LENGTH_SHORT);
                        return;
                    }
                    return;
                }
                ErrorUtils.showError(object);
                return;
            case 9:
                return;
            case 14:
                // Kind 14 shows its fixed message for any reply that is not Ok, including errors
                // of other causes.
                if (object.getConstructor() != TdApi.Ok.CONSTRUCTOR) {
                    ErrorUtils.showText(Toast.LENGTH_SHORT, "Bot is already in chat");
                    return;
                }
                return;
            default:
                // The default branch acts only on LocalizationTargetInfo replies.
                if (!(object instanceof TdApi.LocalizationTargetInfo)) {
                    return;
                }
                TdApi.LocalizationTargetInfo localizationTargetInfo = (TdApi.LocalizationTargetInfo) object;
                StringBuilder sb = new StringBuilder();
                for (TdApi.LanguagePackInfo languagePackInfo : localizationTargetInfo.languagePacks) {
                    // Only official, non-beta packs are listed. Example: an official "en" and a
                    // beta "de" produce "'en'". With no matching packs, an empty string is copied.
                    if (!languagePackInfo.isBeta && languagePackInfo.isOfficial) {
                        // The separator goes only before the second and later entries, so the text
                        // has no leading or trailing comma.
                        if (sb.length() > 0) {
                            sb.append(", ");
                        }
                        sb.append("'");
                        sb.append(languagePackInfo.id);
                        sb.append("'");
                    }
                }
                ErrorUtils.copyText(R.string.CopiedText, sb.toString());
                return;
        }
    }

    /**
     * Supplies an extractor constructor found by reflection. Reflection failures are not caught
     * here and reach the caller.
     */
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 0: {
                // isAvailable is invoked as a static method with a null receiver.
                // Boolean.TRUE.equals gives false for a null result, so kind 0 returns null unless
                // the library reports it is available.
                return Boolean.TRUE.equals(FlacLibrary.class.getMethod("isAvailable")
                        .invoke(null))
                        ? FlacExtractor.class.asSubclass(Extractor.class)
                        .getConstructor(int.class) : null;
            }
            default:
                // Loads the extractor by name, so ClassNotFoundException is thrown when the class
                // is absent. asSubclass fails if the class is not an Extractor.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class).getConstructor();
        }
    }

    /**
     * Kind 6 accepts everything. Kind 7 takes a Chat, and the other kinds take a ClickEvent and
     * test its id or view type.
     */
    @Override
    public final boolean test(Object obj) {
        boolean matches = false;
        switch (this.kind) {
            case 6:
                return true;
            case 7:
                TdApi.Chat chat = (TdApi.Chat) obj;
                // A chat passes when it has unread messages or is marked unread. For example,
                // unreadCount 0 with isMarkedAsUnread true returns true.
                if (chat.unreadCount <= 0) {
                    if (chat.isMarkedAsUnread) {
                        return true;
                    }
                    return false;
                }
                return true;
            case 17:
                // Kind 17 accepts the ids text_title, btn_newContact and btn_privacyRule and
                // rejects every other id.
                int id = ((ClickEvent) obj).id;
                if (id != R.id.text_title && id != R.id.btn_newContact) {
                    if (id != R.id.text_title) {
                        if (id != R.id.btn_privacyRule) {
                            return false;
                        }
                        return true;
                    }
                    return true;
                }
                return true;
            case 18:
                if (((ClickEvent) obj).id != R.id.text_title) {
                    return false;
                }
                return true;
            case 19:
                if (((ClickEvent) obj).id != R.id.text_title) {
                    return false;
                }
                return true;
            case 20:
                if (((ClickEvent) obj).id != R.id.btn_privacyRule) {
                    return false;
                }
                return true;
            default:
                // The default branch matches only view types 8 and 70.
                int viewType = ((ClickEvent) obj).viewType;
                if (viewType == 8 || viewType == 70) {
                    matches = true;
                }
                return matches;
        }
    }

    /**
     * Ignores the event and isUpdate. The container's first child must be an ApplyColorView, or
     * the cast throws ClassCastException.
     */
    @Override
    public final void bindItem(ClickEvent clickEvent, ItemContainer itemContainer, boolean isUpdate) {
        ((ApplyColorView) itemContainer.getChildAt(0)).setApplyColor(true);
    }

    /**
     * Every theme item view is accepted, whatever its type.
     */
    @Override
    public final boolean shouldApply(ThemeItemView themeItemView) {
        return true;
    }

    /**
     * Moves the rectangle 10 dp down after DensityUtils.dp converts the value, and leaves its
     * horizontal position unchanged.
     */
    @Override
    public final void offsetRect(RectF rectF) {
        rectF.offset(0.0f, DensityUtils.dp(10.0f));
    }

    /**
     * uri and map are not used; every call gets a fresh array from createExtractors().
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Delegates to ItemHolder.viewTypeOf, so view types stay consistent with the holder.
     */
    @Override
    public final int resolveViewType(ClickEvent clickEvent) {
        return ItemHolder.viewTypeOf(clickEvent);
    }

    /**
     * Uses the long toast duration, while the onResult branches use the short one.
     */
    @Override
    public final void showText(String str) {
        ErrorUtils.showText(Toast.LENGTH_LONG, str);
    }
}

/*
 * Gathers unrelated helpers into one final class whose objects implement many callback, theme,
 * media and registry interfaces at once. The int kind field, set by the constructors, picks the
 * branch most instance methods take, so one instance answers differently depending on which value
 * it was built with. Media work flows through create, which builds a MediaCodec with createCodec,
 * configures and starts it, while convert and stretch move 16-bit PCM between ShortBuffers and
 * dequeueOutputFormat and isFormatComplete inspect codec output formats. The static helpers stand
 * alone: they parse HTTP protocol names and status lines, map library file names, build a
 * name-to-id map and an id set from 1 to 387, and cache a database wrapper in a reference holder.
 * The only shared state is the static instance, which initInstance fills once, plus each object's
 * own kind.
 */
package app.detection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One class serves many interfaces, and kind picks the behavior. The extractor calls work only
 * for 0; convert dispatches by rate for 9; select has its own path for 25 and get for 19; the
 * color methods differ for 3 to 7. Any other value takes each method's default branch, and for the
 * extractor calls that branch throws UnsupportedOperationException.
 */
public final class MediaSupport
        implements menu.MenuCallbacks, view.HostListener, session.ItemRequestHandler, codecs.CodecAdapterFactory,
        modules.ModuleSelectionPolicy, theme.TextColorSet, theme.IconColorSet, theme.LinkColorSet,
        theme.BackgroundColorSet, registry.RegistrarProcessor, resample.SampleRateConverter,
        stretch.SampleStretcher, extractor.OutputSink, javax.inject.Provider {

    /**
     * Shared kind-0 object; it stays null until initInstance runs. It is public and assignable, so
     * code outside this class can replace it.
     */
    public static MediaSupport instance;

    /**
     * Chooses the branch in most instance methods. It is public and not final, so changing it
     * later changes the path every following call takes; values with no case in a method go to
     * that method's default branch.
     */
    public int kind;

    /**
     * Kind 15 has no branch of its own, so every method takes its default path.
     */
    public MediaSupport() {
        this.kind = 15;
    }

    /**
     * Stores kind without checking it. A value that no method has a case for, such as 15, behaves
     * exactly like the no-argument constructor.
     */
    public MediaSupport(int kind) {
        this.kind = kind;
    }

    // Only kinds 1 and 2 are kept; any other value falls back to 0.
    public MediaSupport(int kind, int extra) {
        // extra is never read. Example: (2, 99) gives kind 2 and (9, 0) gives kind 0, so this
        // constructor cannot produce kind 9, 19, 25 or any of 3 to 7.
        this(kind == 1 ? 1 : kind == 2 ? 2 : 0);
    }

    /**
     * Creates the shared kind-0 instance at most once. synchronized keeps concurrent first
     * calls from building two.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            // Kind 0 is the only kind whose finishTracks, setSeekIndex and openTrack return
            // instead of throwing, so the shared instance can act as an output sink that drops
            // everything it is given.
            instance = new MediaSupport(0);
        }
    }

    /**
     * Returns null for every kind; kind is not consulted.
     */
    @Override
    public final util.ColorSource customColorSource() {
        return null;
    }

    /**
     * Does nothing for any kind; the host is not stored.
     */
    @Override
    public final void onHostAttached(view.Host host) {
    }

    /**
     * Kind 0 accepts the end of tracks and does nothing; any other kind throws.
     */
    @Override
    public final void finishTracks() {
        switch (this.kind) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * No-op for every kind; neither the model nor allClosed is read.
     */
    @Override
    public final void onMenuClosed(menu.MenuModel model, boolean allClosed) {
    }

    /**
     * Kind 0 ignores the seek index; any other kind throws.
     */
    @Override
    public final void setSeekIndex(extractor.SeekIndex seekIndex) {
        switch (this.kind) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * No-op for every kind; the state value is dropped.
     */
    @Override
    public final void onStateChanged(int state) {
    }

    /**
     * Reports false for every kind and does not touch the model.
     */
    @Override
    public final boolean onSubMenuOpened(menu.MenuModel model) {
        return false;
    }

    /**
     * Builds an adapter in three traced steps: createCodec makes the codec by name, configure
     * applies the setup's format, surface and crypto, and start moves it to the running state. If
     * any step throws, the partly built codec is released and the same exception is rethrown, so a
     * failed call leaves no codec behind. Kind is not consulted.
     */
    @Override
    public final codecs.CodecAdapter create(codecs.CodecSetup setup) throws IOException {
        // Stays null until createCodec returns, so a failure inside createCodec skips the release
        // below because there is nothing to free.
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(setup);
            util.TraceSections.beginTrace("configureCodec");
            // Flags 0 leaves MediaCodec.CONFIGURE_FLAG_ENCODE unset, so the codec is configured as
            // a decoder.
            mediaCodec.configure(setup.format, setup.surface, setup.crypto, 0);
            util.TraceSections.endTrace();
            util.TraceSections.beginTrace("startCodec");
            // start must follow configure; MediaCodec throws IllegalStateException when started
            // before it is configured.
            mediaCodec.start();
            util.TraceSections.endTrace();
            // The started codec is handed to a new DirectCodecAdapter and is not released here.
            return new codecs.DirectCodecAdapter(mediaCodec);
        } catch (IOException | RuntimeException e) {
            // Frees the codec's native resources. The multi-catch covers the checked IOException
            // and unchecked failures such as IllegalStateException or IllegalArgumentException
            // from configure.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            // Rethrows the caught exception unchanged, so callers see the original type and
            // message.
            throw e;
        }
    }

    /**
     * Pass-through stretch: copies every remaining input sample to output unchanged. Kind and
     * channels are ignored.
     */
    @Override
    public final void stretch(ShortBuffer input, ShortBuffer output, int channels) {
        // Copies only when output has room for everything left in input; equal counts are allowed.
        // Example: 480 shorts remaining in input and 1024 free in output copies 480 and advances
        // both positions by 480.
        if (input.remaining() <= output.remaining()) {
            output.put(input);
            return;
        }
        // Reached when input has more remaining than output can take; nothing is copied and both
        // positions stay where they were.
        throw new IllegalArgumentException("Illegal use of PassThroughAudioStretcher");
    }

    /**
     * Picks between a local and a remote module version and records both in the result. choice is
     * set to -1 when the local version is taken, 1 when the remote one is taken, and 0 on the
     * default path when neither side has a version.
     */
    @Override
    public final selection.ModuleSelection select(Context context, String moduleId, modules.ModuleVersions versions) {
        switch (this.kind) {
            // Kind 25 takes any nonzero local version at once with -1, without asking for a remote
            // version. Only when local is 0 is remote queried, with true, giving 1 if nonzero. If
            // both are 0, choice keeps whatever new ModuleSelection(3) left in it.
            case 25: {
                selection.ModuleSelection result = new selection.ModuleSelection(3);
                if ((result.localVersion = versions.localVersion(context, moduleId)) != 0) {
                    result.choice = -1;
                } else if ((result.remoteVersion = versions.remoteVersion(context, moduleId, true)) != 0) {
                    result.choice = 1;
                }
                return result;
            }
            default: {
                selection.ModuleSelection result = new selection.ModuleSelection(3);
                // The default path always queries both sides; the boolean passed to remoteVersion
                // is false when a local version exists and true when it does not.
                int localVersion = result.localVersion = versions.localVersion(context, moduleId);
                int preferredVersion = 0;
                int remoteVersion;
                if (localVersion != 0) {
                    remoteVersion = versions.remoteVersion(context, moduleId, false);
                    result.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = versions.remoteVersion(context, moduleId, true);
                    result.remoteVersion = remoteVersion;
                }
                // Reads back the stored local version, which equals localVersion above.
                int storedLocal = result.localVersion;
                if (storedLocal == 0) {
                    // Neither side has a version, so choice is 0 and no comparison is made.
                    if (remoteVersion == 0) {
                        result.choice = 0;
                        return result;
                    }
                } else {
                    preferredVersion = storedLocal;
                }
                // Ties go to local. Example: local 5 and remote 5 give -1; local 5 and remote 7
                // give 1; local 0 and remote 3 compare 0 against 3 and give 1.
                if (preferredVersion >= remoteVersion) {
                    result.choice = -1;
                } else {
                    result.choice = 1;
                }
                return result;
            }
        }
    }

    /**
     * Returns a new list with one entry per registrar component, in the same order. A component
     * with a name is rebuilt with every field copied except the factory, which becomes a
     * NamedFactory built from the original component and its name; a component without a name is
     * added unchanged. Kind is not consulted.
     */
    @Override
    public final List process(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        for (Object entry : registrar.getComponents()) {
            // The cast throws ClassCastException if getComponents yields anything other than
            // ComponentSpec.
            registry.ComponentSpec component = (registry.ComponentSpec) entry;
            String name = component.name;
            if (name != null) {
                factories.NamedFactory factory = new factories.NamedFactory(1, component, name);
                component = new registry.ComponentSpec(name, component.providedTypes, component.dependencies,
                        component.instantiation, component.type, factory, component.events);
            }
            list.add(component);
        }
        return list;
    }

    /**
     * Resamples interleaved 16-bit PCM from inputRate to outputRate, reading all of input's
     * remaining shorts into output. Kind 9 dispatches to the two shared converters by direction;
     * every other kind runs the inline upsampler, which accepts only outputRate at least inputRate
     * and 1 or 2 channels.
     */
    @Override
    public final void convert(ShortBuffer input, int inputRate, ShortBuffer output, int outputRate, int channels) {
        switch (this.kind) {
            case 9:
                // Kind 9 picks by direction: a lower input rate goes to UPSAMPLING, a higher one
                // to DOWNSAMPLING, and equal rates copy straight through.
                if (inputRate < outputRate) {
                    resample.SampleRateConverter.UPSAMPLING.convert(input, inputRate, output, outputRate, channels);
                } else if (inputRate > outputRate) {
                    resample.SampleRateConverter.DOWNSAMPLING.convert(input, inputRate, output, outputRate, channels);
                } else {
                    if (inputRate != outputRate) {
                        throw new IllegalArgumentException("Illegal use of PassThroughAudioResampler");
                    }
                    // Equal rates copy unchanged; put throws BufferOverflowException when output
                    // has less room than input has remaining.
                    output.put(input);
                }
                return;
            default: {
                // Equal rates pass this check and give an exact copy, since fillSamples then comes
                // out as 0.
                if (inputRate > outputRate) {
                    throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler");
                }
                if (channels != 1 && channels != 2) {
                    throw new IllegalArgumentException(
                            strings.Concat.withNumber("Illegal use of UpsampleAudioResampler. Channels:", channels));
                }
                // Counts frames, not shorts: in stereo, 960 remaining shorts are 480 frames. An
                // odd short left over in stereo is not counted and stays unread in input.
                int inputSamples = input.remaining() / channels;
                // Extra frames needed to reach the output rate, rounded up. Example: 32000 to
                // 48000 with 320 input frames gives ceil(1.5 * 320) - 320 = 160 fill frames; 22050
                // to 44100 with 441 frames gives ceil(2.0 * 441) - 441 = 441.
                int fillSamples = (int) Math.ceil((double) outputRate / inputRate * inputSamples) - inputSamples;
                float inputTotal = inputSamples;
                // Both ratios start at 1 because each is a count divided by itself. A zero count
                // would make its ratio NaN; with no fill frames the input side takes every step.
                float inputRatio = inputTotal / inputTotal;
                float fillTotal = fillSamples;
                float fillRatio = fillTotal / fillTotal;
                // Spreads the extra frames evenly by repeating the last written frame between input frames.
                while (inputSamples > 0) {
                    // Each step writes from whichever side has the larger share still left, so
                    // fill frames are spread between input frames. Example: 32000 to 48000 with
                    // frames A and B gives 1 fill frame; both ratios start at 1, so A is written,
                    // input ratio drops to 0.5, then a fill copies A and fill ratio drops to 0,
                    // then B is written because no fill is left. Output is A, A, B.
                    if (inputRatio >= fillRatio || fillSamples == 0) {
                        output.put(input.get());
                        if (channels == 2) {
                            output.put(input.get());
                        }
                        inputSamples--;
                        // Share of input frames still unwritten, falling from 1 toward 0.
                        inputRatio = inputSamples / inputTotal;
                        continue;
                    }
                    // Fill step: reads back the frame written one frame earlier in output with
                    // absolute gets, which do not move position, and appends it again. For stereo
                    // the second get comes after the first put has advanced position by one, so it
                    // reads the right sample of the same frame. The first step always writes
                    // input, so output already holds a frame to copy.
                    output.put(output.get(output.position() - channels));
                    if (channels == 2) {
                        output.put(output.get(output.position() - channels));
                    }
                    fillSamples--;
                    // Share of fill frames still unwritten, falling from 1 toward 0.
                    fillRatio = fillSamples / fillTotal;
                }
                return;
            }
        }
    }

    /**
     * Kind 0 gives each call a new DiscardingTrackSink, whatever the id and type.
     */
    @Override
    public final extractor.TrackSink openTrack(int id, int type) {
        switch (this.kind) {
            case 0:
                return new extractor.DiscardingTrackSink();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * All branches make the same Theme call with this instance, so the result does not depend on
     * kind. colorSource, outlineColor, colorSetKey, linkColor and clickableTextColor follow the
     * same pattern.
     */
    @Override
    public final int textColor() {
        switch (this.kind) {
            case 3:
                return app.palette.Theme.textColor(this);
            case 4:
                return app.palette.Theme.textColor(this);
            case 5:
                return app.palette.Theme.textColor(this);
            case 6:
                return app.palette.Theme.textColor(this);
            case 7:
                return app.palette.Theme.textColor(this);
            default:
                return app.palette.Theme.textColor(this);
        }
    }

    @Override
    public final util.ColorSource colorSource() {
        switch (this.kind) {
            case 3:
                return app.palette.Theme.colorSource(this);
            case 4:
                return app.palette.Theme.colorSource(this);
            case 5:
                return app.palette.Theme.colorSource(this);
            case 6:
                return app.palette.Theme.colorSource(this);
            case 7:
                return app.palette.Theme.colorSource(this);
            default:
                return app.palette.Theme.colorSource(this);
        }
    }

    /**
     * Kind 5 reuses textColorId (313), so changing that id moves this one with it. Kinds 6
     * and 7 share 33.
     */
    @Override
    public final int iconColorId() {
        switch (this.kind) {
            case 3:
                return 246;
            case 4:
                return 261;
            case 5:
                return textColorId();
            case 6:
            case 7:
                return 33;
            default:
                return 37;
        }
    }

    /**
     * Plain constants: the id depends only on kind, unlike textColor, which goes through Theme.
     */
    @Override
    public final int textColorId() {
        switch (this.kind) {
            case 3:
                return 248;
            case 4:
                return 263;
            case 5:
                return 313;
            case 6:
            case 7:
                return 21;
            default:
                return 26;
        }
    }

    @Override
    public final int outlineColor(boolean pressed) {
        switch (this.kind) {
            case 3:
                return app.palette.Theme.outlineColor(this, pressed);
            case 4:
                return app.palette.Theme.outlineColor(this, pressed);
            case 5:
                return app.palette.Theme.outlineColor(this, pressed);
            case 6:
                return app.palette.Theme.outlineColor(this, pressed);
            case 7:
                return app.palette.Theme.outlineColor(this, pressed);
            default:
                return app.palette.Theme.outlineColor(this, pressed);
        }
    }

    /**
     * Every branch passes false as the second Theme argument; no path in this class passes true.
     */
    @Override
    public final long colorSetKey() {
        switch (this.kind) {
            case 3:
                return app.palette.Theme.colorSetKey(this, false);
            case 4:
                return app.palette.Theme.colorSetKey(this, false);
            case 5:
                return app.palette.Theme.colorSetKey(this, false);
            case 6:
                return app.palette.Theme.colorSetKey(this, false);
            case 7:
                return app.palette.Theme.colorSetKey(this, false);
            default:
                return app.palette.Theme.colorSetKey(this, false);
        }
    }

    /**
     * Only kind 5 uses the code background; every other kind uses the plain one.
     */
    @Override
    public final int backgroundColor() {
        switch (this.kind) {
            case 3:
                return app.palette.Theme.plainBackgroundColor();
            case 4:
                return app.palette.Theme.plainBackgroundColor();
            case 5:
                return app.palette.Theme.codeBackgroundColor();
            case 6:
                return app.palette.Theme.plainBackgroundColor();
            case 7:
                return app.palette.Theme.plainBackgroundColor();
            default:
                return app.palette.Theme.plainBackgroundColor();
        }
    }

    /**
     * Kinds 3, 4 and 7 return fixed ids and ignore pressed; kinds 5, 6 and the default hand
     * pressed to Theme.
     */
    @Override
    public final int highlightColorId(boolean pressed) {
        switch (this.kind) {
            case 3:
                return 250;
            case 4:
                return 265;
            case 5:
                return app.palette.Theme.highlightColorId(this, pressed);
            case 6:
                return app.palette.Theme.highlightColorId(this, pressed);
            case 7:
                return 28;
            default:
                return app.palette.Theme.highlightColorId(this, pressed);
        }
    }

    /**
     * Kind 5 shares 313 with textColorId. Kinds 6 and 7 fall through to the default 27.
     */
    @Override
    public final int linkColorId() {
        switch (this.kind) {
            case 3:
                return 249;
            case 4:
                return 264;
            case 5:
                return 313;
            default:
                return 27;
        }
    }

    /**
     * Fixed ids with no Theme call. Kinds 6 and 7 fall to the default 28, the same id
     * highlightColorId returns for kind 7.
     */
    @Override
    public final int linkHighlightColorId() {
        switch (this.kind) {
            case 3:
                return 250;
            case 4:
                return 265;
            case 5:
                return 332;
            default:
                return 28;
        }
    }

    /**
     * Only kind 5 returns a nonzero id here (331); every other kind returns 0.
     */
    @Override
    public final int backgroundColorId() {
        switch (this.kind) {
            case 5:
                return 331;
            default:
                return 0;
        }
    }

    /**
     * Returns 0 for every kind and ignores pressed, unlike outlineColor, which goes through Theme.
     */
    @Override
    public final int outlineColorId(boolean pressed) {
        return 0;
    }

    @Override
    public final int linkColor() {
        switch (this.kind) {
            case 3:
                return app.palette.Theme.linkColor(this);
            case 4:
                return app.palette.Theme.linkColor(this);
            case 5:
                return app.palette.Theme.linkColor(this);
            case 6:
                return app.palette.Theme.linkColor(this);
            case 7:
                return app.palette.Theme.linkColor(this);
            default:
                return app.palette.Theme.linkColor(this);
        }
    }

    /**
     * Kinds 3, 4 and 7 resolve the same fixed ids that highlightColorId returns for them (250,
     * 265, 28), so the two methods must change together. Kinds 5, 6 and the default go through
     * Theme with pressed.
     */
    @Override
    public final int highlightColor(boolean pressed) {
        switch (this.kind) {
            case 3:
                return ColorResolver.color(250);
            case 4:
                return ColorResolver.color(265);
            case 5:
                return app.palette.Theme.highlightColor(this, pressed);
            case 6:
                return app.palette.Theme.highlightColor(this, pressed);
            case 7:
                return ColorResolver.color(28);
            default:
                return app.palette.Theme.highlightColor(this, pressed);
        }
    }

    @Override
    public final int clickableTextColor(boolean pressed) {
        switch (this.kind) {
            case 3:
                return app.palette.Theme.clickableTextColor(this, pressed);
            case 4:
                return app.palette.Theme.clickableTextColor(this, pressed);
            case 5:
                return app.palette.Theme.clickableTextColor(this, pressed);
            case 6:
                return app.palette.Theme.clickableTextColor(this, pressed);
            case 7:
                return app.palette.Theme.clickableTextColor(this, pressed);
            default:
                return app.palette.Theme.clickableTextColor(this, pressed);
        }
    }

    /**
     * Every kind returns textColor(), so the icon color always equals the text color.
     */
    @Override
    public final int iconColor() {
        switch (this.kind) {
            case 3:
                return textColor();
            case 4:
                return textColor();
            case 5:
                return textColor();
            case 6:
                return textColor();
            case 7:
                return textColor();
            default:
                return textColor();
        }
    }

    /**
     * Ignores items, index, count and kind; every call yields a future built around an empty list.
     */
    @Override
    public final concurrent.ListenableFuture requestItems(List items, int index, int count) {
        return ImmediateResults.of(Collections.emptyList());
    }

    /**
     * Builds a new map on each call from theme color names to the ids 1 through 387 in table
     * order. LinkedHashMap keeps iteration in that order.
     */
    public Map buildThemeColorMap() {
        tuple.KeyValue[] entries = new tuple.KeyValue[]{
                new tuple.KeyValue("filling", 1),
                new tuple.KeyValue("background", 2),
                new tuple.KeyValue("separator", 3),
                new tuple.KeyValue("fillingPressed", 4),
                new tuple.KeyValue("placeholder", 5),
                new tuple.KeyValue("previewBackground", 6),
                new tuple.KeyValue("overlayFilling", 7),
                new tuple.KeyValue("snackbarUpdate", 8),
                new tuple.KeyValue("snackbarUpdateText", 9),
                new tuple.KeyValue("snackbarUpdateAction", 10),
                new tuple.KeyValue("fillingNegative", 11),
                new tuple.KeyValue("fillingPositive", 12),
                new tuple.KeyValue("fillingPositiveContent", 13),
                new tuple.KeyValue("fillingActive", 14),
                new tuple.KeyValue("fillingActiveContent", 15),
                new tuple.KeyValue("tooltip", 16),
                new tuple.KeyValue("tooltip_text", 17),
                new tuple.KeyValue("tooltip_textLink", 18),
                new tuple.KeyValue("tooltip_textLinkPressHighlight", 19),
                new tuple.KeyValue("tooltip_outline", 20),
                new tuple.KeyValue("text", 21),
                new tuple.KeyValue("textSelectionHighlight", 22),
                new tuple.KeyValue("textLight", 23),
                new tuple.KeyValue("textSecure", 24),
                new tuple.KeyValue("textNeutral", 25),
                new tuple.KeyValue("textNegative", 26),
                new tuple.KeyValue("textLink", 27),
                new tuple.KeyValue("textLinkPressHighlight", 28),
                new tuple.KeyValue("textSearchQueryHighlight", 29),
                new tuple.KeyValue("background_text", 30),
                new tuple.KeyValue("background_textLight", 31),
                new tuple.KeyValue("background_icon", 32),
                new tuple.KeyValue("icon", 33),
                new tuple.KeyValue("iconActive", 34),
                new tuple.KeyValue("iconLight", 35),
                new tuple.KeyValue("iconPositive", 36),
                new tuple.KeyValue("iconNegative", 37),
                new tuple.KeyValue("progress", 38),
                new tuple.KeyValue("controlInactive", 39),
                new tuple.KeyValue("controlActive", 40),
                new tuple.KeyValue("controlContent", 41),
                new tuple.KeyValue("checkActive", 42),
                new tuple.KeyValue("checkContent", 43),
                new tuple.KeyValue("sliderInactive", 44),
                new tuple.KeyValue("sliderActive", 45),
                new tuple.KeyValue("togglerActive", 46),
                new tuple.KeyValue("togglerActiveBackground", 47),
                new tuple.KeyValue("togglerInactive", 48),
                new tuple.KeyValue("togglerInactiveBackground", 49),
                new tuple.KeyValue("togglerPositive", 50),
                new tuple.KeyValue("togglerPositiveBackground", 51),
                new tuple.KeyValue("togglerPositiveContent", 52),
                new tuple.KeyValue("togglerNegative", 53),
                new tuple.KeyValue("togglerNegativeBackground", 54),
                new tuple.KeyValue("togglerNegativeContent", 55),
                new tuple.KeyValue("textPlaceholder", 56),
                new tuple.KeyValue("inputInactive", 57),
                new tuple.KeyValue("inputActive", 58),
                new tuple.KeyValue("inputPositive", 59),
                new tuple.KeyValue("inputNegative", 60),
                new tuple.KeyValue("inlineOutline", 61),
                new tuple.KeyValue("inlineText", 62),
                new tuple.KeyValue("inlineIcon", 63),
                new tuple.KeyValue("inlineContentActive", 64),
                new tuple.KeyValue("circleButtonRegular", 65),
                new tuple.KeyValue("circleButtonRegularIcon", 66),
                new tuple.KeyValue("circleButtonActive", 67),
                new tuple.KeyValue("circleButtonActiveIcon", 68),
                new tuple.KeyValue("circleButtonOverlay", 69),
                new tuple.KeyValue("circleButtonOverlayIcon", 70),
                new tuple.KeyValue("circleButtonChat", 71),
                new tuple.KeyValue("circleButtonChatIcon", 72),
                new tuple.KeyValue("circleButtonNewSecret", 73),
                new tuple.KeyValue("circleButtonNewSecretIcon", 74),
                new tuple.KeyValue("circleButtonNewChat", 75),
                new tuple.KeyValue("circleButtonNewChatIcon", 76),
                new tuple.KeyValue("circleButtonNewGroup", 77),
                new tuple.KeyValue("circleButtonNewGroupIcon", 78),
                new tuple.KeyValue("circleButtonNewChannel", 79),
                new tuple.KeyValue("circleButtonNewChannelIcon", 80),
                new tuple.KeyValue("circleButtonPositive", 81),
                new tuple.KeyValue("circleButtonPositiveIcon", 82),
                new tuple.KeyValue("circleButtonNegative", 83),
                new tuple.KeyValue("circleButtonNegativeIcon", 84),
                new tuple.KeyValue("circleButtonTheme", 85),
                new tuple.KeyValue("circleButtonThemeIcon", 86),
                new tuple.KeyValue("seekEmpty", 87),
                new tuple.KeyValue("seekReady", 88),
                new tuple.KeyValue("seekDone", 89),
                new tuple.KeyValue("playerButtonActive", 90),
                new tuple.KeyValue("playerButton", 91),
                new tuple.KeyValue("playerCoverPlaceholder", 92),
                new tuple.KeyValue("playerCoverIcon", 93),
                new tuple.KeyValue("online", 94),
                new tuple.KeyValue("promo", 95),
                new tuple.KeyValue("promoContent", 96),
                new tuple.KeyValue("introSectionActive", 97),
                new tuple.KeyValue("introSection", 98),
                new tuple.KeyValue("headerTabActive", 99),
                new tuple.KeyValue("headerTabActiveText", 100),
                new tuple.KeyValue("headerTabInactiveText", 101),
                new tuple.KeyValue("profileSectionActive", 102),
                new tuple.KeyValue("profileSectionActiveContent", 103),
                new tuple.KeyValue("avatarArchive", 104),
                new tuple.KeyValue("avatarArchivePinned", 105),
                new tuple.KeyValue("avatarSavedMessages", 106),
                new tuple.KeyValue("avatarSavedMessages_big", 107),
                new tuple.KeyValue("avatarReplies", 108),
                new tuple.KeyValue("avatarReplies_big", 109),
                new tuple.KeyValue("avatarInactive", 110),
                new tuple.KeyValue("avatarInactive_big", 111),
                new tuple.KeyValue("avatarRed", 112),
                new tuple.KeyValue("avatarRed_big", 113),
                new tuple.KeyValue("avatarOrange", 114),
                new tuple.KeyValue("avatarOrange_big", 115),
                new tuple.KeyValue("avatarYellow", 116),
                new tuple.KeyValue("avatarYellow_big", 117),
                new tuple.KeyValue("avatarGreen", 118),
                new tuple.KeyValue("avatarGreen_big", 119),
                new tuple.KeyValue("avatarCyan", 120),
                new tuple.KeyValue("avatarCyan_big", 121),
                new tuple.KeyValue("avatarBlue", 122),
                new tuple.KeyValue("avatarBlue_big", 123),
                new tuple.KeyValue("avatarViolet", 124),
                new tuple.KeyValue("avatarViolet_big", 125),
                new tuple.KeyValue("avatarPink", 126),
                new tuple.KeyValue("avatarPink_big", 127),
                new tuple.KeyValue("avatar_content", 128),
                new tuple.KeyValue("nameInactive", 129),
                new tuple.KeyValue("nameRed", 130),
                new tuple.KeyValue("nameOrange", 131),
                new tuple.KeyValue("nameYellow", 132),
                new tuple.KeyValue("nameGreen", 133),
                new tuple.KeyValue("nameCyan", 134),
                new tuple.KeyValue("nameBlue", 135),
                new tuple.KeyValue("nameViolet", 136),
                new tuple.KeyValue("namePink", 137),
                new tuple.KeyValue("headerBackground", 138),
                new tuple.KeyValue("headerText", 139),
                new tuple.KeyValue("headerIcon", 140),
                new tuple.KeyValue("headerBadge", 141),
                new tuple.KeyValue("headerBadgeMuted", 142),
                new tuple.KeyValue("headerBadgeFailed", 143),
                new tuple.KeyValue("drawer", 144),
                new tuple.KeyValue("drawerText", 145),
                new tuple.KeyValue("headerPlaceholder", 146),
                new tuple.KeyValue("headerLightBackground", 147),
                new tuple.KeyValue("headerLightText", 148),
                new tuple.KeyValue("headerLightIcon", 149),
                new tuple.KeyValue("headerButton", 150),
                new tuple.KeyValue("headerButtonIcon", 151),
                new tuple.KeyValue("headerRemoveBackground", 152),
                new tuple.KeyValue("headerRemoveBackgroundHighlight", 153),
                new tuple.KeyValue("headerBarCallIncoming", 154),
                new tuple.KeyValue("headerBarCallActive", 155),
                new tuple.KeyValue("headerBarCallMuted", 156),
                new tuple.KeyValue("headerPickerBackground", 157),
                new tuple.KeyValue("headerPickerText", 158),
                new tuple.KeyValue("passcode", 159),
                new tuple.KeyValue("passcodeIcon", 160),
                new tuple.KeyValue("passcodeText", 161),
                new tuple.KeyValue("notification", 162),
                new tuple.KeyValue("notificationLink", 163),
                new tuple.KeyValue("notificationSecure", 164),
                new tuple.KeyValue("notificationPlayer", 165),
                new tuple.KeyValue("ticks", 166),
                new tuple.KeyValue("ticksRead", 167),
                new tuple.KeyValue("chatListMute", 168),
                new tuple.KeyValue("chatListIcon", 169),
                new tuple.KeyValue("chatListAction", 170),
                new tuple.KeyValue("chatListVerify", 171),
                new tuple.KeyValue("badge", 172),
                new tuple.KeyValue("badgeText", 173),
                new tuple.KeyValue("badgeFailed", 174),
                new tuple.KeyValue("badgeFailedText", 175),
                new tuple.KeyValue("badgeMuted", 176),
                new tuple.KeyValue("badgeMutedText", 177),
                new tuple.KeyValue("chatSendButton", 178),
                new tuple.KeyValue("chatKeyboard", 179),
                new tuple.KeyValue("chatKeyboardButton", 180),
                new tuple.KeyValue("chatBackground", 181),
                new tuple.KeyValue("unread", 182),
                new tuple.KeyValue("unreadText", 183),
                new tuple.KeyValue("messageVerticalLine", 184),
                new tuple.KeyValue("messageNeutralFillingContent", 185),
                new tuple.KeyValue("messageCorrectFilling", 186),
                new tuple.KeyValue("messageCorrectFillingContent", 187),
                new tuple.KeyValue("messageCorrectChosenFilling", 188),
                new tuple.KeyValue("messageCorrectChosenFillingContent", 189),
                new tuple.KeyValue("messageNegativeLine", 190),
                new tuple.KeyValue("messageNegativeLineContent", 191),
                new tuple.KeyValue("messageSelection", 192),
                new tuple.KeyValue("messageSwipeBackground", 193),
                new tuple.KeyValue("messageSwipeContent", 194),
                new tuple.KeyValue("messageAuthor", 195),
                new tuple.KeyValue("messageAuthorPsa", 196),
                new tuple.KeyValue("confettiGreen", 197),
                new tuple.KeyValue("confettiBlue", 198),
                new tuple.KeyValue("confettiYellow", 199),
                new tuple.KeyValue("confettiRed", 200),
                new tuple.KeyValue("confettiCyan", 201),
                new tuple.KeyValue("confettiPurple", 202),
                new tuple.KeyValue("bubble_dateText", 203),
                new tuple.KeyValue("bubble_dateText_noWallpaper", 204),
                new tuple.KeyValue("bubble_date", 205),
                new tuple.KeyValue("bubble_date_noWallpaper", 206),
                new tuple.KeyValue("bubble_chatBackground", 207),
                new tuple.KeyValue("bubble_unread", 208),
                new tuple.KeyValue("bubble_unreadText", 209),
                new tuple.KeyValue("bubble_unread_noWallpaper", 210),
                new tuple.KeyValue("bubble_unreadText_noWallpaper", 211),
                new tuple.KeyValue("bubble_mediaReply", 212),
                new tuple.KeyValue("bubble_mediaReplyText", 213),
                new tuple.KeyValue("bubble_mediaReply_noWallpaper", 214),
                new tuple.KeyValue("bubble_mediaReplyText_noWallpaper", 215),
                new tuple.KeyValue("bubble_mediaTime", 216),
                new tuple.KeyValue("bubble_mediaTimeText", 217),
                new tuple.KeyValue("bubble_mediaTime_noWallpaper", 218),
                new tuple.KeyValue("bubble_mediaTimeText_noWallpaper", 219),
                new tuple.KeyValue("bubble_mediaOverlay", 220),
                new tuple.KeyValue("bubble_mediaOverlayText", 221),
                new tuple.KeyValue("bubble_messageSelection", 222),
                new tuple.KeyValue("bubble_messageSelectionNoWallpaper", 223),
                new tuple.KeyValue("bubble_messageCheckOutline", 224),
                new tuple.KeyValue("bubble_messageCheckOutlineNoWallpaper", 225),
                new tuple.KeyValue("bubble_overlay", 226),
                new tuple.KeyValue("bubble_overlayText", 227),
                new tuple.KeyValue("bubble_overlay_noWallpaper", 228),
                new tuple.KeyValue("bubble_overlayText_noWallpaper", 229),
                new tuple.KeyValue("bubble_button", 230),
                new tuple.KeyValue("bubble_button_noWallpaper", 231),
                new tuple.KeyValue("bubble_buttonText", 232),
                new tuple.KeyValue("bubble_buttonText_noWallpaper", 233),
                new tuple.KeyValue("bubble_buttonRipple", 234),
                new tuple.KeyValue("bubble_buttonRipple_noWallpaper", 235),
                new tuple.KeyValue("chatSeparator", 236),
                new tuple.KeyValue("bubble_chatSeparator", 237),
                new tuple.KeyValue("shareSeparator", 238),
                new tuple.KeyValue("wp_cats", 239),
                new tuple.KeyValue("wp_catsPink", 240),
                new tuple.KeyValue("wp_catsGreen", 241),
                new tuple.KeyValue("wp_catsOrange", 242),
                new tuple.KeyValue("wp_catsBeige", 243),
                new tuple.KeyValue("wp_circlesBlue", 244),
                new tuple.KeyValue("bubbleIn_background", 245),
                new tuple.KeyValue("bubbleIn_time", 246),
                new tuple.KeyValue("bubbleIn_progress", 247),
                new tuple.KeyValue("bubbleIn_text", 248),
                new tuple.KeyValue("bubbleIn_textLink", 249),
                new tuple.KeyValue("bubbleIn_textLinkPressHighlight", 250),
                new tuple.KeyValue("bubbleIn_outline", 251),
                new tuple.KeyValue("bubbleIn_separator", 252),
                new tuple.KeyValue("bubbleIn_pressed", 253),
                new tuple.KeyValue("bubbleIn_fillingActive", 254),
                new tuple.KeyValue("bubbleIn_fillingActiveContent", 255),
                new tuple.KeyValue("bubbleIn_fillingPositive", 256),
                new tuple.KeyValue("bubbleIn_fillingPositiveContent", 257),
                new tuple.KeyValue("bubbleIn_fillingPositive_overlay", 258),
                new tuple.KeyValue("bubbleIn_fillingPositiveContent_overlay", 259),
                new tuple.KeyValue("bubbleOut_background", 260),
                new tuple.KeyValue("bubbleOut_time", 261),
                new tuple.KeyValue("bubbleOut_progress", 262),
                new tuple.KeyValue("bubbleOut_text", 263),
                new tuple.KeyValue("bubbleOut_textLink", 264),
                new tuple.KeyValue("bubbleOut_textLinkPressHighlight", 265),
                new tuple.KeyValue("bubbleOut_outline", 266),
                new tuple.KeyValue("bubbleOut_separator", 267),
                new tuple.KeyValue("bubbleOut_pressed", 268),
                new tuple.KeyValue("bubbleOut_chatVerticalLine", 269),
                new tuple.KeyValue("bubbleOut_chatNeutralFillingContent", 270),
                new tuple.KeyValue("bubbleOut_chatCorrectFilling", 271),
                new tuple.KeyValue("bubbleOut_chatCorrectFillingContent", 272),
                new tuple.KeyValue("bubbleOut_chatCorrectChosenFilling", 273),
                new tuple.KeyValue("bubbleOut_chatCorrectChosenFillingContent", 274),
                new tuple.KeyValue("bubbleOut_chatNegativeFilling", 275),
                new tuple.KeyValue("bubbleOut_chatNegativeFillingContent", 276),
                new tuple.KeyValue("bubbleOut_inlineText", 277),
                new tuple.KeyValue("bubbleOut_inlineOutline", 278),
                new tuple.KeyValue("bubbleOut_inlineIcon", 279),
                new tuple.KeyValue("bubbleOut_waveformActive", 280),
                new tuple.KeyValue("bubbleOut_waveformInactive", 281),
                new tuple.KeyValue("bubbleOut_file", 282),
                new tuple.KeyValue("bubbleOut_fileContent", 283),
                new tuple.KeyValue("bubbleOut_ticks", 284),
                new tuple.KeyValue("bubbleOut_ticksRead", 285),
                new tuple.KeyValue("bubbleOut_messageAuthor", 286),
                new tuple.KeyValue("bubbleOut_messageAuthorPsa", 287),
                new tuple.KeyValue("bubbleOut_fillingActive", 288),
                new tuple.KeyValue("bubbleOut_fillingActiveContent", 289),
                new tuple.KeyValue("bubbleOut_fillingPositive", 290),
                new tuple.KeyValue("bubbleOut_fillingPositiveContent", 291),
                new tuple.KeyValue("bubbleOut_fillingPositive_overlay", 292),
                new tuple.KeyValue("bubbleOut_fillingPositiveContent_overlay", 293),
                new tuple.KeyValue("attachText", 294),
                new tuple.KeyValue("attachPhoto", 295),
                new tuple.KeyValue("attachFile", 296),
                new tuple.KeyValue("attachLocation", 297),
                new tuple.KeyValue("attachContact", 298),
                new tuple.KeyValue("attachInlineBot", 299),
                new tuple.KeyValue("fileAttach", 300),
                new tuple.KeyValue("file", 301),
                new tuple.KeyValue("fileContent", 302),
                new tuple.KeyValue("fileYellow", 303),
                new tuple.KeyValue("fileGreen", 304),
                new tuple.KeyValue("fileRed", 305),
                new tuple.KeyValue("waveformActive", 306),
                new tuple.KeyValue("waveformInactive", 307),
                new tuple.KeyValue("iv_pageTitle", 308),
                new tuple.KeyValue("iv_pageSubtitle", 309),
                new tuple.KeyValue("iv_pageAuthor", 310),
                new tuple.KeyValue("iv_pageFooter", 311),
                new tuple.KeyValue("iv_text", 312),
                new tuple.KeyValue("iv_textCode", 313),
                new tuple.KeyValue("iv_textMarked", 314),
                new tuple.KeyValue("iv_textMarkedLink", 315),
                new tuple.KeyValue("iv_textMarkedLinkPressHighlight", 316),
                new tuple.KeyValue("iv_textMarkedBackground", 317),
                new tuple.KeyValue("iv_textReference", 318),
                new tuple.KeyValue("iv_textReferenceBackground", 319),
                new tuple.KeyValue("iv_textReferenceOutline", 320),
                new tuple.KeyValue("iv_textReferenceBackgroundPressed", 321),
                new tuple.KeyValue("iv_textReferenceOutlinePressed", 322),
                new tuple.KeyValue("iv_textLink", 323),
                new tuple.KeyValue("iv_textLinkPressHighlight", 324),
                new tuple.KeyValue("iv_header", 325),
                new tuple.KeyValue("iv_separator", 326),
                new tuple.KeyValue("iv_icon", 327),
                new tuple.KeyValue("iv_preBlockBackground", 328),
                new tuple.KeyValue("iv_chatLinkBackground", 329),
                new tuple.KeyValue("iv_chatLinkOverlayBackground", 330),
                new tuple.KeyValue("iv_textCodeBackground", 331),
                new tuple.KeyValue("iv_textCodeBackgroundPressed", 332),
                new tuple.KeyValue("iv_blockQuote", 333),
                new tuple.KeyValue("iv_blockQuoteLine", 334),
                new tuple.KeyValue("iv_pullQuote", 335),
                new tuple.KeyValue("iv_caption", 336),
                new tuple.KeyValue("ivHeaderIcon", 337),
                new tuple.KeyValue("ivHeader", 338),
                new tuple.KeyValue("themeClassic", 339),
                new tuple.KeyValue("themeBlue", 340),
                new tuple.KeyValue("themeRed", 341),
                new tuple.KeyValue("themeOrange", 342),
                new tuple.KeyValue("themeGreen", 343),
                new tuple.KeyValue("themePink", 344),
                new tuple.KeyValue("themeCyan", 345),
                new tuple.KeyValue("themeNightBlue", 346),
                new tuple.KeyValue("themeNightBlack", 347),
                new tuple.KeyValue("themeBlackWhite", 348),
                new tuple.KeyValue("themeWhiteBlack", 349),
                new tuple.KeyValue("caption_textLink", 350),
                new tuple.KeyValue("caption_textLinkPressHighlight", 351),
                new tuple.KeyValue("transparentEditor", 352),
                new tuple.KeyValue("sectionedScrollBar", 353),
                new tuple.KeyValue("sectionedScrollBarActive", 354),
                new tuple.KeyValue("sectionedScrollBarActiveContent", 355),
                new tuple.KeyValue("statusBar", 356),
                new tuple.KeyValue("statusBarContent", 357),
                new tuple.KeyValue("statusBarLegacy", 358),
                new tuple.KeyValue("statusBarLegacyContent", 359),
                new tuple.KeyValue("white", 360),
                new tuple.KeyValue("black", 361),
                new tuple.KeyValue("spoilerMediaOverlay", 362),
                new tuple.KeyValue("photoShadowTint1", 363),
                new tuple.KeyValue("photoShadowTint2", 364),
                new tuple.KeyValue("photoShadowTint3", 365),
                new tuple.KeyValue("photoShadowTint4", 366),
                new tuple.KeyValue("photoShadowTint5", 367),
                new tuple.KeyValue("photoShadowTint6", 368),
                new tuple.KeyValue("photoShadowTint7", 369),
                new tuple.KeyValue("photoHighlightTint1", 370),
                new tuple.KeyValue("photoHighlightTint2", 371),
                new tuple.KeyValue("photoHighlightTint3", 372),
                new tuple.KeyValue("photoHighlightTint4", 373),
                new tuple.KeyValue("photoHighlightTint5", 374),
                new tuple.KeyValue("photoHighlightTint6", 375),
                new tuple.KeyValue("photoHighlightTint7", 376),
                new tuple.KeyValue("ledBlue", 377),
                new tuple.KeyValue("ledOrange", 378),
                new tuple.KeyValue("ledYellow", 379),
                new tuple.KeyValue("ledGreen", 380),
                new tuple.KeyValue("ledCyan", 381),
                new tuple.KeyValue("ledRed", 382),
                new tuple.KeyValue("ledPurple", 383),
                new tuple.KeyValue("ledPink", 384),
                new tuple.KeyValue("ledWhite", 385),
                new tuple.KeyValue("videoSliderActive", 386),
                new tuple.KeyValue("videoSliderInactive", 387)};
        // mapCapacity(387) sizes the table so that 387 entries fit without rehashing at the
        // default load factor.
        Map map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(387));
        // The bound is a literal that must equal entries.length: a pair added to the table without
        // raising it is left out, and a table shorter than 387 throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 387; i++) {
            tuple.KeyValue entry = entries[i];
            // A repeated key would overwrite the earlier value while keeping the earlier key's
            // position.
            map.put(entry.key, entry.value);
        }
        return map;
    }

    /**
     * Kind 19 returns the boxed Integer 4; every other kind builds a new time.Clock(0) on each
     * call, so no two calls share a clock.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 19: {
                return 4;
            }
            default:
                return new time.Clock(0);
        }
    }

    /**
     * Returns a name already shaped like lib*.so unchanged and otherwise lets
     * System.mapLibraryName add the platform prefix and suffix; on Android, foo becomes libfoo.so.
     * A name with only one of the two parts is still mapped, so foo.so becomes libfoo.so.so.
     */
    public static String resolveLibraryName(String name) {
        boolean isLibraryFile;
        if (name.startsWith("lib") && name.endsWith(".so")) {
            isLibraryFile = true;
        } else {
            isLibraryFile = false;
        }

        return isLibraryFile ? name : System.mapLibraryName(name);
    }

    /**
     * Creates a codec by the exact name in the setup's descriptor, inside a trace section labeled
     * with that name. createByCodecName throws IOException when no codec can be created, and
     * create then has nothing to release.
     */
    public static MediaCodec createCodec(codecs.CodecSetup setup) throws IOException {
        String name = setup.codecDescriptor.name;

        util.TraceSections.beginTrace("createCodec:" + name);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
        util.TraceSections.endTrace();
        return mediaCodec;
    }

    /**
     * Polls output once without waiting, since the timeout is 0, and returns a format only when
     * the codec reports a format change. A real output buffer is released without rendering and
     * gives null, as does an empty queue, and a buffers-changed signal polls again. target is
     * passed along but never read.
     */
    public static MediaFormat dequeueOutputFormat(MediaCodec mediaCodec, output.MediaTarget target,
            MediaCodec.BufferInfo info) {
        int index = mediaCodec.dequeueOutputBuffer(info, 0L);
        // -3: output buffers changed, -2: output format changed, -1: nothing available yet.
        if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            if (index != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // false returns the buffer to the codec without rendering it to a surface, so
                    // its data is dropped and the codec can reuse it.
                    mediaCodec.releaseOutputBuffer(index, false);
                    return null;
                }

                return null;
            } else {
                // getOutputFormat right after INFO_OUTPUT_FORMAT_CHANGED returns the format that
                // the change announced.
                return mediaCodec.getOutputFormat();
            }
        } else {
            // Polls again with the same arguments; each buffers-changed signal adds one stack
            // frame.
            return dequeueOutputFormat(mediaCodec, target, info);
        }
    }

    /**
     * Checks that a format has the keys its media type needs. For VIDEO it first writes frame-rate
     * 24 when the key is missing, so the caller's format object is modified in place and any later
     * frame-rate check on it passes.
     */
    public static boolean isFormatComplete(app.media.MediaType type, MediaFormat format) {
        boolean complete;
        if (type == app.media.MediaType.VIDEO) {
            if (!format.containsKey("frame-rate")) {
                format.setInteger("frame-rate", 24);
            }
        }

        // Branches on the enum ordinal, so the result depends on the declaration order of
        // app.media.MediaType. Ordinal 0 needs mime, channel-count and sample-rate; ordinal 1 needs
        // mime, height, width and frame-rate; any other ordinal throws.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new RuntimeException("Unexpected type: " + type);
            }
            if (format.containsKey("mime") && format.containsKey("height") && format.containsKey("width")
                    && format.containsKey("frame-rate")) {
                complete = true;
            } else {
                complete = false;
            }

            return complete;
        } else {
            if (format.containsKey("mime") && format.containsKey("channel-count")
                    && format.containsKey("sample-rate")) {
                complete = true;
            } else {
                complete = false;
            }

            return complete;
        }
    }

    /**
     * Maps a protocol name to its enum by exact, case-sensitive comparison. Example: h2 gives
     * HTTP_2, while H2 throws IOException. areEqual also accepts a null value, which matches
     * nothing and throws with the message Unexpected protocol: null.
     */
    public static net.HttpProtocol parseProtocol(String value) throws IOException {
        net.HttpProtocol protocol;
        if (kotlin.jvm.internal.Intrinsics.areEqual(value, "http/1.0")) {
            protocol = net.HttpProtocol.HTTP_1_0;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(value, "http/1.1")) {
            protocol = net.HttpProtocol.HTTP_1_1;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(value, "h2_prior_knowledge")) {
            protocol = net.HttpProtocol.H2_PRIOR_KNOWLEDGE;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(value, "h2")) {
            protocol = net.HttpProtocol.HTTP_2;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(value, "spdy/3.1")) {
            protocol = net.HttpProtocol.SPDY_3;
        } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(value, "quic")) {
                StringBuilder message = new StringBuilder("Unexpected protocol: ");
                message.append(value);
                throw new IOException(message.toString());
            }

            protocol = net.HttpProtocol.QUIC;
        }

        return protocol;
    }

    /**
     * Parses lines such as HTTP/1.1 200 OK or ICY 200 OK into a protocol, a three-digit code and a
     * message. HTTP lines need minor version 0 or 1 at index 7 and a space at index 8; ICY lines
     * count as HTTP_1_0. Any mismatch throws ProtocolException carrying the whole line.
     */
    public static http.ParsedStatusLine parseStatusLine(String statusLine) throws ProtocolException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusLine, "statusLine");
        boolean isHttp = kotlin.text.StringsKt.startsWith(statusLine, "HTTP/1.", false);
        net.HttpProtocol protocol = net.HttpProtocol.HTTP_1_0;
        int codeStart;
        if (isHttp) {
            // 9 is the length of the prefix HTTP/1.x plus its space, so the code starts right
            // after it.
            codeStart = 9;
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // Subtracting 48, the code of the character 0, turns the digit into its value: 1 gives
            // 1. A non-digit gives some other number and is rejected below.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = net.HttpProtocol.HTTP_1_1;
            }
        } else {
            if (!kotlin.text.StringsKt.startsWith(statusLine, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // 4 is the length of ICY plus its space; the protocol stays HTTP_1_0.
            codeStart = 4;
        }

        int codeEnd = codeStart + 3;
        // The three code characters must exist. Example: HTTP/1.1 20 has length 11, below codeEnd
        // 12, and throws.
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int code;
        try {
            String codeText = statusLine.substring(codeStart, codeEnd);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(codeText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            code = Integer.parseInt(codeText);
        } catch (NumberFormatException e) {
            // Turns the parse failure into the same ProtocolException as every other malformed
            // line; the NumberFormatException is not attached as its cause.
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }

        String message;
        // A bare code with nothing after it gives an empty message, and anything after the code
        // must start with a space. Example: HTTP/1.1 200 OK gives OK, HTTP/1.1 200 gives an empty
        // message, and HTTP/1.1 2000 throws.
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // codeStart + 4 skips the three digits and the space that follows them.
            message = statusLine.substring(codeStart + 4);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "(this as java.lang.String).substring(startIndex)");
        } else {
            message = "";
        }

        return new http.ParsedStatusLine(protocol, code, message);
    }

    /**
     * Returns a new insertion-ordered set of the integers 1 through 387, the same range as the
     * values in buildThemeColorMap.
     */
    public static Set createIdSet() {
        Integer[] integers = new Integer[]{
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
                41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60,
                61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80,
                81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100,
                101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
                121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140,
                141, 142, 143, 144, 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160,
                161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 177, 178, 179, 180,
                181, 182, 183, 184, 185, 186, 187, 188, 189, 190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200,
                201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 213, 214, 215, 216, 217, 218, 219, 220,
                221, 222, 223, 224, 225, 226, 227, 228, 229, 230, 231, 232, 233, 234, 235, 236, 237, 238, 239, 240,
                241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, 252, 253, 254, 255, 256, 257, 258, 259, 260,
                261, 262, 263, 264, 265, 266, 267, 268, 269, 270, 271, 272, 273, 274, 275, 276, 277, 278, 279, 280,
                281, 282, 283, 284, 285, 286, 287, 288, 289, 290, 291, 292, 293, 294, 295, 296, 297, 298, 299, 300,
                301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313, 314, 315, 316, 317, 318, 319, 320,
                321, 322, 323, 324, 325, 326, 327, 328, 329, 330, 331, 332, 333, 334, 335, 336, 337, 338, 339, 340,
                341, 342, 343, 344, 345, 346, 347, 348, 349, 350, 351, 352, 353, 354, 355, 356, 357, 358, 359, 360,
                361, 362, 363, 364, 365, 366, 367, 368, 369, 370, 371, 372, 373, 374, 375, 376, 377, 378, 379, 380,
                381, 382, 383, 384, 385, 386, 387};
        // As in buildThemeColorMap, mapCapacity(387) avoids rehashing, and the loop bound 387 must
        // match the array length.
        LinkedHashSet set = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(387));
        for (int i = 0; i < 387; i++) {
            set.add(integers[i]);
        }
        return set;
    }

    /**
     * Caches one wrapper per reference holder: it returns the held wrapper when it wraps this same
     * database, compared with equals, and otherwise builds a new wrapper and stores it in the
     * holder, replacing the old one. Both arguments are checked first and throw if null.
     */
    public static db.DatabaseWrapper obtainDatabaseWrapper(androidx.appcompat.widget.ReferenceHolder refHolder,
            SQLiteDatabase sqLiteDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        // The cast throws ClassCastException if the holder's target holds some other type.
        db.DatabaseWrapper wrapper = (db.DatabaseWrapper) refHolder.target;
        // A holder used with one database and then another gets a new wrapper each time the
        // database differs from the held one.
        if (wrapper == null || !kotlin.jvm.internal.Intrinsics.areEqual(wrapper.database, sqLiteDatabase)) {
            wrapper = new db.DatabaseWrapper(sqLiteDatabase);
            refHolder.target = wrapper;
        }

        return wrapper;
    }
}

/*
 * Static helpers for drawing code, built mostly around lazily created, process-wide Paint,
 * TextPaint, Path and Rect objects that callers share. Each getter reconfigures its object (color,
 * size, filter or stroke) before returning it, so the returned object keeps those settings only
 * until the next call to the same getter. Text paints come from fixed per-size fields, from
 * ObjectPool slots created under the class lock, or from soft references when they are requested
 * off the main thread. The class also holds index and argument checks whose messages are built by
 * badPositionMessage, XML pull-parser tag and attribute tests, platform-level shims for drawable
 * tint, layout direction and edge effects, a camera lens-facing check, a parent-activity lookup
 * and readers for ID3 metadata and a seek table.
 */
package app.emoji;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EdgeEffect;

import bytes.ParsableByteReader;

import camera.LensSelector;

import cameraexceptions.CameraListException;

import camerarepo.CameraRepository;

import collection.IntObjectMap;

import datasource.SourceAccessException;
import datasource.SourceException;
import datasource.SourceOpenException;
import datasource.SourceReadException;
import datasource.SourceResponseException;
import datasource.SourceTimeoutException;

import drawable.DrawableApi21;
import drawable.DrawableApi23;
import drawable.TintDrawableWrapper;
import drawable.TintableDrawable;

import edge.EdgeEffectApi21;
import edge.EdgeEffectApi31;

import extractor.PeekableInput;
import extractor.SeekTable;

import icon.IconPaints;

import id3.FrameFilter;

import id3decoder.FrameDecoder;

import measure.TextMeasure;

import metadata.MetadataList;

import parsing.MalformedDataException;

import pool.ObjectPool;
import pool.PoolFactory;

import strings.Strings;

import text.StyledText;
import text.TextPainter;

import theme.PaintRegistry;

import util.ColorUtils;
import app.detection.LogUtil;
import app.detection.SharedUtilsKt;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Used purely as a holder of static members. Every cache field below is public and mutable, so any
 * caller can replace or reconfigure the shared objects the getters hand out.
 */
public abstract class DrawingUtils {
    public static TextPaint defaultTextPaint;
    /**
     * Last color applied to defaultTextPaint, so getColoredDefaultTextPaint can skip setColor when
     * the requested color is unchanged.
     */
    public static int defaultTextColorCache;
    public static TextPaint textPaint15;
    public static TextPaint textPaint16;
    public static TextPaint boldTextPaint16;
    public static TextPaint textPaint16Plain;
    public static TextPaint textPaint15VariantBold;
    public static TextPaint textPaint15Plain;
    public static TextPaint textPaintSmallCache;
    public static TextPaint boldTextPaint14;
    public static Paint strokePaint;
    public static TextPaint textPaint13;
    public static TextPaint textPaint13Plain;
    public static TextPaint textPaint13Bold;
    public static Paint filterPaint;
    /**
     * Color whose tint filter is currently installed on filterPaint; getTintPaint compares against
     * it before rebuilding the filter.
     */
    public static int filterPaintColor;
    public static Paint clearPaint;
    public static RectF rectFCache;
    public static Paint solidFillPaint;
    public static Paint fillPaintCache;
    public static int fillPaintColor;
    public static Paint tintFilterPaint;
    public static Paint roundStrokePaint;
    /**
     * roundStrokeColor and roundStrokeWidth record what roundStrokePaint currently holds, so each
     * property is reset only when a call asks for a different value.
     */
    public static int roundStrokeColor;
    public static float roundStrokeWidth;
    public static Path pathCache;
    public static Paint borderPaint;
    public static int borderColor;
    /**
     * Sizes in dp last applied to textPaintCache and textPaintDefaultCache on the main-thread path
     * of getTextPaintForSize, so setTextSize runs only when the size changes.
     */
    public static float textSizeCache;
    public static float textSizeDefaultCache;
    public static Rect rectCache;
    public static TextPaint textPaintDefaultCache;
    public static Paint shadowStrokePaint;
    public static Paint thinStrokePaint;
    public static int filterColor;
    public static Paint srcInPaintCache;
    /**
     * TextPainter instances for sizes other than 13 and 15, keyed by the raw bits of the float
     * size.
     */
    public static IntObjectMap drawableSizeCache;
    public static TextPaint textPaint15Bold;
    public static TextPaint textPaint15AltPlain;
    public static TextPaint textPaintCache;
    public static Paint hairlinePaint;
    public static TextPaint textPaint15Dark;
    public static TextPaint textPaint15BoldDark;
    /**
     * One-entry fast path in front of tintFilterCache: the color and filter most recently created
     * by getTintColorFilter.
     */
    public static int filterCacheColor;
    public static PorterDuffColorFilter filterCache;
    public static IntObjectMap tintFilterCache;
    public static Paint syncPaint;
    /**
     * Reflection handles used below API 23; each boolean marks that the lookup was attempted,
     * whether or not it found the method.
     */
    public static Method setLayoutDirectionMethod;
    public static boolean layoutDirectionSet;
    public static Method getLayoutDirectionMethod;
    public static boolean layoutDirectionLookedUp;
    public static ObjectPool textPaintPool;
    public static ObjectPool boldTextPaintPool;
    /**
     * Dedicated TextPainter slots for the two sizes sizedTextDrawable handles without going
     * through the map.
     */
    public static TextPainter textDrawable15;
    public static TextPainter textDrawable13;
    public static ObjectPool textPaintPoolSoft;
    public static ObjectPool textPaintPoolSoftAlt;
    public static Paint accentStrokePaint;
    public static int accentStrokeColor;
    public static Paint tintPaint;
    public static int tintPaintColor;
    public static ObjectPool textPaint10Pool;
    public static ObjectPool cachedTextPaintPool;
    public static Paint overlayPaint;
    public static Paint outlinePaint;
    public static int overlayColor;
    public static int outlineColor;
    public static int badgeColor;
    public static Paint badgePaint;
    public static Paint dividerPaint;
    public static ObjectPool sharedTextPaintPool;
    public static TextPaint captionTextPaint;
    public static Paint maskPaint;
    public static TextPaint labelTextPaint;

    /**
     * Thin forwarders to DrawableApi21, kept here so drawing code calls one class for tinting.
     */
    public static void setTintColor(Drawable drawable, int color) {
        DrawableApi21.setTint(drawable, color);
    }

    public static void setTintList(Drawable drawable, ColorStateList colorStateList) {
        DrawableApi21.setTintList(drawable, colorStateList);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableApi21.setTintMode(drawable, mode);
    }

    /**
     * A null argument raises IllegalStateException with no message, not NullPointerException.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Accepts index == size, so for size 3 the valid values are 0 through 3; the failure message
     * comes from badPositionMessage, which itself throws IllegalArgumentException if size is
     * negative.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
        }
    }

    /**
     * Element index check: for size 3 only 0, 1 and 2 pass; failure carries no message.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    public static void checkArgumentWithMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static Paint getIconPaint33() {
        return IconPaints.get(33);
    }

    public static Paint getIconPaint35() {
        return IconPaints.get(35);
    }

    /**
     * The color is written into the pooled paint, so it persists for the next caller that gets the
     * same paint from getTextPaint.
     */
    public static TextPaint getColoredTextPaint(float size, int color, boolean bold) {
        TextPaint textPaint = getTextPaint(size, bold);
        textPaint.setColor(color);
        return textPaint;
    }

    /**
     * Size is given in dp and converted through DensityUtils.dp before it reaches the paint.
     */
    public static void setTextSizeDp(TextPaint textPaint, float size) {
        textPaint.setTextSize(DensityUtils.dp(size));
    }

    public static void setPaintColor(TextPaint textPaint, int color) {
        textPaint.setColor(color);
    }

    /**
     * Bold and regular requests use separate pools so that fake-bold and typeface settings never
     * need to be undone. Each pool is created once under the class lock; a missing paint is built
     * and stored back into the pool so later calls reuse it. Only the size is reset per call;
     * color is whatever the previous user left.
     */
    public static TextPaint getTextPaint(float size, boolean bold) {
        TextPaint textPaint;
        if (bold) {
            if (boldTextPaintPool == null) {
                synchronized (DrawingUtils.class) {
                    if (boldTextPaintPool == null) {
                        boldTextPaintPool = new ObjectPool((PoolFactory) null);
                    }
                }
            }
            textPaint = (TextPaint) boldTextPaintPool.get();
            boolean missing = textPaint == null;
            if (missing) {
                // Bold is produced by the medium typeface plus fake bold, not by a separate bold
                // font.
                textPaint = createTextPaint(FontUtil.mediumTypeface());
                textPaint.setFakeBoldText(true);
                boldTextPaintPool.set(textPaint);
            }
        } else {
            if (textPaintPool == null) {
                synchronized (DrawingUtils.class) {
                    if (textPaintPool == null) {
                        textPaintPool = new ObjectPool((PoolFactory) null);
                    }
                }
            }
            textPaint = (TextPaint) textPaintPool.get();
            boolean missing = textPaint == null;
            if (missing) {
                textPaint = createTextPaint(FontUtil.regularTypeface());
                textPaintPool.set(textPaint);
            }
        }
        // Size is applied on every call, including cache hits, because another caller may have
        // left a different size on the shared paint.
        setTextSizeDp(textPaint, size);
        return textPaint;
    }

    /**
     * Shared 2dp stroke paint. On first use it is built with the given color; afterwards setColor
     * runs only when the color differs from accentStrokeColor.
     */
    public static Paint getAccentStrokePaint(int color) {
        Paint paint = accentStrokePaint;
        if (paint == null) {
            Paint newPaint = new Paint(5);
            accentStrokePaint = newPaint;
            newPaint.setStrokeWidth(DensityUtils.dp(2.0f));
            accentStrokeColor = color;
            accentStrokePaint.setColor(color);
            accentStrokePaint.setStyle(Paint.Style.STROKE);
            return accentStrokePaint;
        } else if (accentStrokeColor == color) {
            return paint;
        } else {
            accentStrokeColor = color;
            paint.setColor(color);
            return accentStrokePaint;
        }
    }

    /**
     * Looks up the parent activity in two places: first the manifest parentActivityName, then the
     * support-library meta-data entry. A meta-data value starting with '.' is relative and is
     * prefixed with the package name, so ".MainActivity" in package app.emoji becomes
     * "app.emoji.MainActivity". Returns null when neither is declared; a NameNotFoundException for
     * this activity is rethrown as IllegalArgumentException.
     */
    public static String getParentActivityName(Activity activity) {
        String metaParent;
        try {
            ComponentName componentName = activity.getComponentName();
            PackageManager packageManager = activity.getPackageManager();
            String parentName = null;
            // The query flags passed to getActivityInfo depend on the platform level.
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 269222528 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 787072 : 640);
            String declaredParent = activityInfo.parentActivityName;
            if (declaredParent != null) {
                return declaredParent;
            }
            if (activityInfo.metaData != null && (metaParent = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY")) != null) {
                if (metaParent.charAt(0) == '.') {
                    parentName = activity.getPackageName() + metaParent;
                } else {
                    parentName = metaParent;
                }
                return parentName;
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * One shared Path; it is returned as the last user left it, since nothing here resets it.
     */
    public static Path getPath() {
        if (pathCache == null) {
            pathCache = new Path();
        }
        return pathCache;
    }

    /**
     * Filled paint whose color comes from ColorUtils.getColor(5); it is also registered with
     * PaintRegistry under the same key 5 used for that color.
     */
    public static Paint getFillPaint() {
        if (solidFillPaint == null) {
            Paint paint = new Paint(5);
            solidFillPaint = paint;
            paint.setStyle(Paint.Style.FILL);
            solidFillPaint.setColor(ColorUtils.getColor(5));
            PaintRegistry.bind(solidFillPaint, 5);
        }
        return solidFillPaint;
    }

    /**
     * The event type is tested first, so getName is compared only when the parser sits on an end
     * tag.
     */
    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String name) throws XmlPullParserException {
        return xmlPullParser.getEventType() == XmlPullParser.END_TAG && xmlPullParser.getName().equals(name);
    }

    /**
     * Two-level cache of SRC_IN color filters: a single last-created slot checked first, then a
     * map keyed by color. On a map miss a new filter is built, stored in both places and returned.
     * A map hit returns the stored filter without updating the single slot. For example, colors A
     * then B then A: the third call misses the slot (it holds B) and is served from the map.
     */
    public static PorterDuffColorFilter getTintColorFilter(int color) {
        PorterDuffColorFilter porterDuffColorFilter = null;
        if (filterCacheColor == color && filterCache != null) {
            return filterCache;
        }
        // When the map is created here it is empty, so the lookup is skipped and the code goes
        // straight to building a filter.
        if (tintFilterCache == null) {
            tintFilterCache = new IntObjectMap();
        } else {
            porterDuffColorFilter = (PorterDuffColorFilter) tintFilterCache.get(color, null);
        }
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Keep the cache small by dropping the oldest entry
            if (tintFilterCache.size() >= 20) {
                tintFilterCache.removeAt(0);
            }
            filterCacheColor = color;
            filterCache = porterDuffColorFilter;
            tintFilterCache.put(color, porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    /**
     * A color of -1 is answered with IconPaints.get(360) instead of a tinted paint. Otherwise one
     * shared paint carries a filter from getTintColorFilter, and the filter is swapped only when
     * the color differs from filterColor. The filter lookup runs before the comparison, so
     * getTintColorFilter is consulted even when the cached paint is returned unchanged.
     */
    public static Paint getTintFilterPaint(int color) {
        Paint paint = tintFilterPaint;
        if (color == -1) {
            return IconPaints.get(360);
        }
        PorterDuffColorFilter tintColorFilter = getTintColorFilter(color);
        if (paint == null) {
            Paint newPaint = new Paint(7);
            tintFilterPaint = newPaint;
            newPaint.setColorFilter(tintColorFilter);
            filterColor = color;
            return tintFilterPaint;
        } else if (filterColor == color) {
            return paint;
        } else {
            filterColor = color;
            paint.setColorFilter(tintColorFilter);
            return tintFilterPaint;
        }
    }

    /**
     * Round-capped stroke paint shared by all callers. Color and width are compared separately
     * against the stored values, so a call that changes only the width leaves the color untouched
     * and vice versa.
     */
    public static Paint getRoundStrokePaint(float width, int color) {
        Paint paint = roundStrokePaint;
        if (paint == null) {
            Paint newPaint = new Paint(5);
            roundStrokePaint = newPaint;
            roundStrokeWidth = width;
            newPaint.setStrokeWidth(width);
            roundStrokePaint.setStyle(Paint.Style.STROKE);
            roundStrokePaint.setStrokeCap(Paint.Cap.ROUND);
            roundStrokeColor = color;
            roundStrokePaint.setColor(color);
            return roundStrokePaint;
        }
        if (roundStrokeColor != color) {
            roundStrokeColor = color;
            paint.setColor(color);
        }
        if (roundStrokeWidth == width) {
            return paint;
        }
        roundStrokeWidth = width;
        roundStrokePaint.setStrokeWidth(width);
        return roundStrokePaint;
    }

    /**
     * Shared scratch Rect and RectF; callers must set their bounds before use since the previous
     * user's values remain.
     */
    public static Rect getRect() {
        if (rectCache == null) {
            rectCache = new Rect();
        }
        return rectCache;
    }

    public static RectF getRectF() {
        if (rectFCache == null) {
            rectFCache = new RectF();
        }
        return rectFCache;
    }

    /**
     * Same pooling scheme as the regular branch of getTextPaint, but with its own pool and the
     * medium typeface, so paints from the two methods are never the same object.
     */
    public static TextPaint getCachedTextPaint(float size) {
        TextPaint textPaint;
        if (cachedTextPaintPool == null) {
            synchronized (DrawingUtils.class) {
                if (cachedTextPaintPool == null) {
                    cachedTextPaintPool = new ObjectPool((PoolFactory) null);
                }
            }
        }
        TextPaint pooledPaint = (TextPaint) cachedTextPaintPool.get();
        if (pooledPaint == null) {
            textPaint = createTextPaint(FontUtil.mediumTypeface());
            cachedTextPaintPool.set(textPaint);
        } else {
            textPaint = pooledPaint;
        }
        setTextSizeDp(textPaint, size);
        return textPaint;
    }

    public static TextPaint getColoredCachedTextPaint(float size, int color) {
        TextPaint cachedTextPaint = getCachedTextPaint(size);
        cachedTextPaint.setColor(color);
        return cachedTextPaint;
    }

    /**
     * SRC_IN draws the paint only where the destination already has pixels. The paint and its
     * transfer mode are created once under the lock; the color is overwritten on each call.
     */
    public static Paint getSrcInPaint(int color) {
        if (srcInPaintCache == null) {
            synchronized (DrawingUtils.class) {
                if (srcInPaintCache == null) {
                    Paint paint = new Paint(3);
                    srcInPaintCache = paint;
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                }
            }
        }
        srcInPaintCache.setColor(color);
        return srcInPaintCache;
    }

    /**
     * 13dp medium paint in the secondary text color, registered with PaintRegistry under key 23.
     * Its color is set only at creation; nothing in this method updates it later.
     */
    public static TextPaint getTextPaint13Colored() {
        if (textPaint13 == null) {
            TextPaint textPaint = new TextPaint(5);
            textPaint13 = textPaint;
            textPaint.setColor(ColorUtils.getSecondaryTextColor());
            textPaint13.setTextSize(DensityUtils.dp(13.0f));
            textPaint13.setTypeface(FontUtil.mediumTypeface());
            PaintRegistry.bind(textPaint13, 23);
        }
        return textPaint13;
    }

    /**
     * Single shared paint; the 15dp size is reapplied on every call, color is left as set by
     * earlier users.
     */
    public static TextPaint getTextPaint15() {
        if (textPaint15 == null) {
            synchronized (DrawingUtils.class) {
                if (textPaint15 == null) {
                    textPaint15 = createTextPaint(FontUtil.mediumTypeface());
                }
            }
        }
        TextPaint textPaint = textPaint15;
        setTextSizeDp(textPaint, 15.0f);
        return textPaint;
    }

    public static TextPaint getTextPaint16() {
        if (textPaint16 == null) {
            synchronized (DrawingUtils.class) {
                if (textPaint16 == null) {
                    textPaint16 = createTextPaint(FontUtil.mediumTypeface());
                }
            }
        }
        TextPaint textPaint = textPaint16;
        setTextSizeDp(textPaint, 16.0f);
        return textPaint;
    }

    /**
     * Two separate 16dp paints in the text color, both registered with PaintRegistry under key 21;
     * the bold one adds fake bold on the medium typeface.
     */
    public static TextPaint getBoldTextPaint16(boolean bold) {
        if (bold) {
            if (boldTextPaint16 == null) {
                TextPaint textPaint = new TextPaint(5);
                boldTextPaint16 = textPaint;
                textPaint.setColor(ColorUtils.getTextColor());
                boldTextPaint16.setTextSize(DensityUtils.dp(16.0f));
                boldTextPaint16.setTypeface(FontUtil.mediumTypeface());
                boldTextPaint16.setFakeBoldText(true);
                PaintRegistry.bind(boldTextPaint16, 21);
            }
            return boldTextPaint16;
        }
        if (textPaint16Plain == null) {
            TextPaint plainPaint = new TextPaint(5);
            textPaint16Plain = plainPaint;
            plainPaint.setColor(ColorUtils.getTextColor());
            textPaint16Plain.setTextSize(DensityUtils.dp(16.0f));
            textPaint16Plain.setTypeface(FontUtil.regularTypeface());
            PaintRegistry.bind(textPaint16Plain, 21);
        }
        return textPaint16Plain;
    }

    /**
     * Same pattern as getBoldTextPaint16 at 15dp, with its own pair of fields.
     */
    public static TextPaint getTextPaint15Sized(boolean bold) {
        if (bold) {
            if (textPaint15BoldDark == null) {
                TextPaint textPaint = new TextPaint(5);
                textPaint15BoldDark = textPaint;
                textPaint.setColor(ColorUtils.getTextColor());
                textPaint15BoldDark.setTextSize(DensityUtils.dp(15.0f));
                textPaint15BoldDark.setTypeface(FontUtil.mediumTypeface());
                textPaint15BoldDark.setFakeBoldText(true);
                PaintRegistry.bind(textPaint15BoldDark, 21);
            }
            return textPaint15BoldDark;
        }
        if (textPaint15Dark == null) {
            TextPaint plainPaint = new TextPaint(5);
            textPaint15Dark = plainPaint;
            plainPaint.setColor(ColorUtils.getTextColor());
            textPaint15Dark.setTextSize(DensityUtils.dp(15.0f));
            textPaint15Dark.setTypeface(FontUtil.regularTypeface());
            PaintRegistry.bind(textPaint15Dark, 21);
        }
        return textPaint15Dark;
    }

    /**
     * Rebuilds the tint only when the paint is missing or the color changes. applyTint reuses the
     * existing Paint object, so callers holding the old reference see the new color too.
     */
    public static Paint getTintPaintForColor(int color) {
        Paint paint = tintPaint;
        if (paint == null || tintPaintColor != color) {
            tintPaintColor = color;
            tintPaint = applyTint(paint, color);
        }
        return tintPaint;
    }

    /**
     * Sets both an SRC_IN color filter and the plain color, so bitmaps and shapes drawn with this
     * paint come out in the same color. A new filter object is allocated per call.
     */
    public static Paint applyTint(Paint paint, int color) {
        if (paint == null) {
            paint = new Paint(7);
        }
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        paint.setColor(color);
        return paint;
    }

    /**
     * Same logic as getTintPaintForColor but with its own paint and color field, so the two
     * callers' colors do not overwrite each other.
     */
    public static Paint getTintPaint(int color) {
        Paint paint = filterPaint;
        if (paint == null || filterPaintColor != color) {
            filterPaintColor = color;
            filterPaint = applyTint(paint, color);
        }
        return filterPaint;
    }

    /**
     * Separate bold and regular 14dp paints; the requested color is applied on every call, so the
     * color holds only until the next call for the same weight.
     */
    public static TextPaint getTextPaint14(int color, boolean bold) {
        if (bold) {
            if (boldTextPaint14 == null) {
                TextPaint textPaint = new TextPaint(5);
                boldTextPaint14 = textPaint;
                textPaint.setTypeface(FontUtil.mediumTypeface());
                boldTextPaint14.setFakeBoldText(true);
                boldTextPaint14.setTextSize(DensityUtils.dp(14.0f));
            }
            boldTextPaint14.setColor(color);
            return boldTextPaint14;
        }
        if (textPaintSmallCache == null) {
            TextPaint plainPaint = new TextPaint(5);
            textPaintSmallCache = plainPaint;
            plainPaint.setTypeface(FontUtil.regularTypeface());
            textPaintSmallCache.setTextSize(DensityUtils.dp(14.0f));
        }
        textPaintSmallCache.setColor(color);
        return textPaintSmallCache;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String name) throws XmlPullParserException {
        return xmlPullParser.getEventType() == XmlPullParser.START_TAG && xmlPullParser.getName().equals(name);
    }

    /**
     * Linear scan over the current tag's attributes, comparing names with equals and ignoring
     * namespace; returns the first match or null when none matches.
     */
    public static String getAttributeValue(XmlPullParser xmlPullParser, String name) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(name)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Filled paint recolored only when the color differs from fillPaintColor.
     */
    public static Paint getFillPaintForColor(int color) {
        Paint paint = fillPaintCache;
        if (paint == null) {
            Paint newPaint = new Paint(5);
            fillPaintCache = newPaint;
            newPaint.setStyle(Paint.Style.FILL);
            fillPaintColor = color;
            fillPaintCache.setColor(color);
        } else if (fillPaintColor != color) {
            fillPaintColor = color;
            paint.setColor(color);
        }
        return fillPaintCache;
    }

    /**
     * 1.5dp stroke; no color is set here, so the paint keeps the Paint default until a caller
     * changes it.
     */
    public static Paint getStrokePaint() {
        if (strokePaint == null) {
            Paint paint = new Paint(5);
            strokePaint = paint;
            paint.setStrokeWidth(DensityUtils.dp(1.5f));
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        return strokePaint;
    }

    /**
     * Replaces instead of stacking: any span of the same class that covers exactly start..end with
     * SPAN_EXCLUSIVE_EXCLUSIVE flags is removed before the new span is set. Spans of that class
     * over other ranges or with other flags stay. Calling this twice with two StyleSpan objects on
     * 0..5 leaves only the second.
     */
    public static void setUniqueSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {
        for (Object existing : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 2dp stroke paint; the color is written on every call.
     */
    public static Paint getStrokePaintForColor(int color) {
        if (thinStrokePaint == null) {
            Paint paint = new Paint(5);
            thinStrokePaint = paint;
            paint.setStyle(Paint.Style.STROKE);
            thinStrokePaint.setStrokeWidth(DensityUtils.dp(2.0f));
        }
        thinStrokePaint.setColor(color);
        return thinStrokePaint;
    }

    /**
     * Plain Paint with no style or color set, created once under the class lock.
     */
    public static Paint getSynchronizedPaint() {
        if (syncPaint == null) {
            synchronized (DrawingUtils.class) {
                if (syncPaint == null) {
                    syncPaint = new Paint(7);
                }
            }
        }
        return syncPaint;
    }

    /**
     * Border stroke whose width comes from DensityUtils.thinStrokeWidth at creation; later calls
     * only change the color, and only when it differs.
     */
    public static Paint getBorderPaint(int color) {
        if (borderPaint == null) {
            Paint paint = new Paint(5);
            borderPaint = paint;
            borderColor = color;
            paint.setColor(color);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(DensityUtils.thinStrokeWidth());
        } else if (borderColor != color) {
            borderColor = color;
            borderPaint.setColor(color);
        }
        return borderPaint;
    }

    /**
     * 13dp paints with no color set here; each keeps whatever color its previous user applied.
     */
    public static TextPaint getTextPaint13(boolean bold) {
        if (bold) {
            if (textPaint13Bold == null) {
                textPaint13Bold = new TextPaint(5);
                textPaint13Bold.setTextSize(DensityUtils.dp(13.0f));
                textPaint13Bold.setTypeface(FontUtil.mediumTypeface());
                textPaint13Bold.setFakeBoldText(true);
            }
            return textPaint13Bold;
        }
        if (textPaint13Plain == null) {
            textPaint13Plain = new TextPaint(5);
            textPaint13Plain.setTextSize(DensityUtils.dp(13.0f));
            textPaint13Plain.setTypeface(FontUtil.regularTypeface());
        }
        return textPaint13Plain;
    }

    /**
     * 1dp stroke paint; the color is written on every call.
     */
    public static Paint getThinStrokePaint(int color) {
        if (hairlinePaint == null) {
            Paint paint = new Paint(5);
            hairlinePaint = paint;
            paint.setStyle(Paint.Style.STROKE);
            hairlinePaint.setStrokeWidth(DensityUtils.dp(1.0f));
        }
        hairlinePaint.setColor(color);
        return hairlinePaint;
    }

    /**
     * Another 15dp bold/regular pair with its own fields, independent of getTextPaint15Alt and
     * getTextPaint15Sized.
     */
    public static TextPaint getTextPaint15Variant(boolean bold) {
        if (bold) {
            if (textPaint15VariantBold == null) {
                textPaint15VariantBold = new TextPaint(5);
                textPaint15VariantBold.setTextSize(DensityUtils.dp(15.0f));
                textPaint15VariantBold.setTypeface(FontUtil.mediumTypeface());
                textPaint15VariantBold.setFakeBoldText(true);
            }
            return textPaint15VariantBold;
        }
        if (textPaint15Plain == null) {
            textPaint15Plain = new TextPaint(5);
            textPaint15Plain.setTextSize(DensityUtils.dp(15.0f));
            textPaint15Plain.setTypeface(FontUtil.regularTypeface());
        }
        return textPaint15Plain;
    }

    /**
     * Checks that the cameras the repository reports match the device's declared camera features.
     * With a selector, its lens facing decides which check runs; if the selector has no facing or
     * throws IllegalStateException, the check is skipped after logging. Without a selector, both
     * the back and front checks run, subject to the system features.
     */
    public static void validateCameraLensFacing(Context context, CameraRepository cameraRepository, LensSelector availableCamerasSelector) throws CameraListException {
        Integer lensFacing;
        if (availableCamerasSelector != null) {
            try {
                lensFacing = availableCamerasSelector.getLensFacing();
                if (lensFacing == null) {
                    LogUtil.logWarn("CameraValidator", "No lens facing info in the availableCamerasSelector, don't verify the camera lens facing.");
                    return;
                }
            } catch (IllegalStateException e) {
                LogUtil.logError("CameraValidator", "Cannot get lens facing from the availableCamerasSelector don't verify the camera lens facing.", e);
                return;
            }
        } else {
            lensFacing = null;
        }
        LogUtil.logDebug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE + ", lensFacingInteger: " + lensFacing);
        PackageManager packageManager = context.getPackageManager();
        try {
            // lensFacing is not null here when a selector exists, because the null case returned
            // earlier; with no selector, the short-circuit skips the intValue call. Facing 1
            // selects the back-camera check and facing 0 the front one.
            if (packageManager.hasSystemFeature("android.hardware.camera") && (availableCamerasSelector == null || lensFacing.intValue() == 1)) {
                LensSelector.BACK_CAMERA.filter(cameraRepository.getCameras());
            }
            if (packageManager.hasSystemFeature("android.hardware.camera.front") && (availableCamerasSelector == null || lensFacing.intValue() == 0)) {
                LensSelector.FRONT_CAMERA.filter(cameraRepository.getCameras());
            }
        } catch (IllegalArgumentException e) {
            LogUtil.logError("CameraValidator", "Camera LensFacing verification failed, existing cameras: " + cameraRepository.getCameras());
            throw new CameraListException(e);
        }
    }

    /**
     * A third 15dp bold/regular pair, again in its own fields.
     */
    public static TextPaint getTextPaint15Alt(boolean bold) {
        if (bold) {
            if (textPaint15Bold == null) {
                textPaint15Bold = new TextPaint(5);
                textPaint15Bold.setTextSize(DensityUtils.dp(15.0f));
                textPaint15Bold.setTypeface(FontUtil.mediumTypeface());
                textPaint15Bold.setFakeBoldText(true);
            }
            return textPaint15Bold;
        }
        if (textPaint15AltPlain == null) {
            textPaint15AltPlain = new TextPaint(5);
            textPaint15AltPlain.setTextSize(DensityUtils.dp(15.0f));
            textPaint15AltPlain.setTypeface(FontUtil.regularTypeface());
        }
        return textPaint15AltPlain;
    }

    /**
     * 10dp paint using the compact typeface, from its own pool created under the class lock; only
     * the size is reset per call.
     */
    public static TextPaint getTextPaint10() {
        TextPaint textPaint;
        if (textPaint10Pool == null) {
            synchronized (DrawingUtils.class) {
                if (textPaint10Pool == null) {
                    textPaint10Pool = new ObjectPool((PoolFactory) null);
                }
            }
        }
        TextPaint pooledPaint = (TextPaint) textPaint10Pool.get();
        if (pooledPaint == null) {
            textPaint = createTextPaint(FontUtil.compactTypeface());
            textPaint10Pool.set(textPaint);
        } else {
            textPaint = pooledPaint;
        }
        setTextSizeDp(textPaint, 10.0f);
        return textPaint;
    }

    /**
     * Three paths. Off the main thread with pooling requested, a softly held paint is taken from a
     * pool chosen by boldness, recreated if it was collected, and sized inside the class lock.
     * Otherwise one cached paint per boldness is used, and its text size is reset only when the
     * requested size differs from the stored one. The paints start out white via
     * createDefaultTextPaint.
     */
    public static TextPaint getTextPaintForSize(float size, boolean bold, boolean pooledOffMainThread) {
        TextPaint textPaint;
        // Off the main thread each thread gets its own softly referenced paint
        if (pooledOffMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (DrawingUtils.class) {
                ObjectPool objectPool = bold ? textPaintPoolSoft : textPaintPoolSoftAlt;
                if (objectPool == null) {
                    objectPool = new ObjectPool((PoolFactory) null);
                    if (bold) {
                        textPaintPoolSoft = objectPool;
                    } else {
                        textPaintPoolSoftAlt = objectPool;
                    }
                }
                // A SoftReference may be cleared by the garbage collector under memory pressure; a
                // null result falls through to building a new paint and storing a fresh reference.
                SoftReference softReference = (SoftReference) objectPool.get();
                if (softReference != null) {
                    textPaint = (TextPaint) softReference.get();
                } else {
                    textPaint = null;
                }
                if (textPaint == null) {
                    textPaint = createDefaultTextPaint(bold);
                    objectPool.set(new SoftReference<>(textPaint));
                }
                textPaint.setTextSize(DensityUtils.dp(size));
            }
            return textPaint;
        } else if (bold) {
            if (textPaintDefaultCache == null) {
                textPaintDefaultCache = createDefaultTextPaint(true);
                textSizeDefaultCache = size;
                textPaintDefaultCache.setTextSize(DensityUtils.dp(size));
                return textPaintDefaultCache;
            }
            // Exact float comparison, so 14.0f followed by 14.0f skips setTextSize, while any
            // differing value, however close, resets it.
            if (textSizeDefaultCache != size) {
                textSizeDefaultCache = size;
                textPaintDefaultCache.setTextSize(DensityUtils.dp(size));
            }
            return textPaintDefaultCache;
        } else if (textPaintCache == null) {
            textPaintCache = createDefaultTextPaint(false);
            textSizeCache = size;
            textPaintCache.setTextSize(DensityUtils.dp(size));
            return textPaintCache;
        } else if (textSizeCache == size) {
            return textPaintCache;
        } else {
            textSizeCache = size;
            textPaintCache.setTextSize(DensityUtils.dp(size));
            return textPaintCache;
        }
    }

    /**
     * From API 23 the drawable is returned as is; below that, anything not already a
     * TintableDrawable is wrapped in TintDrawableWrapper so tint calls work on it.
     */
    public static Drawable wrapDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return drawable;
        }
        if (!(drawable instanceof TintableDrawable)) {
            return new TintDrawableWrapper(drawable);
        }
        return drawable;
    }

    /**
     * Round-capped 3dp stroke with a fixed color set once at creation.
     */
    public static Paint getShadowPaint() {
        if (shadowStrokePaint == null) {
            Paint paint = new Paint(5);
            shadowStrokePaint = paint;
            paint.setStrokeCap(Paint.Cap.ROUND);
            shadowStrokePaint.setStyle(Paint.Style.STROKE);
            shadowStrokePaint.setColor(-1610612737);
            shadowStrokePaint.setStrokeWidth(DensityUtils.dp(3.0f));
        }
        return shadowStrokePaint;
    }

    /**
     * 14dp medium paint in the text color; the color it gets is recorded in defaultTextColorCache
     * for getColoredDefaultTextPaint.
     */
    public static TextPaint getDefaultTextPaint() {
        if (defaultTextPaint == null) {
            TextPaint textPaint = new TextPaint(5);
            defaultTextPaint = textPaint;
            defaultTextColorCache = ColorUtils.getTextColor();
            defaultTextPaint.setColor(defaultTextColorCache);
            defaultTextPaint.setTypeface(FontUtil.mediumTypeface());
            defaultTextPaint.setTextSize(DensityUtils.dp(14.0f));
        }
        return defaultTextPaint;
    }

    /**
     * Goes through getDefaultTextPaint so the paint exists, then recolors it only when the color
     * differs from the cached one.
     */
    public static TextPaint getColoredDefaultTextPaint(int color) {
        Paint paint = getDefaultTextPaint();
        if (defaultTextColorCache != color) {
            defaultTextColorCache = color;
            paint.setColor(color);
        }
        return defaultTextPaint;
    }

    /**
     * Below API 31 there is no pull distance to read, so 0 is returned.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * CLEAR mode erases the destination pixels under whatever is drawn, leaving them transparent.
     */
    public static Paint getClearPaint() {
        if (clearPaint == null) {
            synchronized (DrawingUtils.class) {
                if (clearPaint == null) {
                    Paint paint = new Paint(3);
                    clearPaint = paint;
                    paint.setColor(Color.TRANSPARENT);
                    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
            }
        }
        return clearPaint;
    }

    public static void buildWakeLockName(PowerManager.WakeLock wakeLock, String tag) {
        // The combined name is computed but not kept
        String lockId = String.valueOf((long) android.os.Process.myPid() << 32 | System.identityHashCode(wakeLock));
        // TextUtils.isEmpty treats null and "" alike, so a missing tag yields an empty suffix.
        String suffix = TextUtils.isEmpty(tag) ? "" : tag;
        String.valueOf(lockId).concat(String.valueOf(suffix));
    }

    /**
     * Sets only the typeface; size and color are left to the caller.
     */
    public static TextPaint createTextPaint(Typeface typeface) {
        TextPaint textPaint = new TextPaint(5);
        textPaint.setTypeface(typeface);
        return textPaint;
    }

    /**
     * Starts white; bold means the medium typeface with fake bold, regular means the regular
     * typeface.
     */
    public static TextPaint createDefaultTextPaint(boolean bold) {
        TextPaint textPaint = new TextPaint(5);
        textPaint.setColor(Color.WHITE);
        if (bold) {
            textPaint.setTypeface(FontUtil.mediumTypeface());
            textPaint.setFakeBoldText(true);
        } else {
            textPaint.setTypeface(FontUtil.regularTypeface());
        }
        return textPaint;
    }

    /**
     * On API 23 and later this delegates to DrawableApi23. Below that, the hidden method is looked
     * up by reflection once; the flag is set even when the lookup fails, so a missing method is
     * not searched for again. If an invoke throws, the method is cleared and later calls return
     * false without trying.
     */
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return DrawableApi23.setLayoutDirection(drawable, layoutDirection);
        }
        boolean applied = false;
        if (!layoutDirectionSet) {
            try {
                Method declaredMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", Integer.TYPE);
                setLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e);
            }
            layoutDirectionSet = true;
        }
        if (setLayoutDirectionMethod != null) {
            try {
                setLayoutDirectionMethod.invoke(drawable, Integer.valueOf(layoutDirection));
                applied = true;
            } catch (Exception e) {
                Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e);
                setLayoutDirectionMethod = null;
            }
        }
        return applied;
    }

    /**
     * Same one-time reflective lookup as setLayoutDirection. Returns 0 when the direction cannot
     * be read on older platforms.
     */
    public static int getLayoutDirection(Drawable drawable) {
        // If invoking the reflected method throws, the handle is cleared, so later calls go
        // straight to returning 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return DrawableApi23.getLayoutDirection(drawable);
        }
        if (!layoutDirectionLookedUp) {
            try {
                Method declaredMethod = Drawable.class.getDeclaredMethod("getLayoutDirection", new Class[0]);
                getLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e);
            }
            layoutDirectionLookedUp = true;
        }
        if (getLayoutDirectionMethod != null) {
            try {
                return ((Integer) getLayoutDirectionMethod.invoke(drawable, new Object[0])).intValue();
            } catch (Exception e) {
                Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e);
                getLayoutDirectionMethod = null;
            }
        }
        return 0;
    }

    /**
     * Element index check with descriptive messages: index 5 with size 3 gives "index (5) must be
     * less than size (3)", and index -1 gives the "must not be negative" message. A non-negative
     * index with a negative size throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException(Strings.concat(26, "negative size: ", size));
                }
                message = SharedUtilsKt.formatLenient("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                message = SharedUtilsKt.formatLenient("%s (%s) must not be negative", "index", Integer.valueOf(index));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * From API 31 the platform reports how much of the pull it consumed. On older levels the pull
     * is applied and the full delta is returned as if all of it was consumed.
     */
    public static float onPullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * The negative-index message takes precedence: index -1 with size -2 reports "must not be
     * negative" instead of throwing for the negative size. Index 4 with size 3 gives "index (4)
     * must not be greater than size (3)" when description is "index".
     */
    public static String badPositionMessage(int index, int size, String description) {
        if (index < 0) {
            return SharedUtilsKt.formatLenient("%s (%s) must not be negative", description, Integer.valueOf(index));
        }
        if (size >= 0) {
            return SharedUtilsKt.formatLenient("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException(Strings.concat(26, "negative size: ", size));
    }

    /**
     * Sizes 15 and 13 use dedicated fields; every other size is cached in a map keyed by
     * Float.floatToIntBits, so 14.0f and 14.5f get separate painters, and 0.0f and -0.0f map to
     * different keys. Each painter is created with FontUtil.painterFont and sized once.
     */
    public static TextPainter sizedTextDrawable(float size) {
        if (size != 15.0f) {
            if (size != 13.0f) {
                if (drawableSizeCache == null) {
                    drawableSizeCache = new IntObjectMap();
                }
                int floatToIntBits = Float.floatToIntBits(size);
                int index = drawableSizeCache.indexOfKey(floatToIntBits);
                if (index >= 0) {
                    return (TextPainter) drawableSizeCache.valueAt(index);
                }
                IntObjectMap cache = drawableSizeCache;
                TextPainter textPainter = new TextPainter(FontUtil.painterFont());
                textPainter.setSize(size, false);
                cache.put(floatToIntBits, textPainter);
                return textPainter;
            } else if (textDrawable13 != null) {
                return textDrawable13;
            } else {
                TextPainter textPainter13 = new TextPainter(FontUtil.painterFont());
                textPainter13.setSize(13.0f, false);
                textDrawable13 = textPainter13;
                return textDrawable13;
            }
        } else if (textDrawable15 != null) {
            return textDrawable15;
        } else {
            TextPainter textPainter15 = new TextPainter(FontUtil.painterFont());
            textPainter15.setSize(15.0f, false);
            textDrawable15 = textPainter15;
            return textDrawable15;
        }
    }

    /**
     * All bits of source must be present; a source mask with two bits set matches only events that
     * carry both.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }

    /**
     * Validates a half-open range start..end within size. Start 2, end 1, size 5 reports that the
     * end index is less than the start index; start 6 reports a start-index error; start 0, end 7
     * reports an end-index error through badPositionMessage.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = badPositionMessage(start, size, "start index");
            } else {
                message = (end >= 0 && end <= size) ? SharedUtilsKt.formatLenient("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : badPositionMessage(end, size, "end index");
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * When parseData is false, FrameDecoder.NO_FRAMES is passed as the frame filter. A null result
     * or one with no entries both come back as null, so callers test only for null.
     */
    public static MetadataList parseImageData(PeekableInput input, boolean parseData) throws SourceAccessException, SourceException, SourceResponseException, SourceOpenException, SourceReadException, SourceTimeoutException, EOFException, InterruptedIOException, MalformedDataException {
        FrameFilter frameFilter = parseData ? null : FrameDecoder.NO_FRAMES;
        MetadataList metadata = new com.google.mlkit.common.sdkinternal.MultiCallback(9).peekId3Data(input, frameFilter);
        return metadata != null && metadata.entries.length != 0 ? metadata : null;
    }

    /**
     * Skips one byte, then reads a 24-bit unsigned length; endPosition is measured from just after
     * that length. A sample number of -1 ends the table early and the arrays are cut to the points
     * read so far. For length 40, pointCount is 2, the two points consume 36 bytes and the final
     * skip moves past the remaining 4; if the first sample is -1, both arrays become empty and the
     * skip covers the remaining 32 bytes.
     */
    public static SeekTable parseSeekTable(ParsableByteReader reader) {
        reader.skip(1);
        int length = reader.readUnsignedInt24();
        long endPosition = (long) reader.position + length;
        // Each seek point takes 18 bytes
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        int index = 0;
        while (true) {
            if (index >= pointCount) {
                break;
            }
            long sampleNumber = reader.readLong();
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            sampleNumbers[index] = sampleNumber;
            offsets[index] = reader.readLong();
            reader.skip(2);
            index++;
        }
        // Skipping to endPosition puts the reader at the end of the block whether the loop ran to
        // pointCount or stopped on -1.
        reader.skip((int) (endPosition - reader.position));
        return new SeekTable(sampleNumbers, offsets);
    }

    /**
     * Measures with the pooled, off-main-thread-aware paint from getTextPaintForSize and truncates
     * toward zero, so a width of 12.7 becomes 12; a null styledText measures as 0.
     */
    public static int measureTextWidth(StyledText styledText, float size) {
        int width;
        if (styledText != null) {
            TextPaint textPaint = getTextPaintForSize(size, styledText.bold, true);
            width = (int) TextMeasure.measureWidth(styledText.text, textPaint);
        } else {
            width = 0;
        }
        return width;
    }
}

// Stand-in for the media player's text cue with its layout (renamed library class): its fields and Bundle keys.
package com.google.android.exoplayer2.text;

import android.graphics.Bitmap;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;

/**
 * Keeps text and bitmap together unchecked, where the library's Cue requires exactly one of them
 * to be non-null.
 */
public final class Cue implements Bundleable {
    public static final String FIELD_TEXT = "0";
    public static final String FIELD_TEXT_ALIGNMENT = "1";
    public static final String FIELD_MULTI_ROW_ALIGNMENT = "2";
    public static final String FIELD_BITMAP = "3";
    public static final String FIELD_LINE = "4";
    public static final String FIELD_LINE_TYPE = "5";
    public static final String FIELD_LINE_ANCHOR = "6";
    public static final String FIELD_POSITION = "7";
    public static final String FIELD_POSITION_ANCHOR = "8";
    public static final String FIELD_TEXT_SIZE_TYPE = "9";
    public static final String FIELD_TEXT_SIZE = "10";
    public static final String FIELD_SIZE = "11";
    public static final String FIELD_BITMAP_HEIGHT = "12";
    public static final String FIELD_WINDOW_COLOR = "13";
    public static final String FIELD_WINDOW_COLOR_SET = "14";
    public static final String FIELD_VERTICAL_TYPE = "15";
    public static final String FIELD_SHEAR_DEGREES = "16";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Sets every number to 0 and windowColorSet to false; the library's Cue instead leaves the
     * line, position and size fields at -Float.MAX_VALUE and the types at Integer.MIN_VALUE.
     */
    public Cue(CharSequence text) {
        this(text, null, null, null, 0f, 0, 0, 0f, 0, 0, 0f, 0f, 0f, false, 0, 0, 0f);
    }

    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}

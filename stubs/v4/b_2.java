// Stand-in for the media player's text cue with its layout (renamed library class): its fields and Bundle keys.
package v4;

import android.graphics.Bitmap;
import android.text.Layout;
import o3.i_2;

public final class b_2 implements i_2 {
    public static final String R0 = "0";
    public static final String S0 = "1";
    public static final String T0 = "2";
    public static final String U0 = "3";
    public static final String V0 = "4";
    public static final String W0 = "5";
    public static final String X0 = "6";
    public static final String Y0 = "7";
    public static final String Z0 = "8";
    public static final String a1 = "9";
    public static final String b1 = "10";
    public static final String c1 = "11";
    public static final String d1 = "12";
    public static final String e1 = "13";
    public static final String f1 = "14";
    public static final String g1 = "15";
    public static final String h1 = "16";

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

    public b_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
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

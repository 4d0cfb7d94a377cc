package app.emoji;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Typefaces for one text size, with paints built on first use and cached in the fields.
 */
public final class TypefacePaints {
  public final Typeface regularTypeface;
  public final Typeface boldTypeface;
  public final Typeface italicTypeface;
  public final Typeface boldItalicTypeface;
  public final Typeface symbolTypeface;
  public final Typeface emojiTypeface;
  public final int textSize;
  public TextPaint regularPaint;
  public TextPaint boldPaint;
  public TextPaint mediumPaint;
  public TextPaint italicPaint;
  public TextPaint boldItalicPaint;
  public TypefacePaints boldPaints;
  public TypefacePaints italicPaints;
  public TypefacePaints nextPaints;
  
  
  public TypefacePaints(Typeface regularTypeface, Typeface boldTypeface, Typeface italicTypeface, Typeface boldItalicTypeface, Typeface symbolTypeface, Typeface emojiTypeface, int textSize) {
    this.regularTypeface = regularTypeface;
    this.boldTypeface = boldTypeface;
    this.italicTypeface = italicTypeface;
    this.boldItalicTypeface = boldItalicTypeface;
    this.symbolTypeface = symbolTypeface;
    this.emojiTypeface = emojiTypeface;
    this.textSize = textSize;
  }

  public final TextPaint getRegularPaint() {
    if (regularPaint == null) {
      regularPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG);
      regularPaint.setTextSize(textSize);
      regularPaint.setTypeface(regularTypeface);
    }
    return regularPaint;
  }

  /**
   * Builds boldPaint once. It uses the real bold typeface when one was given, else the regular
   * typeface with fake bold.
   */
  public final TextPaint getBoldPaint() {
    if (boldPaint == null) {
      if (boldTypeface != null) {
        boldPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG);
        boldPaint.setTypeface(boldTypeface);
      } else {
        boldPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG | TextPaint.FAKE_BOLD_TEXT_FLAG);
        boldPaint.setFakeBoldText(true);
        boldPaint.setTypeface(regularTypeface);
      }
      boldPaint.setTextSize(textSize);
    }
    return boldPaint;
  }

  public final TextPaint getMediumPaint() {
    // With no bold typeface this returns the same cached object as getBoldPaint, so changes to
    // one paint show in both.
    if (boldTypeface == null) { return getBoldPaint(); } else {
      if (mediumPaint == null) {
        // Fake bold on the regular typeface: a weight between the regular and the real bold one.
        mediumPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG | TextPaint.FAKE_BOLD_TEXT_FLAG);
        mediumPaint.setTextSize(textSize);
        mediumPaint.setFakeBoldText(true);
        mediumPaint.setTypeface(regularTypeface);
        return mediumPaint;
      } else { return mediumPaint; }
    }
  }
  
}

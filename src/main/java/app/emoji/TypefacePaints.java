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
  public TextPaint boldSymbolPaint;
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

  /**
   * Builds boldPaint once and returns it despite the method name. It uses the real bold typeface
   * when one was given, else the regular typeface with fake bold.
   */
  public final TextPaint getRegularPaint() {
    if (boldPaint == null) {
      if (boldTypeface != null) {
        boldPaint = new TextPaint(textSize | TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG);
        boldPaint.setTypeface(boldTypeface);
      } else {
        boldPaint = new TextPaint(textSize | TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG | TextPaint.FAKE_BOLD_TEXT_FLAG);
        boldPaint.setFakeBoldText(true);
        boldPaint.setTypeface(regularTypeface);
      }
    }
    return boldPaint;
  }

  public final TextPaint getBoldPaint() {
    // With no bold typeface this returns the same cached object as getRegularPaint, so changes to
    // one paint show in both.
    if (boldTypeface == null) { return getRegularPaint(); } else {
      if (boldSymbolPaint == null) {
        // Always fake bold on the regular typeface, even though a real bold typeface exists on
        // this branch.
        boldSymbolPaint = new TextPaint(textSize | TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG | TextPaint.FAKE_BOLD_TEXT_FLAG);
        boldSymbolPaint.setFakeBoldText(true);
        boldSymbolPaint.setTypeface(regularTypeface);
        return boldSymbolPaint;
      } else { return boldSymbolPaint; }
    }
  }
  
}

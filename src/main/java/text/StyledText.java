/*
 * Immutable text paired with a bold flag.
 */
package text;

public final class StyledText {
    public final CharSequence text;
    public final boolean bold;

    public StyledText(CharSequence text, boolean bold) {
        this.text = text;
        this.bold = bold;
    }
}

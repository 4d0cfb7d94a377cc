// Stand-in for the media player's text cue (renamed library class); only the type is used here.
package v4;

public class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}

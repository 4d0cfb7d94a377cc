// Stand-in for Firebase's Logger: a log tag for a component.
package logging;

public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}

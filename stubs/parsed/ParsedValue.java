// Stand-in for a parsed media value (renamed library class): its text.
package parsed;

public final class ParsedValue {
    public final String text;

    public ParsedValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

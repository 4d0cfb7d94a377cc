// Stands in for Kotlin's string-template concatenation helper, renamed.
package strings;

public final class Concat {
    private Concat() {
    }

    public static String withNumber(String text, int number) {
        return text + number;
    }
}

/*
 * Tests whether a code point is a letter of the Latin or the Cyrillic script; digits and combining
 * marks return false.
 */
package app.detection;

public final class CharClass {
   private CharClass() {
   }

   public static boolean isLatin(int codePoint) {
      return Character.isLetter(codePoint) && Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.LATIN;
   }

   public static boolean isCyrillic(int codePoint) {
      return Character.isLetter(codePoint) && Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.CYRILLIC;
   }
}

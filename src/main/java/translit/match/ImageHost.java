/*
 * Decides whether a character is skipped when matching.
 */
package translit.match;

public final class ImageHost
{
	private ImageHost() {}

	public static boolean isIgnorableChar(int codePoint, int characterType, boolean includeSymbols, String extraChars)
	{
		// Control and format characters are always ignored. Math and other symbols are ignored
		// only when includeSymbols is set. Any code point found in extraChars is ignored too.
		return characterType == Character.CONTROL || characterType == Character.FORMAT ||
		        includeSymbols && (characterType == Character.MATH_SYMBOL || characterType == Character.OTHER_SYMBOL) ||
		        extraChars != null && extraChars.indexOf(codePoint) != -1;
	}
}

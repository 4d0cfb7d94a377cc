/*
 * Maps colour role ids to ARGB colours through a fixed table.
 */
package ui.theme;

public class ColorScheme {
    /**
     * Laid out as (role, colour) pairs: even indices hold role ids and odd indices hold the colour
     * for the role just before.
     */
    private static final int[] BASE_COLORS = {
            1, 0xFFFFFFFF, 2, 0xFFF0F0F0, 3, 0xFFE6E6E6, 4, 0xFFF5F5F5, 5, 0xFFDADADA,
            21, 0xFF000000, 23, 0xFF8A8A8A, 25, 0xFF8A8A8A, 26, 0xFFE53935, 27, 0xFF1E88E5, 28, 0x401E88E5,
            33, 0xFF757575, 34, 0xFF1E88E5, 35, 0xFF4A90E2, 37, 0xFFE53935, 195, 0xFF1E88E5,
            246, 0xFF9E9E9E, 248, 0xFF000000, 249, 0xFF1E88E5, 250, 0x401E88E5,
            261, 0xFF43A047, 263, 0xFF000000, 264, 0xFF1E88E5, 265, 0x401E88E5,
            313, 0xFFC62828, 331, 0xFFF2F2F2, 332, 0xFFDDDDDD,
            353, 0xFFBDBDBD, 354, 0xFF1E88E5, 355, 0xFFFFFFFF, 360, 0xFFFFFFFF};

    public final int paletteId;

    public ColorScheme(int paletteId) {
        this.paletteId = paletteId;
    }

    /**
     * Returns 0 for every role.
     */
    public float getScale(int role) {
        return 0f;
    }

    /**
     * Scans the pairs in steps of two. For role 5 the match is at index 8, so the colour comes
     * from index 9. paletteId plays no part.
     */
    public int getColor(int role) {
        for (int i = 0; i < BASE_COLORS.length; i += 2) {
            if (BASE_COLORS[i] == role) {
                return BASE_COLORS[i + 1];
            }
        }
        // Any role not in the table falls back to opaque black.
        return 0xFF000000;
    }
}

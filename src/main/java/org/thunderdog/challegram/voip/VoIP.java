/*
 * Parses dotted version strings into int parts and orders them numerically, one part at a time.
 */
package org.thunderdog.challegram.voip;

public final class VoIP {
    public static final class Version implements Comparable<Version> {
        private final int[] parts;

        public Version(String version) {
            // split takes a regex, so the dot is escaped. Trailing empty parts are dropped, so
            // "1.2." parses as 1.2, but an inner empty or non-numeric part, as in "1..2" or "1.x",
            // makes parseInt throw NumberFormatException.
            String[] items = version.split("\\.");
            parts = new int[items.length];
            for (int i = 0; i < items.length; i++) {
                parts[i] = Integer.parseInt(items[i].trim());
            }
        }

        @Override
        public int compareTo(Version other) {
            for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
                // Missing parts count as 0, so 1.2 equals 1.2.0, and 1.10 is greater than 1.9.
                int a = i < parts.length ? parts[i] : 0;
                int b = i < other.parts.length ? other.parts[i] : 0;
                if (a != b) {
                    return Integer.compare(a, b);
                }
            }
            return 0;
        }
    }
}

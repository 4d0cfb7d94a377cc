/*
 * Two shared byte-sequence constants, one four bytes long and one three bytes long.
 */
package app.detection;

public abstract class NalStartCodes {
   public static final byte[] LONG_START_CODE = new byte[]{0, 0, 0, 1};
   public static final byte[] SHORT_START_CODE = new byte[]{0, 0, 1};
}

package app.theme;

import app.emoji.DensityUtils;

/**
 * The soft shadows above and below a gap in a list: their heights and gradient colours.
 */
public final class ShadowResources {
  public static int topShadowHeight() {
    return DensityUtils.dp(3f);
  }

  public static int[] topShadowColors() {
    return new int[] {0, 0x1f000000};
  }

  public static int bottomShadowHeight() {
    return DensityUtils.dp(2f);
  }

  public static int[] bottomShadowColors() {
    return new int[] {0x1f000000, 0};
  }
}

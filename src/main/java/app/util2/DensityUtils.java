package app.util2;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Utility class for converting Density Pixels ({@code dp}) to pixels.
 */
public final class DensityUtils {

  /**
   * Converts density independent pixels to pixels based on the density of the screen.
   *
   * @return dp value to pixels
   */
  public static float dpToPx(float dp, Context ctx) {
    DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
    // 160 dpi is the baseline density, so 10 dp at 480 dpi gives 30 px.
    return dp * (metrics.densityDpi / 160f);
  }
}

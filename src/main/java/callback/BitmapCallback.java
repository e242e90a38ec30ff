/*
 * Single-method callback that receives a Bitmap from whatever produces one.
 */
package callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmap(Bitmap bitmap);
}

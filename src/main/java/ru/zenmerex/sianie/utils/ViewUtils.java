package ru.zenmerex.sianie.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class ViewUtils {
  private ViewUtils() {
  }

  public static float dpToPx(Context context, float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  /** Cancels each view's pending Picasso load and empties it, so a recycled row shows no earlier picture. */
  public static void clearImages(ImageView... views) {
    for (ImageView view : views) {
      Picasso.get().cancelRequest(view);
      view.setImageDrawable(null);
    }
  }
}

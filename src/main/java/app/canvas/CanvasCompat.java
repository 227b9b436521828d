/*
 * Static wrappers that pass straight to Canvas.saveLayerAlpha and return its save count, which
 * Canvas.restoreToCount later takes; one overload takes four edges, the other a nullable RectF.
 */
package app.canvas;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper for accessing features in {@link Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
  private CanvasCompat() {}

  /**
   * Callback that draws onto a {@link Canvas}.
   */
  public interface CanvasDrawer {
    void draw(@NonNull Canvas canvas);
  }

  /**
   * Edges are passed through in left, top, right, bottom order.
   */
  public static int saveLayerAlphaCoords(
      @NonNull Canvas canvas, float l, float t, float r, float b, int alpha) {
    return canvas.saveLayerAlpha(l, t, r, b, alpha);
  }

  public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
    return canvas.saveLayerAlpha(bounds, alpha);
  }
}

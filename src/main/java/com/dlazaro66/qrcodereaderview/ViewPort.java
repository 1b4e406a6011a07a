/*
 * Clears a rounded square out of whatever its children draw, leaving a see-through window. After
 * the children have drawn, dispatchDraw paints a rounded rectangle with the CLEAR transfer mode,
 * which erases the pixels under it instead of coloring them. All sizes are converted from dp to
 * pixels with the system display density.
 */
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public class ViewPort extends ViewGroup {

  public ViewPort(Context context) {
    super(context);
  }

  @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }

  public ViewPort(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewPort(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public boolean shouldDelayChildPressedState() {
    return false;
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    float topOffset = dpToPx(120);
    float horizontalOffset = dpToPx(56);

    float radius = dpToPx(16);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    // The bottom edge is the top plus the inner width, so the hole is square. For example, with
    // density 2 and width 1080, the offsets 112 and 240 give left 112, right 968, top 240 and
    // bottom 1096, so both sides are 856.
    RectF rect = new RectF(horizontalOffset, topOffset, getWidth() - horizontalOffset,
        getWidth() - horizontalOffset + topOffset - horizontalOffset);
    canvas.drawRoundRect(rect, radius, radius, paint);
  }

  /**
   * The cast to int truncates toward zero. The density comes from the system metrics, not from
   * this view's own resources.
   */
  public int dpToPx(int dp) {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    return (int) (dp * (displayMetrics.density));
  }
}

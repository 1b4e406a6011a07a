/*
 * Draws a small filled yellow circle at each point it is given, on top of the view's normal
 * content. setPoints stores the array and calls invalidate to ask for a redraw, and removePoints
 * sets it to null so that no circles are drawn.
 */
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class PointsOverlayView extends View {
	PointF [] points;
	private Paint paint;

	public PointsOverlayView(Context context) {
		super(context);
		init();
	}
	
        public PointsOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PointsOverlayView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint=new Paint();
		paint.setColor(Color.YELLOW); 
		paint.setStyle(Paint.Style.FILL);
	}

	public void setPoints(PointF [] points){
		this.points=points;
		invalidate();
	}

	public void removePoints() {
		points=null;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (points!=null) {
			for (PointF p : points) {
				// The radius of 5 is in canvas pixels, not dp, so the dots look physically smaller
				// on denser screens.
				canvas.drawCircle(p.x, p.y, 5,paint);
			}
		}
	}
}

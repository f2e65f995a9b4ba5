package com.microblink.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.Vector2D;

/**
 * <p>Draws short lines at the corners of a detected quadrilateral.</p>
 */
public final class QuadOverlayRenderer implements QuadrilateralDrawer {

	/** Ratio by which the quadrilateral sides are scaled before the corner lines are computed */
	private float lengthRatio = .3f;
	
	/**
	 * <p>Fixed length of the corner lines. When not positive, the length is derived from the canvas and the quadrilateral size.</p> 
	 */
	private int fixedLength = -1;

	/** Paint used for drawing */
	private Paint paint;
	
	public QuadOverlayRenderer(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer ceiling of densityDpi / 50, so the stroke scales with screen density; 160 dpi
        // gives 4 and 480 dpi gives 10.
        paint.setStrokeWidth((context.getResources().getDisplayMetrics().densityDpi + 49) / 50);
        paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public final Paint getPaint() {
		return paint;
	}

    @Override
	public final void drawQuadrilateral(Quadrilateral quad, Canvas canvas) {
		int h = canvas.getHeight();
		// Integer division happens before max; a 1080 x 1920 canvas gives 240.
		float defaultLength = Math.max(canvas.getWidth() / 8, h / 8);
		
		// vectors along the sides of the quadrilateral, scaled by lengthRatio
		Vector2D vl_long1 = quad.getUpperRight().minus(quad.getUpperLeft()).scale(lengthRatio);
		Vector2D vl_short1 = quad.getLowerLeft().minus(quad.getUpperLeft()).scale(lengthRatio);
		Vector2D vl_short2 = quad.getLowerRight().minus(quad.getLowerLeft()).scale(lengthRatio);
		Vector2D vl_long2 = quad.getLowerRight().minus(quad.getUpperRight()).scale(lengthRatio);

		// final vectors (stubs) on each corner
		Vector2D stubL1;
		Vector2D stubS1;
		Vector2D stubL2;
		Vector2D stubS2;
		
		// Only a positive fixedLength selects this branch; the default -1 uses the derived length
		// below.
		if (fixedLength > 0) {
			// fixed length
			stubL1 = vl_long1.withPixelLength(fixedLength);
			stubS1 = vl_short1.withPixelLength(fixedLength);
			stubS2 = vl_short2.withPixelLength(fixedLength);
			stubL2 = vl_long2.withPixelLength(fixedLength);
		} else {
			// w is the smallest of the default length and all four scaled sides, so all eight
			// stubs are equally long and none exceeds lengthRatio of its own side.
			float w = Math.min(defaultLength, vl_long1.length());

			w = Math.min(w, vl_short1.length());
			w = Math.min(w, vl_short2.length());
			w = Math.min(w, vl_long2.length());
			
			stubL1 = vl_long1.withLength(w);
			stubS1 = vl_short1.withLength(w);
			stubS2 = vl_short2.withLength(w);
			stubL2 = vl_long2.withLength(w);
		}

		// The paint is shared between calls, so the color is reapplied from each quadrilateral.
		paint.setColor(quad.getColor());
		
		// Each corner draws along its two sides toward the neighbouring corners.
		Vector2D ip = quad.getUpperLeft().plus(stubL1);
		Vector2D im = quad.getUpperLeft().plus(stubS1);
		canvas.drawLine(quad.getUpperLeft().getX(), quad.getUpperLeft().getY(), ip.getX(), ip.getY(), paint);
		canvas.drawLine(quad.getUpperLeft().getX(), quad.getUpperLeft().getY(), im.getX(), im.getY(), paint);
		
		// vl_long1 points from upper left to upper right, so it is subtracted here to point back
		// along that side.
		Vector2D jp = quad.getUpperRight().minus(stubL1);
		Vector2D jm = quad.getUpperRight().plus(stubL2);
		canvas.drawLine(quad.getUpperRight().getX(), quad.getUpperRight().getY(), jp.getX(), jp.getY(), paint);
		canvas.drawLine(quad.getUpperRight().getX(), quad.getUpperRight().getY(), jm.getX(), jm.getY(), paint);
		
		// stubS1 points from upper left to lower left, so it is reversed here, while stubS2
		// already points away from this corner.
		Vector2D fp = quad.getLowerLeft().minus(stubS1);
		Vector2D fm = quad.getLowerLeft().plus(stubS2);
		canvas.drawLine(quad.getLowerLeft().getX(), quad.getLowerLeft().getY(), fp.getX(), fp.getY(), paint);
		canvas.drawLine(quad.getLowerLeft().getX(), quad.getLowerLeft().getY(), fm.getX(), fm.getY(), paint);
		
		// Both stubs point into this corner, so both are reversed.
		Vector2D gp = quad.getLowerRight().minus(stubL2);
		Vector2D gm = quad.getLowerRight().minus(stubS2);
		canvas.drawLine(quad.getLowerRight().getX(), quad.getLowerRight().getY(), gp.getX(), gp.getY(), paint);
		canvas.drawLine(quad.getLowerRight().getX(), quad.getLowerRight().getY(), gm.getX(), gm.getY(), paint);
	}
    
    
    /**
     * <p>Sets corners' line size to a fixed length of 54</p>
     */
    public final void setFixedLength() {
        // 54 is positive, so drawQuadrilateral takes the fixed-length branch.
        this.fixedLength = 54;
    }
    
    /**
     * <p>Sets corners' line size to be as small as this could be</p>
     */
    public final void setCompactRatio() {
        // In the derived-length branch this caps each stub at a twentieth of its side.
        this.lengthRatio = .05f;
    }
}

package com.microblink.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.microblink.util.Logger;

/**
 * <p>View that draws the logo at a random vertical position.
 */
public final class LogoOverlayView extends View {

	/** Last Y position of the upper part of the logo */
	private float lastY = -1;

	/** The vertical (Y) offset of the logo area within the view */
	private int offsetY = -1;
	
	/** The horizontal (X) offset of the logo area within the view */
	private int offsetX = -1;

	/** Part of the view width left outside the logo area */
	private double widthRatio = 0.11;
	
	/** Part of the view height left outside the logo area */
	private double heightRatio = 0.11;

	private Paint paint;



	/** View width filled in onLayout() */
	private int viewWidth = -1;
	
	/** View height filled in onLayout() */
	private int viewHeight = -1;

	LogoIcon logoPart = new LogoIcon();
	LogoWordmark secondPart = new LogoWordmark();
	
	/**
	 * <p>View's class constructor.</p>
	 * 
	 * @param context Android's context
	 */
	public LogoOverlayView(Context context) {
		super(context, null);
        setBackgroundColor(Color.TRANSPARENT);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff48b2e8);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// this method is called after onLayout
		if (viewWidth == -1) {
			// Fallback in case onDraw runs before onLayout has stored the size.
			viewWidth = getWidth();
		}
		
		if (viewHeight == -1) {
			viewHeight = getHeight();
		}
		
		// The 0.11 ratios leave an 11% margin split over both sides; a width of 1000 gives an area
		// of 890 and an offsetX of 55.
		final int width = (int)(viewWidth * (1 - widthRatio));
		final int height = (int)(viewHeight * (1 - heightRatio));

		offsetY = (viewHeight - height) / 2;
		offsetX = (viewWidth - width) / 2;

		//logo width is a half of the logo area width
		//logo aspect ratio is 2168:226
		float logoWidth = .5f * width;
		// With an area width of 890, logoWidth is 445 and logoHeight is about 46.4.
		float logoHeight = 226.f * logoWidth / 2168.f;
        float distanceBetweenImages = logoWidth / 10.f;
        // Total row width is a square icon of 2 * logoHeight, the gap, and then the wordmark.
        float widthOfImages = 2.f * logoHeight + distanceBetweenImages + logoWidth;
        float leftOffset = (width - widthOfImages) / 2.f;
		
		//upper left corner of logo must be randomly positioned on the screen
		float logoY = offsetY + (float)Math.random() * (height - 2.f * logoHeight);

        // The random Y range is height - 2 * logoHeight, which keeps the square icon inside the
        // logo area.
        logoPart.draw(canvas, (int)(offsetX + leftOffset), (int)logoY, (int)(logoHeight * 2), (int)(logoHeight * 2));
        // The wordmark starts right after the icon and the gap, shifted down by logoHeight so it
        // lines up with the icon's lower half.
        secondPart.draw(canvas, (int)(offsetX + leftOffset + 2.f * logoHeight + distanceBetweenImages), (int)(logoY + logoHeight), (int)logoWidth, (int)logoHeight);

		lastY = logoY;
	}
	
	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		//called before onDraw
		viewWidth = getWidth();
		viewHeight = getHeight();
		// Only records the size; the logo position is computed again on every draw.
		Logger.debug(this, "LogoOverlayView layouting to size: {}x{}", viewWidth, viewHeight);
	}
}

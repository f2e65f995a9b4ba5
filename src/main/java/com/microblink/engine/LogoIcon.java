package com.microblink.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The square icon part of the logo that LogoOverlayView draws: a plain solid square.
 */
class LogoIcon {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    LogoIcon() {
        paint.setColor(0xff48b2e8);
    }

    void draw(Canvas canvas, int x, int y, int width, int height) {
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}

package com.microblink.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The wordmark part of the logo that LogoOverlayView draws: a plain solid bar.
 */
class LogoWordmark {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    LogoWordmark() {
        paint.setColor(0xff1f5f8b);
    }

    void draw(Canvas canvas, int x, int y, int width, int height) {
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}

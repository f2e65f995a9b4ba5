/*
 * Bitmap helpers. rotateBitmap returns a rotated copy of a bitmap, and drawWatermarkText returns a
 * mutable copy with semi-transparent black text drawn across its centre at a given angle.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageUtils {

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // Given a matrix, createBitmap sizes the output to the rotated bounds, so 90 degrees on a
        // 400x300 bitmap gives 300x400. The final true turns on filtering.
        Bitmap dest = Bitmap.createBitmap(
                source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                true);
        return dest;
    }

    public static Bitmap drawWatermarkText(Bitmap bitmap, String text, int sloping, float factor, int alpha){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // text size scales with the shorter side of the bitmap
        float density = Math.min(w, h)/30;
        // Math.min(w, h)/30 is integer division, and the cast applies to density only. For a
        // 1000x600 bitmap, density is 20, and with factor 1.5 the text size is 30.
        float textSize = (int) density*factor;
        Bitmap.Config config = bitmap.getConfig();
        // A bitmap with no reported config is copied as ARGB_8888, so the copy always gets a
        // config.
        if(config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        // new antialiased Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.argb(alpha, 0, 0, 0));
        paint.setFakeBoldText(true);

        paint.setTextSize(textSize);

        paint.setShadowLayer(3f, 0.3f, 2.0f, Color.WHITE);

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // text centred on the bitmap, rotated around its centre
        int x = (result.getWidth() - bounds.width()) / 2;
        // drawText takes y as the baseline, so adding half the text height lowers the baseline
        // until the text sits roughly centred. For example, a 600-high bitmap and 30-high bounds
        // give y = 315.
        int y = (result.getHeight() + bounds.height()) / 2;

        canvas.save();
        // The canvas rotates by sloping degrees around the bitmap centre. save and restore keep
        // the rotation to this one drawText.
        canvas.rotate(sloping, w / 2, h / 2);
        canvas.drawText(text, x, y, paint);
        canvas.restore();

        return result;
    }

}

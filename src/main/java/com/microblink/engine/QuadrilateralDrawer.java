package com.microblink.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.microblink.geometry.Quadrilateral;

/**
 * Draws a detected quadrilateral on a canvas.
 */
public interface QuadrilateralDrawer {
    Paint getPaint();

    void drawQuadrilateral(Quadrilateral quad, Canvas canvas);
}

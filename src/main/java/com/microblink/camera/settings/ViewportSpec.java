/*
 * Immutable pair of a rectangle and a centered flag, both fixed at construction.
 */
package com.microblink.camera.settings;

import com.microblink.geometry.Rectangle;

public class ViewportSpec {
    public final boolean centered;
    public final Rectangle bounds;
    public ViewportSpec(Rectangle bounds, boolean centered) {
        this.bounds = bounds;
        this.centered = centered;
    }

}

/*
 * Stand-in for the scanning SDK's 2D vector (the SDK is not served).
 */
package com.microblink.geometry;

public class Vector2D {
    private final float x;
    private final float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float length() {
        return (float) Math.hypot(x, y);
    }

    public Vector2D plus(Vector2D o) {
        return new Vector2D(x + o.x, y + o.y);
    }

    public Vector2D minus(Vector2D o) {
        return new Vector2D(x - o.x, y - o.y);
    }

    public Vector2D scale(float f) {
        return new Vector2D(x * f, y * f);
    }

    public Vector2D withLength(float len) {
        float l = length();
        return l == 0 ? this : scale(len / l);
    }

    public Vector2D withPixelLength(int len) {
        return withLength(len);
    }
}

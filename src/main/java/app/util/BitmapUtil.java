package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Shrinks a picture file before it is sent: the picture at a path is scaled down to fit the given
 * size (never up) and written back to the same path as a JPEG of the given quality.
 */
public final class BitmapUtil {
    public static final float DEFAULT_MAX_WIDTH = 1280f;
    public static final float DEFAULT_MAX_HEIGHT = 1280f;
    public static final int DEFAULT_QUALITY = 90;

    private BitmapUtil() {
    }

    /** Returns the path; throws when no picture can be read there. */
    public static String scaleAndCompressImage(String path, float maxWidth, float maxHeight, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IllegalArgumentException("No picture at " + path);
        }
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return path;
    }

    /**
     * The default-argument form the callers use: bit 2 of mask takes the default width, bit 4 the
     * default height and bit 8 the default quality.
     */
    public static String scaleAndCompressImage$default(String path, float maxWidth, float maxHeight, int quality, int mask, Object marker) {
        return scaleAndCompressImage(path, (mask & 2) != 0 ? DEFAULT_MAX_WIDTH : maxWidth,
                (mask & 4) != 0 ? DEFAULT_MAX_HEIGHT : maxHeight, (mask & 8) != 0 ? DEFAULT_QUALITY : quality);
    }
}

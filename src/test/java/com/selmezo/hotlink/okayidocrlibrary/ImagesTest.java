/*
 * Checks the saved-image helpers in one Robolectric test, using native graphics so that pixel
 * reads reflect real drawing. It covers how picture paths are built and cleared, rotation,
 * watermarking on a copy, and encryption that AesCbcWithIntegrity can reverse.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.tozny.crypto.android.AesCbcWithIntegrity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Saved images: picture paths, rotation, watermark and encryption. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {

    @Test
    public void picturesAreStoredRotatedWatermarkedAndEncrypted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Picture number 1 maps to "1.jpg" directly under the pictures directory.
        String path = PictureStorage.buildPicturePath(1, context);
        assertEquals(PictureStorage.getPicturesDir(context) + "/1.jpg", path);
        new File(path).getParentFile().mkdirs();
        assertTrue(new File(path).createNewFile());
        // clearPictures reports success, and the file created above is gone.
        assertTrue(PictureStorage.clearPictures(context));
        assertFalse(new File(path).exists());

        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Bitmap rotated = ImageUtils.rotateBitmap(bitmap, 90f);
        // A 90-degree turn swaps the sides: 300 × 200 becomes 200 × 300.
        assertEquals(200, rotated.getWidth());
        assertEquals(300, rotated.getHeight());

        Bitmap marked = ImageUtils.drawWatermarkText(bitmap, "FOR REGISTRATION ONLY", 30, 2f, 80);
        // The centre pixel (150, 100) changes in the result but stays white in the source, so the
        // watermark is drawn on a separate bitmap.
        assertNotEquals(Color.WHITE, marked.getPixel(150, 100));
        assertEquals(Color.WHITE, bitmap.getPixel(150, 100));

        byte[] data = {1, 2, 3, 4, 5};
        String key = AesCbcWithIntegrity.keyString(AesCbcWithIntegrity.generateKey());
        // The sealed bytes are the string form of a CipherTextIvMac. The test rebuilds it and
        // decrypts with keys parsed from the same key string.
        byte[] sealed = CipherHelper.cipher(data, key);
        assertArrayEquals(data, AesCbcWithIntegrity.decrypt(
                new AesCbcWithIntegrity.CipherTextIvMac(new String(sealed)), AesCbcWithIntegrity.keys(key)));
    }
}

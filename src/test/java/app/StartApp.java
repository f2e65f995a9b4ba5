/*
 * Opens the landing screen once and dumps what a user would see. A depth-first walk prints the
 * visible texts and content descriptions. Then the decor view is measured and laid out at 1080 x
 * 1920 and drawn into a PNG. The server must be started, and its URL set as the endpoints.server
 * property, before the activity is created, because config.ServiceEndpoints.getBaseUrl reads that
 * property.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmezo.registration.ui.intro.starter.LandingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.RegistrationServer;

/**
 * The app's start under Robolectric (README: "Start the app"): opens the launcher activity, prints
 * the texts on its screen and writes a screenshot. The stand-in server runs first, and the app
 * points at it. Not part of the test run (no "Test" in its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 is passed, so the URL is read back from the server instead of being fixed.
        RegistrationServer server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
        System.out.println("Stand-in server: " + server.url());
        // setupActivity drives the activity through create, start and resume, so its views exist
        // before the walk.
        LandingPageActivity activity = Robolectric.setupActivity(LandingPageActivity.class);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);

        // EXACTLY specs force the same 1080 x 1920 pixel size as the bitmap, so the whole layout
        // lands in the screenshot.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/landing.png").getAbsoluteFile();
        // Creates target/screenshots when missing; the path is relative to the working directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints its text. Any other view, including an empty TextView,
        // prints its class and content description if it has one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

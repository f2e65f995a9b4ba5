/*
 * Exercises the scanning layer's helper classes under Robolectric, one behaviour per test: moving
 * a Transferable through an Intent, switching the app language, delayed status text, pooled items,
 * quad and logo drawing, parser tab titles, and OCR options that are parcelled and then cloned.
 * Two test doubles support them. Note parcels a single string, and RecordingCanvas records what is
 * drawn without painting anything. The storage mode and the language are static SDK state, so the
 * tests that change them set them back before they finish.
 */
package com.microblink.ui.flow;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.microblink.MicroblinkSDK;
import com.microblink.engine.LogoOverlayView;
import com.microblink.engine.ObjectPool;
import com.microblink.engine.PooledItem;
import com.microblink.engine.QuadOverlayRenderer;
import com.microblink.entities.ocrengine.deep.DeepOCREngineOptions;
import com.microblink.entities.parsers.result.ParserOption;
import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.Vector2D;
import com.microblink.locale.LocaleHelper;
import com.microblink.overlay.text.AnimatedTextView;
import com.microblink.overlay.text.TextStyler;
import com.microblink.resources.Styles;
import com.microblink.transfer.ParcelUtil;
import com.microblink.transfer.StorageMode;
import com.microblink.transfer.Transferable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import my.com.maxis.registration.R;

/** The scanning layer's helper parts, each used the way an SDK caller uses it. */
@RunWith(RobolectricTestRunner.class)
public class ScanLayerPartsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets this field fresh from
     * the Robolectric application of its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A minimal Transferable whose whole parcel form is one string, so a round trip can only pass
     * if that string comes back unchanged.
     */
    static class Note implements Transferable {
        final String text;
        Note(String text) { this.text = text; }
        public int describeContents() { return 0; }
        public void writeToParcel(Parcel out, int flags) { out.writeString(text); }
        /**
         * Handed to ParcelUtil.getParcelableExtra as the way to rebuild a Note. It reads the one
         * string that writeToParcel wrote.
         */
        static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
            public Note createFromParcel(Parcel in) { return new Note(in.readString()); }
            public Note[] newArray(int size) { return new Note[size]; }
        };
    }

    /** Records the lines and rectangles drawn on it. */
    static class RecordingCanvas extends Canvas {
        final List<float[]> lines = new ArrayList<>();
        final List<Integer> rectColors = new ArrayList<>();
        /**
         * The backing bitmap is only 10 by 10, but the overrides below report 1000 by 1000. Code
         * that sizes its drawing from the canvas therefore sees a large surface.
         */
        RecordingCanvas() { super(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)); }
        @Override public int getWidth() { return 1000; }
        @Override public int getHeight() { return 1000; }
        /**
         * Keeps the two endpoints of each line so the test can measure the line's length
         * afterwards.
         */
        @Override public void drawLine(float x1, float y1, float x2, float y2, Paint p) { lines.add(new float[]{x1, y1, x2, y2}); }
        /**
         * Keeps only the paint colour, in call order, so the test can check which rectangles were
         * drawn and in what sequence.
         */
        @Override public void drawRect(float l, float t, float r, float b, Paint p) { rectColors.add(p.getColor()); }
    }

    @Test
    public void parcelUtilCarriesATransferableThroughAnIntent() {
        // Storage mode is static SDK state, so the test sets it first rather than relying on what
        // an earlier test left behind.
        MicroblinkSDK.setStorageMode(StorageMode.STANDARD);
        Intent intent = new Intent();
        ParcelUtil.putParcelableExtra(intent, "note", new Note("front"));
        assertEquals("front", ParcelUtil.getParcelableExtra(intent, "note", Note.CREATOR).text);
        // An intent without the key gives null rather than throwing.
        assertNull(ParcelUtil.getParcelableExtra(new Intent(), "note", Note.CREATOR));
        // 70 × 1024 = 71,680 characters. writeString stores them as UTF-16, so this is about 140
        // KB of parcel data, which the test expects ParcelUtil to refuse.
        char[] big = new char[70 * 1024];
        Arrays.fill(big, 'x');
        try {
            ParcelUtil.putParcelableExtra(intent, "big", new Note(new String(big)));
            fail("over the intent limit");
        } catch (IllegalStateException expected) {
            // A refused put must not leave a partial extra on the intent.
            assertFalse(intent.hasExtra("big"));
        }
        // Persisted modes need the application context, which only comes with the SDK's licence key.
        MicroblinkSDK.setStorageMode(StorageMode.PERSISTED_OPTIMISED);
        try {
            ParcelUtil.putParcelableExtra(intent, "other", new Note("x"));
            fail("no application context");
        } catch (IllegalStateException expected) {
            // The message is checked so the test passes only for the missing-context failure, not
            // for the size failure above.
            assertTrue(expected.getMessage().contains("Application context"));
        } finally {
            // The finally block restores STANDARD even when an assertion fails, so later tests do
            // not run in persisted mode.
            MicroblinkSDK.setStorageMode(StorageMode.STANDARD);
        }
    }

    @Test
    public void localeHelperAppliesTheSetLanguage() {
        // setLanguage only stores the choice. applyLanguage is the call that writes it into the
        // resources' configuration, and the test reads back the first locale of that
        // configuration.
        LocaleHelper.setLanguage("ms", "MY");
        LocaleHelper.applyLanguage(app.getResources());
        assertEquals(new Locale("ms", "MY"), app.getResources().getConfiguration().getLocales().get(0));
        // Clearing with nulls keeps the Malay locale from reaching other tests. It runs only if
        // the assertion above passed.
        LocaleHelper.setLanguage(null, null);
    }

    @Test
    public void animatedTextShowsTheFirstTextAtOnceAndLaterOnesAfterTheDelay() {
        TextSwitcher switcher = new TextSwitcher(app);
        AnimatedTextView text = new AnimatedTextView(switcher, new TextStyler.TextAppearanceStyler(Styles.MB_scan_status_text));
        text.setAnimated(true);
        text.setText("Scan front");
        // Draining the tasks already queued is enough for the first text to appear, so the first
        // text is shown without any delay.
        ShadowLooper.idleMainLooper();
        assertEquals("Scan front", ((TextView) switcher.getCurrentView()).getText().toString());
        text.setText("Scan back");
        // After 1000 ms the second text must still be pending.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("Scan front", ((TextView) switcher.getCurrentView()).getText().toString());
        // At 1600 ms in total the second text must be shown, so the delay lies between 1000 and
        // 1600 ms.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("Scan back", ((TextView) switcher.getCurrentView()).getText().toString());
        assertNotNull(switcher.getInAnimation());
    }

    /**
     * Counts the calls to reset and clean so the test can see which hook the pool used on each
     * item.
     */
    static class Item implements PooledItem {
        int resets, cleans;
        public void reset() { resets++; }
        public void clean() { cleans++; }
    }

    @Test
    public void objectPoolReusesReleasedItemsUpToItsSize() {
        final List<Item> made = new ArrayList<>();
        // The factory logs every item it creates. The pool size of 1 means only one released item
        // can be kept.
        ObjectPool pool = new ObjectPool(() -> { Item i = new Item(); made.add(i); return i; }, 1);
        Item a = (Item) pool.acquire();
        Item b = (Item) pool.acquire();
        pool.release(a);
        // The single slot already holds a, so b cannot be stored. The pool cleans it instead,
        // which is why b.cleans is 1.
        pool.release(b);
        assertSame(a, pool.acquire());
        // Two items were made for the two acquires, and the third acquire reused a instead of
        // creating a new one.
        assertEquals(2, made.size());
        // Across acquire, release and acquire, a has been reset twice.
        assertEquals(2, a.resets);
        assertEquals(1, b.cleans);
    }

    @Test
    public void quadRendererDrawsEqualCornerStubs() {
        RecordingCanvas canvas = new RecordingCanvas();
        // An axis-aligned 100 × 200 rectangle. Its sides differ in length, so equal stubs show
        // that the stub length does not depend on side length.
        Quadrilateral quad = new Quadrilateral(new Vector2D(0, 0), new Vector2D(100, 0),
                new Vector2D(0, 200), new Vector2D(100, 200), 0xff00ff00);
        QuadOverlayRenderer renderer = new QuadOverlayRenderer(app);
        renderer.drawQuadrilateral(quad, canvas);
        // Eight lines means two stubs at each of the four corners, not full edges.
        assertEquals(8, canvas.lines.size());
        for (float[] l : canvas.lines) {
            // Each stub measures 30 px from end to end within 0.01, on both the short and the long
            // sides.
            assertEquals(30f, Math.hypot(l[2] - l[0], l[3] - l[1]), 0.01);
        }
        // The renderer's paint takes on the quadrilateral's colour.
        assertEquals(0xff00ff00, renderer.getPaint().getColor());
    }

    @Test
    public void logoOverlayDrawsIconAndWordmark() {
        LogoOverlayView view = new LogoOverlayView(app);
        // Laying the view out gives it a 1000 × 1000 size before it draws.
        view.layout(0, 0, 1000, 1000);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        // The list must match exactly, so the view draws only two rectangles, in this order and
        // with these colours.
        assertEquals(Arrays.asList(0xff48b2e8, 0xff1f5f8b), canvas.rectColors);
    }

    @Test
    public void parserTabsAreTitledByTheirOptions() {
        // Builds the parcel by hand in the order that ParserOption.CREATOR reads it. Adding,
        // removing or reordering a write shifts every field read after it.
        Parcel p = Parcel.obtain();
        // The first int is a string resource ID, which the adapter turns into the tab title
        // "Back".
        p.writeInt(R.string.mb_back);
        p.writeInt(0);
        p.writeParcelable(null, 0);
        p.writeByte((byte) 0);
        p.writeByte((byte) 0);
        p.writeByte((byte) 1);
        p.writeFloat(0.9f);
        p.writeFloat(0.8f);
        p.writeByte((byte) 1);
        p.writeFloat(0.85f);
        p.writeByte((byte) 0);
        // Rewinds to the start. Without it, createFromParcel would begin reading at the end of the
        // data.
        p.setDataPosition(0);
        ParserOption option = ParserOption.CREATOR.createFromParcel(p);
        ParserTabAdapter adapter = new ParserTabAdapter(app, new ParserOption[]{option});
        // One option gives exactly one tab.
        assertEquals(1, adapter.getCount());
        assertEquals("Back", adapter.getPageTitle(0));
        // The comparison allows no tolerance, so the value must come back exactly.
        assertEquals(0.85f, option.getLowThresholdOrDefault(), 0f);
    }

    @Test
    public void deepOcrOptionsKeepTheirBytesThroughParcelAndClone() {
        Parcel in = Parcel.obtain();
        // The layout is an int followed by a byte array. writeByteArray adds its own length, so
        // the size appears twice in the parcel.
        in.writeInt(3);
        in.writeByteArray(new byte[]{7, 8, 9});
        in.setDataPosition(0);
        DeepOCREngineOptions options = DeepOCREngineOptions.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        // Writing from the clone means the bytes must survive both the copy and the parcel write.
        options.clone().writeToParcel(out, 0);
        out.setDataPosition(0);
        // The first int sizes the buffer. readByteArray then reads the array's own length and
        // throws if it differs from bytes.length.
        byte[] bytes = new byte[out.readInt()];
        out.readByteArray(bytes);
        assertArrayEquals(new byte[]{7, 8, 9}, bytes);
    }
}

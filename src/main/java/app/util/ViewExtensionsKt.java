package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewExtensionsKt {
    public static final void setVisible(View view, boolean visible) {
        // 0 is VISIBLE and 8 is GONE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setEnable(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static final void setImageColor(TextView textView, int color) {
        // color is a resource id. A value of 0 leaves the current text color in place.
        if (color != 0) {
            Context context = textView.getContext();
            textView.setTextColor(context.getResources().getColor(color));
        }
    }

    public static final void setError(EditText editText, String error) {
        // A null or empty error is ignored, so it never clears an existing error.
        if (!(error == null || error.length() == 0)) {
            editText.setError(error);
        }
    }

    public static final void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public static final void setImageBitmap(ImageView imageView, String imagePath) {
        // A null or empty path leaves the view unchanged, and only OutOfMemoryError is caught here.
        try {
            if (imagePath != null && imagePath.length() > 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                imageView.setImageDrawable(new BitmapDrawable(bitmap));
            }
        } catch (OutOfMemoryError e) {
            // image too large to decode; the view keeps its current drawable
        }
    }

    public static final void setHtmlText(TextView textView, String html) {
        // post defers the update to the view's UI thread after already queued work, so callers may
        // be on any thread.
        textView.post(new Runnable() {
            @Override
            public final void run() {
                textView.setText(HtmlUtil.fromHtml(html));
            }
        });
    }
}

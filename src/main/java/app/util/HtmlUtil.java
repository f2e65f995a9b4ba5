package app.util;

import androidx.core.text.HtmlCompat;

/** Turns the HTML texts of the screens into styled text; a null text shows as empty. */
public final class HtmlUtil {
    private HtmlUtil() {
    }

    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html != null ? html : "", HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}

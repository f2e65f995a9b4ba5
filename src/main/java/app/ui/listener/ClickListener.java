/*
 * Click listener that reports a fixed item position together with the clicked view to a callback,
 * so one callback can serve many items.
 */
package app.ui.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final int position;
    final ItemClickCallback callback;

    public ClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}

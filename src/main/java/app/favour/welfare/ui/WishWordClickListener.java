/*
 * Debounced click handler bound to one word. Each click asks the wish word activity to open the
 * wish detail for that word.
 */
package app.favour.welfare.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.welfare.WishWordActivity;

import app.ui.debounce.DebouncedClickListener;

public class WishWordClickListener extends DebouncedClickListener {

    public final WishWordActivity activity;
    public final String word;

    public WishWordClickListener(WishWordActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The word stored at construction is passed through unchanged.
        WishWordActivity.openWishDetail(activity, word);
    }
}

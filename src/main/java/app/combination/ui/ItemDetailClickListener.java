/*
 * On a debounced click, requests goods info for the adapter item at the position captured when the
 * listener was created. The response goes to ProductDetailCallback, which opens the detail dialog.
 */
package app.combination.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.combination.CombinationGoodsAdapter;

import app.activity.ActivityApi;
import app.ui.debounce.DebouncedClickListener;

public class ItemDetailClickListener extends DebouncedClickListener {
    public final CombinationGoodsAdapter adapter;
    public final int position;

    public ItemDetailClickListener(CombinationGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onDebouncedClick(View v) {
        ActivityApi.getInstance().getGoodsInfo(adapter.items.get(position).getId(), "0", new ProductDetailCallback(adapter));
    }
}

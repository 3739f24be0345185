/*
 * Click handler for one cover in the gift-card cover list that moves the single selection to this
 * cover's position.
 */
package app.my.ui.card;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.GiftCardCoverAdapter;

import app.order.model.SelectableItem;
import app.ui.debounce.DebouncedClickListener;

public class CoverSelectClickListener extends DebouncedClickListener {
  public final GiftCardCoverAdapter adapter;
  public final int position;
  public final SelectableItem item;
  public final String id;

  public CoverSelectClickListener(GiftCardCoverAdapter adapter, int position, SelectableItem item, String id) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
    this.id = id;
  }

  @Override public void onDebouncedClick(View v) {
    // Clicking the cover that is already selected does nothing, so the select listener only hears
    // about real changes.
    if (position != adapter.selectedPosition) {
      item.setHasSel(true);
      // The old item is cleared through selectedPosition before that field is overwritten on the
      // next line; otherwise the old flag would stay set.
      adapter.getItem(adapter.selectedPosition).setHasSel(false);
      adapter.selectedPosition = position;
      // Redraws every row so both the old and the new selection are shown.
      adapter.notifyDataSetChanged();
      if (adapter.selectListener != null) {
        adapter.selectListener.onSelect(position, id);
      }
    }
  }
}

package app.handler.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.activity.ActivityApi;

/**
 * Opens the goods detail dialog for the tapped item, debounced to avoid duplicate requests.
 */
public class GoodsAddClickListener extends DebouncedClickListener {

  public final ElectronicGoodsAdapter adapter;
  public final int position;

  public GoodsAddClickListener(ElectronicGoodsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onDebouncedClick(View v) {
    //请求商品详情后以弹框展示
    // The position is captured when the listener is created, so it must still match adapter.items
    // when clicked.
    ActivityApi.getInstance().getGoodsInfo(adapter.items.get(position).getId(),"0",new GoodsDialogCallback(adapter));
  }
}

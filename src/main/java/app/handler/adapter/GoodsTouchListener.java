/*
 * Forwards every touch on a goods row view to ElectronicGoodsAdapter.onNumberTouch along with the
 * row's holder. It returns false so the view still handles the touch itself.
 */
package app.handler.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicGoodsAdapter;

public final class GoodsTouchListener implements View.OnTouchListener {

  public final ElectronicGoodsAdapter.ViewHolder holder;

  public GoodsTouchListener(ElectronicGoodsAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent e) {
    //交给适配器处理，不消费该事件
    ElectronicGoodsAdapter.onNumberTouch(this.holder, v, e);
    return false;
  }
}

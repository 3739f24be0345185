/*
 * Checks the quantity typed into a goods row and writes it into the matching entry of
 * adapter.items. On the first check that fails, the field is rewritten and the method returns
 * without touching the item: empty text becomes 0, leading zeros are stripped, values above
 * maxCount drop to maxCount with a toast, and values above 999 drop to 999. An accepted value
 * updates the item and the minus and plus buttons, then notifies the adapter's listener.
 */
package app.handler.adapter;

import android.text.Editable;
import android.view.View;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicGoodsAdapter;

import app.ui.debounce.SimpleTextWatcher;
import app.net.CommonUtils;
import app.order.model.GoodsDetail2;
import app.helper.EventPoster;

public class GoodsCountWatcher extends SimpleTextWatcher {

  public final ElectronicGoodsAdapter adapter;
  public final ElectronicGoodsAdapter.ViewHolder holder;
  public final int maxCount;
  public final int position;

  public GoodsCountWatcher(ElectronicGoodsAdapter adapter, ElectronicGoodsAdapter.ViewHolder holder,
      int maxCount, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.maxCount = maxCount;
    this.position = position;
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (CommonUtils.isEmptyText(s)) {
      holder.numberEv.setText("0");
      holder.numberEv.setSelection(holder.numberEv.length());
      return;
    }
    int length = s.length();
    // A multi-digit entry that starts with 0, such as 007, is rewritten as 7, while a single 0
    // passes through.
    if (length > 1 && s.toString().startsWith("0")) {
      holder.numberEv.setText(String.valueOf(CommonUtils.parseInt(s.toString())));
      holder.numberEv.setSelection(holder.numberEv.length());
      return;
    }
    int number = CommonUtils.parseInt(holder.numberEv.getText().toString());
    if (number > maxCount) {
      EventPoster.showToast("剩余可购买数量为", maxCount, adapter.context);
      holder.numberEv.setText(String.valueOf(maxCount));
      holder.numberEv.setSelection(holder.numberEv.length());
      return;
    }
    // This check is reached only when maxCount is above 999, because smaller limits were already
    // clamped above. For example, maxCount 5000 with input 1200 gives 999.
    if (number > 999) {
      holder.numberEv.setText(String.valueOf(999));
      holder.numberEv.setSelection(holder.numberEv.length());
      CommonUtils.showToast(adapter.context, "最大可购买数量为999");
      return;
    }
    GoodsDetail2 goods = adapter.items.get(position);
    goods.setNumber(number);
    holder.subTv.setEnabled(number > 0);
    holder.subTv.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
    // The plus button's ceiling is the smaller of maxCount and 999. For example, maxCount 3
    // disables plus at 3, and maxCount 5000 disables it at 999.
    if (maxCount > 999) {
      holder.addTv.setEnabled(number < 999);
    } else {
      holder.addTv.setEnabled(number < maxCount);
    }
    if (adapter.listener != null) {
      adapter.listener.onSelectChanged(adapter.items, position, goods);
    }
  }
}

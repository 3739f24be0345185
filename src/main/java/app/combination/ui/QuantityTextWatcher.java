/*
 * Keeps a goods row's quantity field valid and passes accepted values to the item and the adapter.
 * Each edit is normalised in order: empty text becomes "0", leading zeros are stripped, and values
 * above maxQuantity or above 999 are clamped with a message. Only a value that passes every check
 * is stored with item.setNumber, updates the minus and plus buttons, and reaches
 * adapter.selectChangedListener.
 */
package app.combination.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.home.combination.CombinationGoodsAdapter;

import app.helper.EventPoster;
import app.net.CommonUtils;
import app.order.model.GoodsDetail2;
import app.ui.debounce.SimpleTextWatcher;

public class QuantityTextWatcher extends SimpleTextWatcher {

    public final CombinationGoodsAdapter adapter;
    public final CombinationGoodsAdapter.ViewHolder holder;
    public final int maxQuantity;
    public final GoodsDetail2 item;
    public final int position;

    public QuantityTextWatcher(CombinationGoodsAdapter adapter, CombinationGoodsAdapter.ViewHolder holder, int maxQuantity, GoodsDetail2 item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.maxQuantity = maxQuantity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each correction rewrites numberEv and moves the cursor to the end. If this watcher is
        // attached to numberEv, the rewrite triggers another pass, and that pass stores the
        // corrected value.
        if (CommonUtils.isEmpty(editable)) {
            // 非空校验
            this.holder.numberEv.setText("0");
            this.holder.numberEv.setSelection(this.holder.numberEv.length());
        } else {
            // A lone "0" is kept, while "05" is rewritten as "5".
            if (editable.length() > 1 && editable.toString().startsWith("0")) {
                // 前导0过滤
                this.holder.numberEv.setText(String.valueOf(CommonUtils.parseInt(editable.toString())));
                this.holder.numberEv.setSelection(this.holder.numberEv.length());
            } else {
                int number = CommonUtils.getIntValue(this.holder.numberEv);
                // The stock limit is checked first. With maxQuantity 500, typing 1200 clamps to
                // 500; with maxQuantity 2000, 1200 passes here and the 999 cap below clamps it.
                if (number > maxQuantity) {
                    // 数量大于可以购买数时提示
                    EventPoster.showMessage("剩余可购买数量为", maxQuantity, adapter.context);
                    this.holder.numberEv.setText(String.valueOf(maxQuantity));
                    this.holder.numberEv.setSelection(this.holder.numberEv.length());
                    return;
                }

                if (number > 999) {
                    this.holder.numberEv.setText(String.valueOf(999));
                    this.holder.numberEv.setSelection(this.holder.numberEv.length());
                    CommonUtils.showToast(adapter.context, "最大可购买数量为999");
                    return;
                }

                // 设置对应商品购买数量
                item.setNumber(number);

                // 减按钮是否可用, 1<=number
                this.holder.subTv.setEnabled(number > 0);
                // 加按钮是否可用, number<maxQuantity
                if (this.maxQuantity > 999) {
                    // The plus button's ceiling is the smaller of maxQuantity and 999, and the
                    // button also needs adapter.canAdd.
                    this.holder.addTv.setEnabled(number < 999 && this.adapter.canAdd);
                } else {
                    this.holder.addTv.setEnabled(number < this.maxQuantity && this.adapter.canAdd);
                }
                // In editor mode, a zero quantity hides the minus button and the field with
                // INVISIBLE, so the row keeps its layout space.
                if (adapter.showNumberEditor) {
                    this.holder.subTv.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
                    this.holder.numberEv.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
                }

                // Reports the full item list, this row's position and the changed item after every
                // accepted value.
                if (adapter.selectChangedListener != null) {
                    adapter.selectChangedListener.onSelectChanged(
                        adapter.items, this.position, item);
                }
            }
        }
    }
}

/*
 * Normalises and applies each edit of a goods row's quantity field. Empty text becomes "0",
 * leading zeros are stripped, and values over the row's limit or over 999 are replaced by that cap
 * with a toast. Each rewrite sets new text and returns, leaving the corrected value to the next
 * text change. Only a value that passes every check is stored on the adapter's item, updates the
 * plus and minus buttons, and is reported to selectListener.
 */
package app.presell.ui;

import android.text.Editable;

import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicGoodsAdapter;

import app.ui.debounce.SimpleTextWatcher;
import app.net.CommonUtils;
import app.order.model.GoodsDetail2;
import app.helper.EventPoster;

/**
 * 表达用户数量更改操作
 */
public class PresellNumberTextWatcher extends SimpleTextWatcher {

    public final PresellElectronicGoodsAdapter adapter;
    public final PresellElectronicGoodsAdapter.ViewHolder holder;
    public final int limit;
    public final int position;

    public PresellNumberTextWatcher(PresellElectronicGoodsAdapter adapter, PresellElectronicGoodsAdapter.ViewHolder holder, int limit, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.limit = limit;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        if (CommonUtils.isEmptyText(s)) {
            holder.numberEv.setText("0");
            holder.numberEv.setSelection(holder.numberEv.length());
            return;
        }
        // For example "05" is rewritten as "5"; a lone "0" passes this check.
        if (s.length() > 1 && s.toString().startsWith("0")) {
            holder.numberEv.setText(String.valueOf(CommonUtils.parseInt(s.toString())));
            holder.numberEv.setSelection(holder.numberEv.length());
            return;
        }
        final int changedNumber = CommonUtils.parseInt(holder.numberEv.getText().toString());
        // The limit check runs before the 999 cap, so with limit 1200 an input of 1500 is first
        // cut to 1200 and only on the next change to 999.
        if (changedNumber > limit) {
            EventPoster.toastWithNumber("剩余可购买数量为", limit, adapter.context);
            holder.numberEv.setText(String.valueOf(limit));
            holder.numberEv.setSelection(holder.numberEv.length());
            return;
        }
        if (changedNumber > 999) {
            holder.numberEv.setText(String.valueOf(999));
            holder.numberEv.setSelection(holder.numberEv.length());
            CommonUtils.showToast(adapter.context, "最大可购买数量为999");
            return;
        }
        final boolean canNumberAdd;
        final boolean canNumberSub;
        final GoodsDetail2 goodsDetail = adapter.items.get(position);
        goodsDetail.setNumber(changedNumber);
        // Minus is enabled above 0, and plus below the smaller of limit and 999; for example,
        // limit 5 with 5 entered disables plus.
        canNumberSub = changedNumber > 0;
        holder.subTv.setEnabled(canNumberSub);
        if (limit > 999) {
            canNumberAdd = changedNumber < 999;
        } else {
            canNumberAdd = changedNumber < limit;
        }
        holder.addTv.setEnabled(canNumberAdd);
        if (adapter.selectListener != null) {
            adapter.selectListener.onGoodsNumbersChanged(adapter.items, position, goodsDetail);
        }
    }
}

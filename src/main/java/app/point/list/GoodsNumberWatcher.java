/*
 * Keeps the exchange quantity field within its limits as the user types. It also updates the
 * goods' selected count, the plus and minus buttons, and the total points. When a value has to be
 * corrected, the watcher writes it back and returns. The new text fires this watcher again, and
 * that later pass does the final update.
 */
package app.point.list;

import android.text.Editable;

import com.zendenor.pelvoto.mcs.my.point.PointGoodsDetailActivity;

import app.net.CommonUtils;
import app.order.model.PromotionInfo;
import app.ui.debounce.SimpleTextWatcher;

public class GoodsNumberWatcher extends SimpleTextWatcher {

    public final PointGoodsDetailActivity activity;
    public final PointGoodsDetailActivity.DialogViewHolder holder;
    public final int maxCount;
    public final PromotionInfo pointGoods;

    public GoodsNumberWatcher(PointGoodsDetailActivity activity, PointGoodsDetailActivity.DialogViewHolder holder, int maxCount, PromotionInfo pointGoods) {
        this.activity = activity;
        this.holder = holder;
        this.maxCount = maxCount;
        this.pointGoods = pointGoods;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field is reset to "1". Each setSelection call after a setText puts the cursor
        // back at the end of the text.
        if (CommonUtils.isEmptyText(editable)) {
            holder.numberEv.setText("1");
            holder.numberEv.setSelection(holder.numberEv.length());
            return;
        }
        // A leading zero on more than one digit is stripped. For example, "05" parses to 5 and is
        // written back as "5". A lone "0" skips this branch.
        if (editable.length() > 1 && editable.toString().startsWith("0")) {
            int number = CommonUtils.parseInt(editable.toString());
            holder.numberEv.setText(String.valueOf(number));
            holder.numberEv.setSelection(holder.numberEv.length());
            return;
        }
        int count = CommonUtils.getIntValue(holder.numberEv);
        // A zero is raised to 1 only when some stock can be exchanged. With maxCount 0, the count
        // stays 0 and goes on to disable both buttons.
        if (count == 0 && maxCount > 0) {
            holder.numberEv.setText("1");
            holder.numberEv.setSelection(holder.numberEv.length());
            return;
        }

        // The count is clamped to maxCount, and the toast with the remaining number appears only
        // when maxCount is above zero.
        if (count > maxCount) {
            holder.numberEv.setText(String.valueOf(maxCount));
            holder.numberEv.setSelection(holder.numberEv.length());
            if (maxCount > 0) activity.showToast("剩余可兑换数量为" + maxCount);
            return;
        }
        //系统规定最大购买量为999
        if (count > 999) {
            holder.numberEv.setText(String.valueOf(999));
            holder.numberEv.setSelection(holder.numberEv.length());
            activity.showToast("最大可兑换数量为" + 999);
            return;
        }
        //更新数字
        pointGoods.setSelNumber(count);
        holder.subTv.setEnabled(count > 1);
        // The plus button turns off at whichever limit is lower, 999 or maxCount.
        if (maxCount > 999) {
            holder.addTv.setEnabled(!(count >= 999));
        } else {
            holder.addTv.setEnabled(!(count >= maxCount));
        }
        // Total points are the unit points times the count. For example, 50 points at a count of 3
        // shows 150.
        int newPoint = pointGoods.getIntegral() * count;
        holder.pointTv.setText(String.valueOf(newPoint));
    }
}

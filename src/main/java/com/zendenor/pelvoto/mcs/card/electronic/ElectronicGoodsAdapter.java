/*
 * A RecyclerView adapter for a list of GoodsDetail2 rows that lets the user pick a quantity for
 * each product. bindItem shows each item's image, name, price and purchase limit, and works out a
 * per-row cap from the limit and from either the use_stock or the stock figure, depending on
 * stockMode. The plus and minus buttons go through onAmountClick, which checks that cap. Typed
 * edits go to a GoodsCountWatcher that is stored in the EditText's tag, so a recycled row swaps
 * out its old watcher instead of adding another. The constructor can also preset a quantity of 1
 * on the item whose id was passed in.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.handler.adapter.GoodsAddClickListener;
import app.handler.adapter.GoodsCountWatcher;
import app.handler.adapter.GoodsTouchListener;
import app.order.model.GoodsDetail2;

import java.util.List;

public class ElectronicGoodsAdapter extends BaseListAdapter2<GoodsDetail2, RecyclerView.ViewHolder> {

    /**
     * Chooses the stock source in bindItem: with 4 the cap is read from use_stock, with any other
     * value it is read from stock.
     */
    public int stockMode;

    /**
     * Set through setOnSelectChangedListener, which can only run after the constructor, so it is
     * still null while the constructor's preselect loop runs.
     */
    public OnSelectChangedListener listener;

    public ElectronicGoodsAdapter(Context context, List<GoodsDetail2> goodsList, String goodsId, int stockMode) {
        super(context, goodsList);
        this.stockMode = stockMode;
        if (CommonUtils.isNotEmpty(goodsList)) {
            // Preselect one piece of the goods whose id was passed in
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsDetail2 goods = goodsList.get(i);
                if (goodsId != null && goodsId.equals(goods.getId())) {
                    // A parsed limit above 99 is reduced to 99 before the check, so very large
                    // limits still pass the limits >= 1 branch.
                    int limits = Math.min(CommonUtils.parseInt(goods.getLimits()), 99);
                    if ((limits == 0 || limits >= 1)) {
                        goods.setNumber(1);
                        if (listener != null)
                            listener.onSelectChanged(goodsList, i, goods);
                    }
                    // Only the first item with a matching id is handled; the loop stops there even
                    // when the limit check did not set a number.
                    break;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_item_electronic_goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GoodsDetail2 goods = items.get(position);
        CommonUtils.loadImage(context, goods.getHumbnail_img(), holder.image, R.mipmap.default_image);
        holder.nameTv.setText(goods.getName());
        // A limit of 0 means there is no per-order limit: the label is hidden and the stock alone
        // sets the cap.
        int limits = CommonUtils.parseInt(goods.getLimits());
        int stockNum = stockMode == 4 ? CommonUtils.parseInt(goods.getUse_stock()) : CommonUtils.parseInt(goods.getStock());
        if (limits == 0) {
            holder.limitTv.setVisibility(View.GONE);
        } else {
            holder.limitTv.setVisibility(View.VISIBLE);
            holder.limitTv.setText(String.format("限购%s件", limits));
        }
        // The tighter of limit and stock wins. For example, a limit of 5 with a stock of 3 gives a
        // cap of 3, and a limit of 2 with a stock of 10 gives a cap of 2.
        if (limits > 0) {
            stockNum = Math.min(limits, stockNum);
        }

        CommonUtils.setPriceText(holder.originalPriceTv, holder.priceTv, goods.getOriginal_price(),
                goods.getDiscount_price(), true);
        // The cap is copied into an effectively final local so that the lambda and the watcher
        // each capture the value for this binding.
        int finalStockNum = stockNum;
        View.OnClickListener listener = v -> onAmountClick(holder, finalStockNum, v);
        holder.addTv.setOnClickListener(listener);
        holder.subTv.setOnClickListener(listener);
        // Recycled rows still carry the previous binding's watcher in the tag. It is removed first
        // so that an old position and cap do not keep reacting to edits.
        if (holder.numberEv.getTag() instanceof TextWatcher) {
            holder.numberEv.removeTextChangedListener((TextWatcher) holder.numberEv.getTag());
        }
        TextWatcher watcher = new GoodsCountWatcher(this, holder, finalStockNum, position);
        holder.numberEv.addTextChangedListener(watcher);
        holder.numberEv.setOnTouchListener(new GoodsTouchListener(holder));
        holder.numberEv.setTag(watcher);
        // The new watcher is attached before this setText, so it also receives the initial value
        // written here.
        holder.numberEv.setText(String.valueOf(goods.getNumber()));
        holder.image.setOnClickListener(new GoodsAddClickListener(this, position));
    }

    /**
     * Used as the touch handler for the quantity field. When the finger lifts, focus is cycled and
     * the text is selected so that typing replaces the whole number. Returning false lets the
     * EditText still handle the touch itself.
     */
    public static boolean onNumberTouch(final ViewHolder holder, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.numberEv.clearFocus();
            holder.numberEv.requestFocus();
            holder.numberEv.setSelectAllOnFocus(true);
            holder.numberEv.selectAll();
        }
        return false;
    }

    @SensorsDataInstrumented
    public void onAmountClick(ViewHolder holder, int stockNum, View v) {
        int number = CommonUtils.getIntValue(holder.numberEv);
        if (v.getId() == R.id.add_tv) {
            // A cap of 0 skips the check. Otherwise, with a cap of 3 and a current value of 3, the
            // step to 4 is refused and a toast shows 3 as the remaining amount.
            if (stockNum == 0 || number + 1 <= stockNum) {
                holder.numberEv.setText(String.valueOf(number + 1));
            } else {
                CommonUtils.showToast(context, "剩余可购买数量为" + stockNum);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        } else {
            // The value is decremented first and then tested, so at 0 the field is left unchanged
            // and never shows a negative number.
            if (--number < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            holder.numberEv.setText(String.valueOf(number));
        }
        // Moves the cursor to the end after the programmatic text change.
        holder.numberEv.setSelection(holder.numberEv.length());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.limit_tv)
        public TextView limitTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.sub_tv)
        public TextView subTv;
        @BindView(R.id.add_tv)
        public TextView addTv;
        @BindView(R.id.number_ev)
        public EditText numberEv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class DialogViewHolder {
        @BindView(R.id.banner)
        public ConvenientBanner<String> banner;
        @BindView(R.id.pre_iv)
        public ImageView preIv;
        @BindView(R.id.next_iv)
        public ImageView nextIv;
        @BindView(R.id.close_iv)
        public ImageView closeIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.limit_tv)
        public TextView limitTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.spec_tv)
        public TextView specTv;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.extra_tv)
        public TextView extraTv;

        public DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the whole list, the index that changed and that item, so the receiver can recompute
     * totals across all rows.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(List<GoodsDetail2> goodsList, int operateIndex, GoodsDetail2 goods);
    }
}

/*
 * Shows presale goods as RecyclerView rows, each with a price, a purchase limit, a quantity editor
 * and, when enabled, a points-exchange entry in place of the quantity controls. The constructor
 * can preselect one item by id with a quantity of 1. bindItem fills each recycled ViewHolder from
 * the item at its position, computes the purchasable maximum, and wires the add and subtract
 * buttons, a text watcher, a touch listener and click listeners built from that holder and
 * position. onNumberTouch is a static helper for the touch listener, and updateData swaps the list
 * together with the qualification flag.
 */
package com.zendenor.pelvoto.mcs.home.presell;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.presell.ui.PresellElectronicTotalsListener;
import app.presell.ui.PresellGoodsClickListener;
import app.presell.ui.PresellGoodsTouchListener;
import app.presell.ui.PresellNumberTextWatcher;
import app.order.model.GoodsDetail2;

import java.util.List;

public class PresellElectronicGoodsAdapter extends BaseListAdapter2<GoodsDetail2, RecyclerView.ViewHolder> {

    public interface OnItemSelectListener {
        void onGoodsNumbersChanged(List<GoodsDetail2> orderItems, int position, GoodsDetail2 goodsDetail);
    }

    public OnItemSelectListener selectListener;
    /**
     * Read on every bind, so a change shows only after rebinding; updateData sets it together with
     * the data.
     */
    public boolean showQualification; //是否显示兑换资格

    public PresellElectronicGoodsAdapter(Context context, List<GoodsDetail2> dataList, String goodsId, boolean showQualification) {
        super(context, dataList);
        this.showQualification = showQualification;
        // Preselection stops at the first item whose id equals goodsId; a null goodsId matches
        // nothing.
        if (CommonUtils.isNotEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                GoodsDetail2 goods = dataList.get(i);
                if (goodsId == null || !goodsId.equals(goods.getId())) {
                    continue;
                }
                // The limit is capped at 99. A limit of 0 is accepted like a positive one, so only
                // a negative parsed limit skips setting the quantity to 1. Example: limits "150"
                // gives 99 and quantity 1.
                int limit = Math.min(CommonUtils.parseInt(goods.getLimits()), 99);
                if (limit == 0 || 1 <= limit) {
                    goods.setNumber(1);
                    if (selectListener != null) {
                        ((PresellElectronicTotalsListener)selectListener).onGoodsNumbersChanged(dataList, i, goods);
                    }
                }
                break;
            }
        }
    }

    /**
     * Row views for item_presell_electronic_goods; the number field's tag carries the currently
     * attached TextWatcher from one bind to the next.
     */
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
        @BindView(R.id.operation_layout)
        public View operationLayout;
        @BindView(R.id.qualification_layout)
        public View qualificationLayout; //兑换资格选择
        @BindView(R.id.point_tv)
        public TextView pointTv;
        @BindView(R.id.sub_tv)
        public TextView subTv;
        @BindView(R.id.add_tv)
        public TextView addTv;
        @BindView(R.id.number_ev)
        public EditText numberEv;

        public ViewHolder(View view) {
            super(view);
            butterknife.ButterKnife.bind(this, view);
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
            butterknife.ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_presell_electronic_goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final GoodsDetail2 goods = items.get(position);
        CommonUtils.loadImage(context, goods.getHumbnail_img(), holder.image, R.mipmap.default_image);
        holder.nameTv.setText(goods.getName());

        // With qualification shown, a row offers points exchange only when the item has points and
        // is_buy is not positive; otherwise the quantity controls show. Example: integral 200 with
        // is_buy 0 shows the qualification layout with 200. INVISIBLE keeps the quantity area's
        // space in the row.
        if (showQualification) {
            boolean exchanged = goods.getIs_buy() > 0;
            boolean integralExchange = goods.getIntegral() > 0; //支持积分兑换
            if (integralExchange && !exchanged) {
                holder.operationLayout.setVisibility(View.INVISIBLE);
                holder.qualificationLayout.setVisibility(View.VISIBLE);
                holder.pointTv.setText(String.valueOf(goods.getIntegral()));
            } else {
                holder.operationLayout.setVisibility(View.VISIBLE);
                holder.qualificationLayout.setVisibility(View.GONE);
            }
        } else {
            holder.operationLayout.setVisibility(View.INVISIBLE);
            holder.qualificationLayout.setVisibility(View.GONE);
        }

        // limit and stock give the add cap max: limit 5 with stock 3 gives 3, and limit 0 gives
        // the stock alone, e.g. 8. A max of 0 leaves add uncapped in the click listener.
        int limit = CommonUtils.parseInt(goods.getLimits());
        int stock = CommonUtils.parseInt(goods.getStock());
        if (limit == 0) {
            holder.limitTv.setVisibility(View.GONE);
        } else {
            holder.limitTv.setVisibility(View.VISIBLE);
            holder.limitTv.setText(String.format("限购%s件", limit));
        }

        //最多可购买量
        final int max = limit > 0 ? Math.min(limit, stock) : stock;

        // Prices arrive as strings in hundredths and are divided by 100, so "1999" becomes 19.99.
        // The struck-through original price is shown only when it is positive and differs from the
        // discount price.
        float price = CommonUtils.parseFloat(goods.getDiscount_price()) / 100f;
        float originalPrice = CommonUtils.parseFloat(goods.getOriginal_price()) / 100f;
        holder.priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
        CommonUtils.setStrikeThrough(holder.originalPriceTv);
        if (originalPrice > 0f && originalPrice != price) {
            holder.originalPriceTv.setVisibility(View.VISIBLE);
            holder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(originalPrice)));
        } else {
            holder.originalPriceTv.setVisibility(View.GONE);
        }

        // One listener serves add and subtract, told apart by view id. Add refuses to go past max
        // and shows a toast instead; subtract stops at 0. Moving the cursor to the end after each
        // change keeps further typing appended.
        View.OnClickListener clickListener = v -> {
            int number = CommonUtils.getIntValue(holder.numberEv);
            if (v.getId() == R.id.add_tv) {
                if (max != 0 && number + 1 > max) {
                    CommonUtils.showToast(context, "剩余可购买数量为" + max);
                    return;
                }
                holder.numberEv.setText(String.valueOf(number + 1));
            } else {
                if (number - 1 < 0) { return; }
                holder.numberEv.setText(String.valueOf(number - 1));
            }

            holder.numberEv.setSelection(holder.numberEv.length());
        };

        holder.addTv.setOnClickListener(clickListener);
        holder.subTv.setOnClickListener(clickListener);

        // A recycled holder still carries the watcher from its previous position; it is found via
        // the tag and removed before the new one is added, so edits reach only this position's
        // watcher.
        if (holder.numberEv.getTag() instanceof TextWatcher) {
            TextWatcher textWatcher = (TextWatcher) holder.numberEv.getTag();
            holder.numberEv.removeTextChangedListener(textWatcher);
        }
        TextWatcher nameWatcher = new PresellNumberTextWatcher(this, holder, max, position);
        holder.numberEv.addTextChangedListener(nameWatcher);
        holder.numberEv.setOnTouchListener(new PresellGoodsTouchListener(holder));
        holder.numberEv.setTag(nameWatcher);
        // setText comes after the new watcher is attached, so that watcher also sees the item's
        // stored quantity being filled in.
        holder.numberEv.setText(String.valueOf(goods.getNumber()));
        PresellGoodsClickListener goodsClickListener = new PresellGoodsClickListener(this, holder, position, goods);
        holder.image.setOnClickListener(goodsClickListener);
        holder.qualificationLayout.setOnClickListener(goodsClickListener);
    }

    /**
     * On finger lift the field drops and retakes focus so select-all-on-focus applies and the
     * whole number is selected for replacement. Returning false leaves the event to the EditText's
     * own handling.
     */
    public static boolean onNumberTouch(ViewHolder holder, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.numberEv.clearFocus();
            holder.numberEv.requestFocus();
            holder.numberEv.setSelectAllOnFocus(true);
            holder.numberEv.selectAll();
        }
        return false;
    }

    /**
     * The flag is set before setData so binds that follow use the new value.
     */
    public void updateData(List<GoodsDetail2> data, boolean showQualification) {
        this.showQualification = showQualification;
        super.setData(data);
    }
}

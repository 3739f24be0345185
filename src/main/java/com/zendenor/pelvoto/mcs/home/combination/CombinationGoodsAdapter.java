/*
 * Shows the goods of a combination offer in a RecyclerView, with one row per GoodsDetail2 item
 * that has a quantity editor. bindItem fills a row from its item and from the adapter-wide mode,
 * status, canAdd and showNumberEditor flags, and it works out the highest quantity allowed from
 * the purchase limit and the stock. The plus and minus clicks go through onCountClick, which only
 * rewrites the number field. The QuantityTextWatcher attached to that field then reacts to each
 * new value, so the number text is what drives quantity changes.
 */
package com.zendenor.pelvoto.mcs.home.combination;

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

import app.combination.ui.GoodsTouchListener;
import app.combination.ui.ItemDetailClickListener;
import app.combination.ui.QuantityTextWatcher;
import app.order.model.GoodsDetail2;
import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;

import java.util.List;

public class CombinationGoodsAdapter extends BaseListAdapter2<GoodsDetail2, RecyclerView.ViewHolder> {

    public OnSelectChangedListener selectChangedListener;
    /**
     * A mode of 1 hides the spec text in every row.
     */
    public int mode;
    /**
     * A status of 3 hides both the quantity selector and the sold-out marker.
     */
    public int status;
    /**
     * When canAdd is false the plus control is disabled, and with showNumberEditor set it can also
     * be hidden.
     */
    public boolean canAdd = true;
    public boolean showNumberEditor = false;

    public CombinationGoodsAdapter(Context context, List<GoodsDetail2> list, int mode, int status) {
        super(context, list);
        this.mode = mode;
        this.status = status;
    }

    public void refresh(List<GoodsDetail2> goodsDetailList, int status) {
        // status is set before the data is handed to setData, so the rows bound after the refresh
        // use the new status.
        this.status = status;

        super.setData(goodsDetailList);
    }

    public void setOnSelectChangedListener(OnSelectChangedListener selectChangedListener) {
        this.selectChangedListener = selectChangedListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_combination_goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // A null item leaves the recycled row showing whatever it was last bound with.
        final GoodsDetail2 mainProduct = items.get(position);
        if (mainProduct != null) {
            CommonUtils.loadImage(context, mainProduct.getCover_img(),
                    viewHolder.image, R.mipmap.default_image);

            viewHolder.nameTv.setText(mainProduct.getName());

            if (mode == 1) {
                viewHolder.specTv.setVisibility(View.GONE);
            } else {
                viewHolder.specTv.setVisibility(View.VISIBLE);
                viewHolder.specTv.setText(mainProduct.getSku_name());
            }

            int limitNum = mainProduct.getOptional();
            int stock = CommonUtils.parseInt(mainProduct.getStock());
            // A stock that is 0 or lower swaps the selector for the sold-out marker. With status
            // 3, neither of the two is shown.
            if (stock > 0) {
                viewHolder.selLayout.setVisibility(status == 3 ? View.INVISIBLE : View.VISIBLE);
                viewHolder.sellOutView.setVisibility(View.GONE);
            } else {
                viewHolder.selLayout.setVisibility(View.INVISIBLE);
                viewHolder.sellOutView.setVisibility(status == 3 ? View.GONE : View.VISIBLE);
            }

            if (limitNum == 0) {
                //不限购
                viewHolder.limitTv.setVisibility(View.GONE);
            } else {
                //限购limitNum件
                viewHolder.limitTv.setVisibility(View.VISIBLE);
                viewHolder.limitTv.setText(String.format("限购%s件", limitNum));
            }

            // The cap is the smaller of the limit and the stock, with a limit of 0 meaning no
            // limit. For example, limit 5 with stock 3 gives 3, and limit 0 with stock 8 gives 8.
            final int maxQuantity = limitNum > 0 ? Math.min(limitNum, stock) : stock;
            viewHolder.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(mainProduct.getOriginal_price())));
            View.OnClickListener onClickListener = view -> onCountClick(viewHolder, maxQuantity, view);
            viewHolder.addTv.setOnClickListener(onClickListener);
            viewHolder.subTv.setOnClickListener(onClickListener);
            // Rows are recycled, so the watcher from an earlier binding is removed first by using
            // the tag. Without this step, old watchers for other positions would keep firing on
            // this field.
            if (viewHolder.numberEv.getTag() instanceof TextWatcher) {
                TextWatcher textWatcher = (TextWatcher) viewHolder.numberEv.getTag();
                viewHolder.numberEv.removeTextChangedListener(textWatcher);
            }
            QuantityTextWatcher textWatcher = new QuantityTextWatcher(this, viewHolder, maxQuantity, mainProduct, position);
            viewHolder.numberEv.addTextChangedListener(textWatcher);
            viewHolder.numberEv.setOnTouchListener(new GoodsTouchListener(viewHolder));
            // The tag has to hold the current watcher so that the next binding can find and remove
            // it.
            viewHolder.numberEv.setTag(textWatcher);
            // The new watcher is attached before setText, so it also receives this initial value.
            viewHolder.numberEv.setText(String.valueOf(mainProduct.getNumber()));

            viewHolder.image.setOnClickListener(new ItemDetailClickListener(this, position));

            viewHolder.addTv.setEnabled(mainProduct.getNumber() < maxQuantity && canAdd);
            if (showNumberEditor) {
                boolean showAdd = mainProduct.getNumber() > 0 || canAdd;
                viewHolder.addTv.setVisibility(showAdd ? View.VISIBLE : View.INVISIBLE);
                // The value is read back from the field that was just set, so the editor is hidden
                // when the quantity is 0.
                int number = CommonUtils.getIntValue(viewHolder.numberEv);
                viewHolder.numberEv.setVisibility(showAdd && number > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    // Selects the whole quantity text when the field is tapped.
    public static boolean selectAllOnTouch(ViewHolder viewHolder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            viewHolder.numberEv.clearFocus();
            viewHolder.numberEv.requestFocus();
            viewHolder.numberEv.setSelectAllOnFocus(true);
            viewHolder.numberEv.selectAll();
        }
        return false;
    }

    @SensorsDataInstrumented
    public void onCountClick(ViewHolder holder, int maxQuantity, View view) {
        int number = CommonUtils.getIntValue(holder.numberEv);
        if (view.getId() == R.id.add_tv) {
            // The cap is checked only when maxQuantity is not zero.
            if (maxQuantity != 0 && number + 1 > maxQuantity) {
                CommonUtils.showToast(context, "剩余可购买数量为" + maxQuantity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            holder.numberEv.setText(String.valueOf(number + 1));
        } else {
            number--;
            if (number < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            holder.numberEv.setText(String.valueOf(number));
        }
        // Moves the cursor to the end of the new text.
        holder.numberEv.setSelection(holder.numberEv.length());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.spec_tv)
        public TextView specTv;
        @BindView(R.id.limit_tv)
        public TextView limitTv;
        @BindView(R.id.original_price_tv)
        public TextView originalPriceTv;
        @BindView(R.id.sub_tv)
        public TextView subTv;
        @BindView(R.id.add_tv)
        public TextView addTv;
        @BindView(R.id.number_ev)
        public EditText numberEv;
        @BindView(R.id.sel_layout)
        public View selLayout;
        @BindView(R.id.sell_out_view)
        public View sellOutView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder is not a RecyclerView holder and can bind any view that contains these ids.
     */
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

    public interface OnSelectChangedListener {
        /**
         * Receives the list, the position and the item whose selection changed.
         */
        void onSelectChanged(List<GoodsDetail2> list, int position, GoodsDetail2 goodsDetail);
    }
}

/*
 * Shows a bottom dialog where the user picks one SKU of a goods item and a quantity, then hands
 * the chosen SkuInfo back through OnConfirmListener. show binds the views and wires the plus and
 * minus buttons to changeCount, a text watcher that clamps the typed quantity, and a single-select
 * tag list whose selection calls bindSku. bindSku is the one place that switches the current SKU
 * and recomputes maxNumber, the limit that changeCount and the watcher both read. maxNumber and
 * selectedSku live on the shared instance, so they hold the state of the dialog opened last.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.DialogHelper;
import app.ui.debounce.SimpleTextWatcher;
import app.net.CommonUtils;
import app.tag.TagAdapter;
import app.helper.EventPoster;
import com.pelvoto.baselibrary.ui.FlowLayout;
import com.pelvoto.baselibrary.ui.tag.TagFlowLayout;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.card.ui.listeners.DialogDismissClickListener;
import app.card.ui.listeners.DialogTouchListener;
import app.order.model.SkuInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

// 实体卡提货动态购物车添加商品
public class EntityHelper {

    /**
     * Upper bound for the quantity, set by bindSku. When it is 0, changeCount skips the upper
     * check, but the text watcher forces the field to 0.
     */
    public int maxNumber; //最大购买数量

    /**
     * The SKU whose number tracks the quantity box. bindSku resets the previous one to 0 before
     * replacing it, so only the current SKU carries a count.
     */
    public SkuInfo selectedSku; //选择的商品规格

    public static class DialogViewHolder {
        @BindView(R.id.iv_close)
        public View closeView;
        @BindView(R.id.iv_goods)
        public ImageView goodsIv;
        @BindView(R.id.tv_price)
        public TextView priceTv;
        @BindView(R.id.tv_limit)
        public TextView limitTv;
        @BindView(R.id.tv_spec)
        public TextView specTv;
        @BindView(R.id.tv_add)
        public TextView addTv;
        @BindView(R.id.tv_sub)
        public TextView subTv;
        @BindView(R.id.ev_number)
        public EditText numberEv;
        @BindView(R.id.fl_tag)
        public TagFlowLayout<String> tagLayout;
        @BindView(R.id.btn_confirm)
        public Button confirmBtn;

        public DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created lazily by the first getInstance call and then reused, so every dialog shown through
     * it shares maxNumber and selectedSku.
     */
    public static EntityHelper instance;

    public static EntityHelper getInstance() {
        if (instance == null) {
            instance = new EntityHelper();
        }

        return instance;
    }

    /**
     * On finger up, dropping and retaking focus lets the select-all-on-focus flag apply, so the
     * whole number is highlighted and typing replaces it. Returning false leaves the touch to the
     * EditText's own handling.
     */
    public static boolean onNumberTouch(DialogViewHolder viewHolder, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            viewHolder.numberEv.clearFocus();
            viewHolder.numberEv.requestFocus();
            viewHolder.numberEv.setSelectAllOnFocus(true);
            viewHolder.numberEv.selectAll();
        }

        return false;
    }

    /**
     * 添加/减少数量
     */
    @SensorsDataInstrumented
    public void changeCount(DialogViewHolder viewHolder, Context context, View v) {
        // Steps the quantity by one depending on which button fired, and each return path records
        // the click. Example: with maxNumber 5 and value 5, plus shows a toast and changes
        // nothing.
        int value = CommonUtils.getIntValue(viewHolder.numberEv);
        if (v.getId() == R.id.tv_add) {
            if (maxNumber != 0 && value + 1 > maxNumber) {
                CommonUtils.showToast(context, "剩余可购买数量为" + maxNumber);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewHolder.numberEv.setText(String.valueOf(value + 1));
        } else {
            // Minus from 0 is ignored. Minus from 1 writes 0, which the text watcher turns back
            // into 1 when maxNumber is above 0.
            if (value - 1 < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            viewHolder.numberEv.setText(String.valueOf(value - 1));
        }
        viewHolder.numberEv.setSelection(viewHolder.numberEv.length());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Switches the current SKU and resets the dialog to it; a null item leaves everything
     * unchanged.
     */
    public final void bindSku(DialogViewHolder viewHolder, SkuInfo item) {
        if (item == null) {
            return;
        }

        if (selectedSku != null) {
            selectedSku.setNumber(0);
        }
        selectedSku = item;

        int limits = item.getLimits();
        int stock = item.getStock();

        if (limits == 0) {
            viewHolder.limitTv.setVisibility(View.GONE);
        } else {
            viewHolder.limitTv.setVisibility(View.VISIBLE);
            viewHolder.limitTv.setText(String.format("限购%s件", limits));
        }

        // A positive limit caps the quantity by both limit and stock, e.g. limits 3 and stock 10
        // give maxNumber 3. With no limit, the stock alone counts.
        if (limits > 0) {
            maxNumber = Math.min(limits, stock);
        } else {
            maxNumber = stock;
        }

        // discount_price is divided by 100 before formatting, so "1250" is formatted from 12.5.
        SpannableString price = CommonUtils.relativeSizeSpan(String.format("¥%s", CommonUtils.formatDecimal(CommonUtils.parseFloat(item.getDiscount_price()) / 100.0f)), 0.64f, 0, 1);
        viewHolder.priceTv.setText(price);
        viewHolder.specTv.setText(String.format("已选规格：“%s”", item.getSku_name()));

        // Setting the text to 1 runs the text watcher, which clamps it against the new maxNumber.
        // With stock 0 it becomes 0 and the SKU number is reset to 0.
        selectedSku.setNumber(1);
        viewHolder.numberEv.setText("1");
    }

    /**
     * 选择SKU页面
     */
    @SuppressLint("ClickableViewAccessibility")
    public void show(final Context context, final String imageUrl, final List<SkuInfo> skuList,
                     final String id, OnConfirmListener listener) {
        // Returns without a dialog when isListEmpty reports the list empty, because skuList.get
        // below needs at least one entry.
        if (CommonUtils.isListEmpty(skuList)) {
            return;
        }

        View intercept = LayoutInflater.from(context).inflate(R.layout.dialog_in_goods_receipt_spec, null);

        DialogHelper helper = DialogHelper.createWithTheme(intercept.getContext(), R.style.dialog_anim_theme_right);
        DialogHelper.builder.setView(intercept);
        final AlertDialog dialog = helper.showBottom();

        final DialogViewHolder viewHolder = new DialogViewHolder(intercept);
        viewHolder.closeView.setOnClickListener(new DialogDismissClickListener(dialog));
        CommonUtils.loadImage(context, imageUrl, viewHolder.goodsIv, R.mipmap.default_item);

        // 商品数量
        View.OnClickListener countListener = v -> changeCount(viewHolder, context, v);
        viewHolder.addTv.setOnClickListener(countListener);
        viewHolder.subTv.setOnClickListener(countListener);

        viewHolder.numberEv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each branch that rewrites the text re-enters this watcher, and the new text then
                // falls into a later branch. For example, "05" becomes "5", which is then stored
                // as the quantity.
                if (CommonUtils.isEmptyText(s)) {
                    viewHolder.numberEv.setText("1");
                    viewHolder.numberEv.setSelection(viewHolder.numberEv.length());
                } else if (s.length() > 1 && s.toString().startsWith("0")) {
                    viewHolder.numberEv.setText(String.valueOf(CommonUtils.parseInt(s.toString())));
                    viewHolder.numberEv.setSelection(viewHolder.numberEv.length());
                } else {
                    int value = CommonUtils.parseInt(viewHolder.numberEv.getText().toString());
                    // Zero stays only when nothing can be bought; otherwise it is raised to 1.
                    if (value == 0 && maxNumber > 0) {
                        viewHolder.numberEv.setText("1");
                        viewHolder.numberEv.setSelection(viewHolder.numberEv.length());
                    } else if (value > maxNumber) {
                        viewHolder.numberEv.setText(String.valueOf(maxNumber));
                        viewHolder.numberEv.setSelection(viewHolder.numberEv.length());

                        if (maxNumber == 0) {
                            selectedSku.setNumber(0);
                        } else {
                            EventPoster.showCountMessage("剩余可购买数量为", maxNumber, context);
                        }
                    } else if (value > 999) {
                        viewHolder.numberEv.setText(String.valueOf(999));
                        viewHolder.numberEv.setSelection(viewHolder.numberEv.length());

                        CommonUtils.showToast(context, "最大可够买数量为999");
                    } else {
                        // Valid values are stored on the SKU and the buttons are toggled. Minus
                        // needs a value above 1; plus needs room below the smaller of maxNumber
                        // and 999.
                        selectedSku.setNumber(value);

                        viewHolder.subTv.setEnabled(value > 1);
                        if (maxNumber > 999) {
                            viewHolder.addTv.setEnabled(!(value >= 999));
                        } else {
                            viewHolder.addTv.setEnabled(!(maxNumber <= value));
                        }
                    }
                }
            }
        });
        viewHolder.numberEv.setOnTouchListener(new DialogTouchListener(viewHolder));

        // 确定按钮
        viewHolder.confirmBtn.setOnClickListener(v -> {
            // Refuses a missing SKU or a quantity of 0 or below, showing the sold-out message when
            // maxNumber is 0. Otherwise it closes the dialog, then passes the SKU to the listener
            // if one was given.
            if (selectedSku == null || selectedSku.getNumber() <= 0) {
                if (maxNumber == 0) {
                    CommonUtils.showToast(context, "该商品已售罄");
                } else {
                    CommonUtils.showToast(context, "请选择产品");
                }
            } else {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(selectedSku);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 规格列表
        int selected = 0;
        // Builds the tag labels from the SKU names and preselects an entry whose id equals the
        // given id. It falls back to index 0 when id is null or nothing matches.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            SkuInfo skuInfo = skuList.get(i);
            strings.add(skuInfo.getSku_name());

            if (selected == 0 && id != null && id.equals(skuInfo.getId())) {
                selected = i;
            }
        }

        final SkuInfo info = skuList.get(selected);
        bindSku(viewHolder, info);

        TagAdapter<String> tagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                TextView view = new TextView(context);
                view.setBackgroundResource(R.drawable.selector_tag_bg);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                view.setGravity(Gravity.CENTER);

                view.setMinWidth(CommonUtils.dp2px(context, 80));
                view.setMinHeight(CommonUtils.dp2px(context, 30));

                int padding = CommonUtils.dp2px(context, 16);
                view.setPadding(padding, 0, padding, 0);
                view.setText(value);

                return view;
            }
        };
        viewHolder.tagLayout.setAdapter(tagAdapter);

        HashSet<Integer> hashSet = new HashSet<>();
        hashSet.add(selected);
        tagAdapter.setSelectedList(hashSet);

        viewHolder.tagLayout.setMaxSelectCount(1);
        // With at most one selection, the set holds the tapped position. Binding that SKU switches
        // the price and spec and resets the quantity to 1.
        viewHolder.tagLayout.setOnSelectListener(selectPosSet -> {
            int selectItem = selectPosSet.iterator().next();

            SkuInfo sku = skuList.get(selectItem);
            bindSku(viewHolder, sku);
        });
    }

    public interface OnConfirmListener {
        void onConfirm(SkuInfo skuInfo);
    }
}

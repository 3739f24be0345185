/*
 * List adapter for goods rows whose quantity can be edited. bindView fills a row for one position,
 * and initView attaches listeners to a row view; these listeners read the current position from
 * the view's tag when they fire. Quantity changes from the plus and minus buttons or from typing
 * are written into the GoodsItem2 and, with the whole list, passed to the optional
 * QuantityChangeListener.
 */
package app.my.zc.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.core.MyApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import ui.adapter.BaseListAdapter;
import app.helper.EventPoster;
import app.ui.debounce.DebouncedClickListener;
import app.ui.debounce.SimpleTextWatcher;
import app.net.CommonUtils;
import app.network.ApiUrls;
import app.order.model.GoodsItem2;
import app.order.model.UserProfile;

import java.util.HashMap;
import java.util.List;

public class GoodsListAdapter extends BaseListAdapter<GoodsItem2> {

    public GoodsListAdapter(Context context, List<GoodsItem2> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zc_goods_item;
    }

    @Override
    public void bindView(int position, View convertView) {
        ImageView imageView = convertView.findViewById(R.id.image);

        TextView nameView = convertView.findViewById(R.id.name_tv);
        TextView specView = convertView.findViewById(R.id.spec_tv);

        TextView priceView = convertView.findViewById(R.id.price_tv);
        // This is the number_et EditText. Setting its text here also fires the watcher added in
        // initView, which writes the number back to the item.
        TextView numberView = convertView.findViewById(R.id.number_et);

        GoodsItem2 item = getItem(position);

        String url = ApiUrls.getRawApiUrl(item.getImageUrl());
        CommonUtils.loadImage(context, url, imageView, R.drawable.my_default_image);

        nameView.setText(item.getName());
        specView.setText(item.getSpec());

        // The first character, the currency sign, is drawn at 0.8 relative size.
        SpannableString spannableString = new SpannableString(EventPoster.concat("¥ ", item.getUnitPrice()));
        spannableString.setSpan(new RelativeSizeSpan(.8f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceView.setText(spannableString);

        numberView.setText(String.valueOf(item.getNumber()));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View convertView) {
        ImageView imageView = convertView.findViewById(R.id.image);

        ImageView plusImageView = convertView.findViewById(R.id.plus_iv);
        ImageView minusImageView = convertView.findViewById(R.id.minus_iv);
        EditText quantityView = convertView.findViewById(R.id.number_et);

        // 查看详情
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The position is read from the row tag at click time, so the tag must hold an
                // Integer position or the cast fails.
                int position = (int) convertView.getTag();
                GoodsItem2 item = getItem(position);
                HashMap<String, String> params = new HashMap<>();
                UserProfile userProfile = CommonUtils.getUserProfile(MyApplication.instance);
                if (userProfile != null)
                    params.put("uid", userProfile.getId());
                params.put("g_id", item.getGoodsId());
                String rawUrl = ApiUrls.getAdminUrl("/#/app");
                String url = CommonUtils.buildUrl(rawUrl, params);
                ARouter.getInstance().build("/reuse/web")
                        .withString("url", url)
                        .navigation();
            }
        });

        // Shared by both buttons: plus adds one and any other id subtracts one. Minus on a
        // quantity of 0 only tracks the click and returns, leaving item and text unchanged.
        View.OnClickListener countClickListener = v -> {
            int quantity = CommonUtils.parseInt(quantityView.getText().toString());
            if (v.getId() == R.id.plus_iv) {
                quantity++;
            } else {
                if (quantity == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                quantity--;
            }
            int pos = (int) convertView.getTag();
            GoodsItem2 goodsItem = getItem(pos);
            // The item is updated before setText. setText then fires the text watcher, which
            // stores the same number again.
            goodsItem.setNumber(quantity);
            quantityView.setText(String.valueOf(quantity));
            if (quantityListener != null)
                quantityListener.onQuantityChanged(items, pos, goodsItem);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        plusImageView.setOnClickListener(countClickListener);
        minusImageView.setOnClickListener(countClickListener);

        // The watcher is kept in the EditText's tag, so if initView runs again on the same view
        // the earlier watcher is removed first and only one stays attached.
        if (quantityView.getTag() instanceof TextWatcher) {
            quantityView.removeTextChangedListener((TextWatcher) quantityView.getTag());
        }
        TextWatcher numberWatcher = new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                int quantity = CommonUtils.parseInt(quantityView.getText().toString());
                int pos = (int) convertView.getTag();
                GoodsItem2 entity = getItem(pos);
                entity.setNumber(quantity);
                if (quantityListener != null)
                    quantityListener.onQuantityChanged(items, pos, entity);
            }
        };
        quantityView.addTextChangedListener(numberWatcher);
        quantityView.setTag(numberWatcher);
        quantityView.setOnTouchListener(new EditTextTouchListener(quantityView));
    }

    public static boolean selectAllOnTouch(EditText dateView, View v, MotionEvent event) {
        // Acts only on ACTION_UP. Clearing and then requesting focus makes the field take focus
        // again so the select-all applies. Returning false lets the EditText handle the touch as
        // usual.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取到输入框的焦点
            dateView.clearFocus();
            dateView.requestFocus();
            //获得焦点时全选
            dateView.setSelectAllOnFocus(true);
            dateView.selectAll();
        }
        return false;
    }

    /**
     * Optional receiver of quantity changes; while it is null, changes only update the items.
     */
    public QuantityChangeListener quantityListener;

    public void setOnSelectChangedListener(QuantityChangeListener listener) {
        this.quantityListener = listener;
    }

    public interface QuantityChangeListener {
        void onQuantityChanged(List<GoodsItem2> data, int pos, GoodsItem2 item);
    }
}

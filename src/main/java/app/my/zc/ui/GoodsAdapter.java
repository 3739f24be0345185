/*
 * List adapter for cart goods whose row layout is chosen by the caller. Each bind loads the item
 * image from its raw API URL with a default placeholder, sets name and spec, and formats the price
 * and count using the default locale.
 */
package app.my.zc.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.ActivityStack;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.dialog.SpannableBuilder;
import app.net.CommonUtils;
import app.network.ApiUrls;
import app.order.model.CartGoods;

import java.util.List;
import java.util.Locale;

public class GoodsAdapter extends BaseListAdapter<CartGoods> {
    public GoodsAdapter(Context context, List<CartGoods> data, int layoutRes) {
        super(context, data);
        // The inherited layoutId field is what getLayoutId returns, so one adapter class can serve
        // several row layouts.
        this.layoutId = layoutRes;
    }
    @Override
    public void bindView(int position, View convertView) {
        CartGoods item = items.get(position);
        ImageView imageView = (ImageView) ActivityStack.findView(convertView, R.id.image);
        TextView nameView = (TextView) ActivityStack.findView(convertView, R.id.name_tv);
        TextView specView = (TextView) ActivityStack.findView(convertView, R.id.spec_tv);
        TextView priceView = (TextView) ActivityStack.findView(convertView, R.id.price_tv);
        TextView numberView = (TextView) ActivityStack.findView(convertView, R.id.count_tv);
        CommonUtils.loadImage(context,
                ApiUrls.getRawApiUrl(item.getImageUrl()),
                imageView, R.drawable.my_default_image);
        nameView.setText(item.getName());
        specView.setText(item.getSpec());

        String priceText = String.format(Locale.getDefault(), "¥ %s", item.getUnitPrice());
        // Only the range 0 to 1, the currency sign, is styled: it takes the black30 color and 0.8
        // relative size. So a unit price of 12.5 shows as a smaller colored sign before 12.5.
        SpannableBuilder spannableBuilder = new SpannableBuilder(priceText);
        spannableBuilder.addColor(ContextCompat.getColor(context, R.color.black30), 0, 1);
        spannableBuilder.addRelativeSize(0.8f, 0, 1);
        priceView.setText(spannableBuilder.build());

        // The count gets an x prefix; for example, 3 becomes x3.
        numberView.setText(String.format(Locale.getDefault(), "x%d", item.getCount()));
    }
    @Override
    public int getLayoutId() {
        return layoutId;
    }
}

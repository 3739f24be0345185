/*
 * List adapter for goods rows built from the item_pay_goods layout. For each position it finds the
 * image and text views inside the row view and fills them from the goods entry at that position.
 */
package app.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ActivityStack;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.net.CommonUtils;
import app.order.model.ActivityGoods2;

import java.util.List;

/**
 * 商品列表适配器
 */
public class GoodsAdapter extends BaseListAdapter<ActivityGoods2> {

    public GoodsAdapter(Context ctx, List<ActivityGoods2> goodsList) {
        super(ctx, goodsList);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_pay_goods;
    }

    @Override
    public void bindView(int pos, View convertView) {
        ImageView icon = (ImageView) ActivityStack.findView(convertView, R.id.image);
        TextView text = (TextView) ActivityStack.findView(convertView, R.id.text);

        ActivityGoods2 onlineGoods = items.get(pos);
        // The goods image is loaded into the row, with R.mipmap.default_image passed as the
        // default resource.
        CommonUtils.loadImage(context, onlineGoods.getGoodsImage(), icon, R.mipmap.default_image);
        text.setText(onlineGoods.getGoodsName());
    }
}

/*
 * Binds each GoodsComment to a goods row that shows its thumbnail, its prices, its comment text
 * and a buy button. The prices come from the item's single SKU when one is present. A tap on the
 * button or on the row opens the entity-card goods detail route with the item's id.
 */
package app.ui.card.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.util.ActivityStack;
import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import app.order.model.GoodsComment;

import java.util.List;

public class GoodsSkuAdapter extends BaseListAdapter<GoodsComment> {

    public GoodsSkuAdapter(Context context, List<GoodsComment> list) {
        super(context, list);
    }

    @Override
    public void bindView(int index, View convertView) {
        final GoodsComment info = items.get(index);
        // A null item leaves the row untouched.
        if(info == null){
            return ;
        }
        // The SKU may be null, so it is checked before its prices are read.
        GoodsComment.GoodsSku sku = info.getGoods_sku_one();

        ImageView bg = (ImageView) ActivityStack.findView(convertView, R.id.bg);
        TextView price = (TextView) ActivityStack.findView(convertView, R.id.price);
        TextView oprice = (TextView) ActivityStack.findView(convertView, R.id.oprice);
        TextView desc = (TextView) ActivityStack.findView(convertView, R.id.desc);
        Button buy = (Button) ActivityStack.findView(convertView, R.id.buy);

        String url = info.getHumbnail_img();

        CommonUtils.loadImage(context, url, bg, R.mipmap.bg_default);

        if(sku != null){
            // The final true argument is passed through to CommonUtils.setPriceText together with
            // both prices and both text views.
            CommonUtils.setPriceText(oprice, price, sku.getOriginal_price(), sku.getDiscount_price(), true);
        }else{
            // Without a SKU the price shows "¥0" and the original price view is hidden, so no old
            // value from a reused row stays on screen.
            price.setText(String.format("¥%s", 0));
            oprice.setVisibility(View.GONE);
        }
        desc.setText(info.getComment());

        // A single listener instance serves both the button and the row, so both open the same
        // route with the same id.
        DebouncedClickListener listener = new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance()
                        .build("/card/entity/goods_detail")
                        .withString("id", info.getId())
                        .navigation();
            }
        };
        buy.setOnClickListener(listener);
        convertView.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_card_goods;
    }
}

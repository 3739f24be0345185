/*
 * Binds each ActivityInfo item to a list row that shows its thumbnail and name. Tapping the row
 * opens the electronic-card product selection route with that item's id. The base adapter supplies
 * items, context and the row layout named by getLayoutId, and calls bindView once per position
 * with the row view.
 */
package app.ui.card.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.util.ActivityStack;
import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import app.order.model.ActivityInfo;

import java.util.List;

public class ElectronicCardAdapter extends BaseListAdapter<ActivityInfo> {

    public ElectronicCardAdapter(Context context, List<ActivityInfo> list) {
        super(context, list);
    }

    @Override
    public void bindView(int index, View convertView) {
        final ActivityInfo info = items.get(index);
        // A null item returns before any view is touched, so the row keeps whatever text, image
        // and click listener it had before.
        if(info == null){
            return ;
        }
        ImageView bg = (ImageView) ActivityStack.findView(convertView, R.id.image);
        TextView title = (TextView) ActivityStack.findView(convertView, R.id.text);

        String url = info.getThumb_image();

        // bg_default is passed to loadImage as the fallback picture for this view.
        CommonUtils.loadImage(context, url, bg, com.zendenor.pelvoto.mcs.R.mipmap.bg_default);
        title.setText(info.getName());

       // A new listener replaces the row's previous one on every bind, so a click always carries
       // the id of the item bound last.
       convertView.setOnClickListener(new DebouncedClickListener() {
           @Override
           public void onDebouncedClick(View v) {
               ARouter.getInstance()
                       .build("/card/electronic/select_product")
                       .withString("id", info.getId())
                       .navigation();
           }
       });
    }

    @Override
    public int getLayoutId() {
        return com.zendenor.pelvoto.mcs.R.layout.item_electronic_card;
    }
}

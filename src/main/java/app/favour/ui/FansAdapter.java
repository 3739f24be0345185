/*
 * Binds HomeBanner items into rows built from item_fans_area. The item's image_url is loaded into
 * image_iv, and its name is written to text_tv. The list and the context are held by
 * BaseListAdapter; the fragment argument is accepted but not stored.
 */
package app.favour.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.FavourFansFragment;

import ui.adapter.BaseListAdapter;
import app.net.CommonUtils;
import app.order.model.HomeBanner;

import java.util.List;

public class FansAdapter extends BaseListAdapter<HomeBanner> {
    public FansAdapter(FavourFansFragment fragment, Context context, List<HomeBanner> data) {
        super(context, data);
    }

    @Override // app.adapter.BaseListAdapter
    public int getLayoutId() {
        return R.layout.item_fans_area;
    }

    @Override // app.adapter.BaseListAdapter
    public void bindView(int position, View convertView) {
        HomeBanner item = this.items.get(position);
        // A null entry returns before any view is looked up, so the row's views keep whatever they
        // already showed.
        if (item == null) {
            return;
        }
        ImageView ivImg = convertView.findViewById(R.id.image_iv);
        TextView tvTitle = convertView.findViewById(R.id.text_tv);
        CommonUtils.loadImage(this.context, item.getImage_url(), ivImg, 0);
        tvTitle.setText(item.getName());
    }
}

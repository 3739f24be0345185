/*
 * List adapter that binds each home banner into the sub_text_banner_item layout. It loads the
 * banner's image into banner_image and sets its name on text_view.
 */
package app.home.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeFragment;

import ui.adapter.BaseListAdapter;
import app.net.CommonUtils;
import app.order.model.HomeBanner;

import java.util.List;

public class HomeBannerAdapter extends BaseListAdapter<HomeBanner> {

    public HomeBannerAdapter(HomeFragment fragment, Context context, List list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sub_text_banner_item;
    }

    @Override
    public void bindView(int position, View container) {
        HomeBanner banner = items.get(position);
        // A null entry returns before any view is touched, so the row keeps whatever it already
        // shows.
        if (banner == null) {
            return;
        }
        // Both views are looked up again on every bind. The layout must contain both ids, or the
        // calls below fail on a null view.
        ImageView imageView = container.findViewById(R.id.banner_image);
        TextView textView = container.findViewById(R.id.text_view);

        // The image is loaded with the adapter's context, and the trailing 0 is passed to
        // loadImage as given.
        CommonUtils.loadImage(context, banner.getImage_url(), imageView, 0);
        textView.setText(banner.getName());
    }
}

/*
 * Builds the views for the tag flow in the followed-shops filter dialog. Each tag becomes a
 * centered TextView with the filter-tag selector as its background, a 14dp text size, a minimum
 * size of 76 by 30 dp and a side padding fixed when the adapter is built.
 */
package app.favour.community.listener;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvoto.baselibrary.ui.FlowLayout;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionMoreActivity;

import app.net.CommonUtils;
import app.tag.TagAdapter;

import java.util.List;

public class FlowTagItemAdapter extends TagAdapter {

    public final CommunityAttentionMoreActivity activity;
    public final int itemPadding;

    public FlowTagItemAdapter(CommunityAttentionMoreActivity activity, List tags, int itemPadding) {
        super(tags);
        this.activity = activity;
        this.itemPadding = itemPadding;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        // Each element of the tags list must be a String, otherwise this cast throws
        // ClassCastException.
        String tag = (String) t;
        TextView textView = new TextView(CommunityAttentionMoreActivity.accessContext(activity));
        textView.setBackgroundResource(R.drawable.selector_filter_tag);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        // The minimum width and height are given in dp and converted to pixels with
        // CommonUtils.dp2px for the screen density.
        textView.setMinWidth(CommonUtils.dp2px(activity.activity, 76.0F));
        textView.setMinHeight(CommonUtils.dp2px(activity.activity, 30.0F));
        // itemPadding is passed to setPadding as it is, which takes pixels, so the caller must
        // give a value already converted to pixels; the top and bottom padding stay at zero.
        textView.setPadding(itemPadding, 0, itemPadding, 0);
        textView.setText(tag);
        return textView;
    }
}

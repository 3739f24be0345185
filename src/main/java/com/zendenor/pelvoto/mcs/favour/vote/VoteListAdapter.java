/*
 * Fills each vote row with its banner image, title, an orange-highlighted participant count, and a
 * status label and button text chosen from the item's status, pinned flag and voted flag. One
 * VoteItemClickListener per row handles both the button and the whole row. ViewHolder binds its
 * five views by id when it is constructed, so onCreateViewHolder returns a fully bound holder.
 */
package com.zendenor.pelvoto.mcs.favour.vote;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.order.model.VoteItem;
import app.favour.vote.ui.VoteItemClickListener;

import java.util.List;

public class VoteListAdapter extends BaseItemClickAdapter<VoteItem> {

    public VoteListAdapter(Context context, List<VoteItem> list) {
        super(context, list);
        // Set after super so this adapter's items are clickable regardless of the base default.
        // Item clicks are always on in BaseItemClickAdapter.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new VoteListAdapter.ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        VoteListAdapter.ViewHolder myHolder = (VoteListAdapter.ViewHolder) holder;

        // Every row's card corners are rounded to a radius of 12 dp converted to pixels.
        CommonUtils.setCornerRadius(holder.itemView, dpToFloat(12));
        VoteItem item = items.get(position);
        // A null item keeps whatever a recycled holder showed before.
        if (item != null) {
            CommonUtils.loadImage(context, item.getImage(), myHolder.bannerIv, R.mipmap.default_image);
            myHolder.nameTv.setText(item.getTitle());

            // The colour span covers only the digits: partake 35 gives "35名用户已参与" with characters
            // 0 to 2, "35", in orange.
            String countStr = String.valueOf(item.getPartake());
            SpannableString partCount = CommonUtils.colorSpan(String.format
                    ("%s名用户已参与", countStr), getColor(R.color.home_text_orange), 0, countStr.length());
            myHolder.partTv.setText(partCount);
            // The button and the row share one listener, so both react the same way to a tap.
            VoteItemClickListener listener = new VoteItemClickListener(this, item);
            myHolder.partBtn.setOnClickListener(listener);
            myHolder.itemView.setOnClickListener(listener);

            // Status 1 means in progress, 2 means ended, and any other value blanks the label text
            // while leaving the button text and label background from earlier binds.
            switch (item.getStatus()) {
                case 1://1进行中,
                    if (item.getIs_up() == 1) {// 置顶
                        // In "正在进行(置顶)" the span from index 4 to 8 covers the parenthesised pinned
                        // marker, which is drawn at 0.857 of the normal size.
                        SpannableString str = CommonUtils.relativeSizeSpan("正在进行(置顶)", 0.857f, 4,
                                8);
                        myHolder.statusTv.setText(str);
                    } else {
                        myHolder.statusTv.setText("正在进行");
                    }
                    myHolder.statusTv.setBackgroundResource(R.mipmap.home_label_wishing);
                    // An in-progress vote the user already took part in (is_vote 1) shows the
                    // results button instead of the join button.
                    if (item.getIs_vote() == 1) {
                        myHolder.partBtn.setText("查看结果");
                    } else {
                        myHolder.partBtn.setText("去参加");
                    }
                    break;
                case 2:// 2已结束,显示按钮"查看结果"
                    myHolder.statusTv.setText("已结束");
                    myHolder.statusTv.setBackgroundResource(R.mipmap.favour_label_expired);
                    myHolder.partBtn.setText("查看结果");
                    break;
                default:
                    myHolder.statusTv.setText("");
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vote;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerIv)
        public ImageView bannerIv;
        @BindView(R.id.statusTv)
        public TextView statusTv;
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.partTv)
        public TextView partTv;
        @BindView(R.id.partBtn)
        public Button partBtn;

        public ViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so the view fields are set before
            // bindContentItem uses them.
            ButterKnife.bind(this, view);
        }
    }
}

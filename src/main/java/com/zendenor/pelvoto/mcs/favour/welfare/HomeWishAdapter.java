/*
 * Turns WishMemberDetail items into rows of the home wish list. getLayoutId gives the row layout,
 * and onCreateViewHolder wraps each inflated row in a ButterKnife-bound ViewHolder. bindItem
 * writes one item into one holder: the picture, the texts, the finished or running state, and the
 * help button's label and style. The button and the whole row share one WishDetailClickListener
 * built from the adapter and the item, so each rebind replaces whatever listener a recycled row
 * kept from its previous item.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.annotation.SuppressLint;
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

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.order.model.WishMemberDetail;
import app.favour.welfare.ui.WishDetailClickListener;

import java.util.List;

/**
 * 描述：首页许愿
 */
public class HomeWishAdapter extends BaseListAdapter2<WishMemberDetail, RecyclerView.ViewHolder> {

  public HomeWishAdapter(Context context, List<WishMemberDetail> items) {
    super(context, items);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_home_wish;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(View view) {
    return new ViewHolder(view);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    WishMemberDetail item = items.get(position);
    // A null entry returns early and resets nothing, so the row keeps whatever its last bind
    // wrote.
    if (item == null) return;
    List<String> wishImages = item.getWishimage();
    // Only the first image is shown. An empty or absent list shows the default placeholder, which
    // is also passed to loadImage as its fallback.
    if (CommonUtils.isNotEmpty(wishImages)) {
      CommonUtils.loadImage(context, wishImages.get(0), holder.pictureIv, R.mipmap.default_image);
    } else {
      holder.pictureIv.setImageResource(R.mipmap.default_image);
    }
    holder.nameTv.setText(item.getName());
    holder.describeTv.setText(item.getWish_language());
    // Both counters get the same suffix. For example, 3 helpers and a target of 10 show "3次" and
    // "10次".
    holder.helpNumTv.setText(String.format("%s次", item.getAl_people_number()));
    holder.targetNumTv.setText(String.format("%s次", item.getPeople_number()));

    // Colours characters 0 to 4, which is exactly the four-character "发起人：" prefix. The nickname
    // after it keeps the default colour; for a nickname "abc", only the first four characters of
    // "发起人：abc" turn orange.
    SpannableString spannable = CommonUtils.colorSpan(String.format("发起人：%s", item.getNikename()), getColor(R.color.favour_text_orange), 0, 4);
    holder.launchPeopleTv.setText(spannable);

    int status = item.getStatus();
    // Statuses 4 and 5 are both shown as finished. The status badge appears, the time slot reads
    // "已完成" instead of a remaining time, and the button becomes an outlined red link whose wording
    // depends on whether the wish belongs to the viewer.
    if (status == 4 || status == 5) {
      holder.statusTv.setVisibility(View.VISIBLE);
      holder.residueTimeTv.setText("已完成");
      if (item.isIsself()) {
        holder.helpBtn.setText("查看愿望");
      } else {
        holder.helpBtn.setText("查看TA的愿望");
      }
      holder.helpBtn.setBackgroundResource(R.drawable.home_btn_outline);
      holder.helpBtn.setTextColor(getColor(R.color.my7_text_red));
    } else {
      holder.statusTv.setVisibility(View.GONE);
      holder.residueTimeTv.setText(item.getSurplus());
      holder.helpBtn.setTextColor(getColor(R.color.home_text_white));
      // The owner gets a gold invite button. Someone who has already boosted gets a gray "已助力"
      // button, and anyone else gets the gold help label. Every path sets both text and
      // background, so a recycled row never keeps the previous item's look.
      if (item.isIsself()) {
        holder.helpBtn.setText("邀请好友助力");
        holder.helpBtn.setBackgroundResource(R.drawable.home_btn_gold);
      } else {
        if (item.isIsboost()) {
          holder.helpBtn.setText("已助力");
          holder.helpBtn.setBackgroundResource(R.drawable.favour_btn_gray);
        } else {
          holder.helpBtn.setText(R.string.home_help_wish);
          holder.helpBtn.setBackgroundResource(R.drawable.home_btn_gold);
        }
      }
    }

    // Hides the divider under the last row only. INVISIBLE, unlike GONE, keeps its space, so the
    // last row keeps the same height as the others.
    holder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

    WishDetailClickListener wishDetailClickListener = new WishDetailClickListener(this, item);
    holder.helpBtn.setOnClickListener(wishDetailClickListener);
    holder.itemView.setOnClickListener(wishDetailClickListener);
  }

  /**
   * Row views that ButterKnife fills in the constructor. They stay null until that bind and again
   * after unbind.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pictureIv)
    public ImageView pictureIv;
    @BindView(R.id.statusTv)
    public TextView statusTv;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.describeTv)
    public TextView describeTv;
    @BindView(R.id.helpNumTv)
    public TextView helpNumTv;
    @BindView(R.id.targetNumTv)
    public TextView targetNumTv;
    @BindView(R.id.residueTimeTv)
    public TextView residueTimeTv;
    @BindView(R.id.launchPeopleTv)
    public TextView launchPeopleTv;
    @BindView(R.id.helpBtn)
    public Button helpBtn;
    @BindView(R.id.line)
    public View line;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

/*
 * Fills rows for wishes the user has helped, one WishGroup per row, inside BaseItemClickAdapter.
 * bindContentItem applies an 8dp margin and sets the first image or the placeholder. It then
 * writes the wisher, item, progress and help time, and maps the numeric status to a label, a
 * colour and the invite button's visibility. One MyHelpClickListener, built from the adapter, the
 * holder and the item, handles clicks on both the row and the invite button.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.Context;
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
import app.order.model.WishGroup;
import app.favour.welfare.ui.MyHelpClickListener;

import java.util.List;

/**
 * 描述：我的助力
 */
public class MyHelpAdapter extends BaseItemClickAdapter<WishGroup> {

  public HelpCallback listener;

  public MyHelpAdapter(Context context, List<WishGroup> items) {
    super(context, items);
    // Lets the base adapter dispatch whole-row clicks.
    // Item clicks are always on in BaseItemClickAdapter.
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_my_help;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    WishGroup item = items.get(position);
    // A null entry returns before any view is touched, so the recycled row keeps its previous
    // content.
    if (item == null) return;

    CommonUtils.setItemMargin(holder.itemView, dpToPixel(8.0F));

    List<String> images = item.getImage();
    // Only the first image is used. An empty list shows the placeholder, which is also loadImage's
    // fallback.
    if (CommonUtils.isEmpty(images)) {
      holder.pictureIv.setImageResource(R.mipmap.default_image);
    } else {
      CommonUtils.loadImage(context, images.get(0), holder.pictureIv, R.mipmap.default_image);
    }
    holder.peopleTv.setText(String.format("许愿人：%s", item.getNikename()));
    holder.nameTv.setText(String.format("许愿品：%s", item.getName()));
    // Progress reads as helped over target. For example, 3 helpers of 10 gives "助力进度：3/10次".
    holder.helpCountTv.setText(String.format("助力进度：%s/%s次", item.getAl_people_number(), item.getPeople_number()));
    holder.timeTv.setText(String.format("帮忙助力时间：%s", item.getCreated_at()));
    // Status 1 shows "许愿中" in orange with the invite button visible. Statuses 4 and 5 show success
    // in gray, and 2, 3 and 6 show failure in blue; both of those groups hide the button. Any
    // other value only blanks the label and leaves the colour and button visibility as the
    // recycled row last had them.
    switch (item.getStatus()) {
      case 1:
        holder.inviteBtn.setVisibility(View.VISIBLE);
        holder.statusTv.setText("许愿中");
        holder.statusTv.setTextColor(getColor(R.color.home_text_orange));
        break;
      case 4:
      case 5:
        holder.inviteBtn.setVisibility(View.GONE);
        holder.statusTv.setText("许愿成功");
        holder.statusTv.setTextColor(getColor(R.color.home_text_gray));
        break;
      case 2:
      case 3:
      case 6:
        holder.inviteBtn.setVisibility(View.GONE);
        holder.statusTv.setText("许愿失败");
        holder.statusTv.setTextColor(getColor(R.color.home_text_blue));
        break;
      default:
        holder.statusTv.setText("");
        break;
    }

    // A new listener on every bind ties both click targets to the current item and holder,
    // replacing the one from the row's earlier item.
    MyHelpClickListener myHelpClickListener = new MyHelpClickListener(this, holder, item);
    holder.itemView.setOnClickListener(myHelpClickListener);
    holder.inviteBtn.setOnClickListener(myHelpClickListener);
  }

  public interface HelpCallback {

  }

  /**
   * Row views that ButterKnife binds in the constructor.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pictureIv)
    public ImageView pictureIv;
    @BindView(R.id.peopleTv)
    public TextView peopleTv;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.helpCountTv)
    public TextView helpCountTv;
    @BindView(R.id.timeTv)
    public TextView timeTv;
    @BindView(R.id.statusTv)
    public TextView statusTv;
    @BindView(R.id.inviteBtn)
    public Button inviteBtn;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

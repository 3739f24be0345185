/*
 * Lists cycle-purchase goods in a RecyclerView with a footer row. Each row is inflated from
 * item_goods_period and its views are bound through ButterKnife in ViewHolder. bindContentItem
 * then fills the image, name, sku and subscriber count from a CycleGoods item and attaches one
 * PeriodGoodsDetailClickListener to both the row and its buy button.
 */
package com.zendenor.pelvoto.mcs.home.period;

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
import app.order.model.CycleGoods;
import d.j.a.a.k.period.PeriodGoodsDetailClickListener;

import java.util.List;

public class PeriodGoodsAdapter extends BaseItemClickAdapter {
  public PeriodGoodsAdapter(Context context, List list) {
    super(context, list);
    // The list shows the paging footer.
    this.hasFooter = true;
  }

  @Override public int getLayoutId() {
    return R.layout.item_goods_period;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
    return new ViewHolder(itemView);
  }

  @Override public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    CycleGoods entity = (CycleGoods) items.get(position);
    // Null entries return before any view is set.
    if (entity == null) return;
    CommonUtils.loadImage(context, entity.getHumbnail_img(), holder.imageIv, R.drawable.img_place_holder_horizontal);
    holder.nameTv.setText(entity.getGoods_name());
    holder.specTv.setText(entity.getSku_name());
    String text = String.format("%s人已订购", entity.getSub_people());
    // Colors all but the last three characters, that is, the count and the character after it: for
    // sub_people 25 the text has 7 characters, so the span is given 0 and 4.
    SpannableString ss = CommonUtils.colorSpan(text, getColor(R.color.orange_000), 0, text.length() - 3);
    holder.buyTv.setText(ss);

    // One listener per bind holds this entity, so the row and the buy button react identically.
    PeriodGoodsDetailClickListener listener = new PeriodGoodsDetailClickListener(this, entity);
    holder.itemView.setOnClickListener(listener);
    holder.buyBtn.setOnClickListener(listener);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.goods_iv) public ImageView imageIv;
    @BindView(R.id.name_tv) public TextView nameTv;
    @BindView(R.id.sku_tv) public TextView specTv;
    @BindView(R.id.customer_tv) public TextView buyTv;
    @BindView(R.id.buy_btn) public Button buyBtn;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

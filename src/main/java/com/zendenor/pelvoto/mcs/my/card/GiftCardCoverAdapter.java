/*
 * Shows gift card cover images and marks the selected one. The constructor and setData both
 * preselect the first item of a non-empty list and set selectedPosition to 0. Each bound row shows
 * its mark from the item's hasSel flag and gets a CoverSelectClickListener holding the adapter,
 * position, item and image.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter2;
import app.net.CommonUtils;
import app.order.model.SelectableItem;
import app.my.ui.card.CoverSelectClickListener;

import java.util.List;

// 礼品卡封面选择适配器
public class GiftCardCoverAdapter extends BaseListAdapter2<SelectableItem, RecyclerView.ViewHolder> {

	/**
	 * Stays at the int default 0 when the list is empty.
	 */
	public int selectedPosition; // 选中位置
	public SelectListener selectListener; // 选择监听器


	public GiftCardCoverAdapter(Context c, List<SelectableItem> list) {
		super(c, list);
		if (CommonUtils.isNotEmpty(list)) {
			// Only item 0 is flagged here; flags on the other items are left as passed in.
			list.get(0).setHasSel(true);
			this.selectedPosition = 0;
		}
	}
	
	
	// 给 Item 设置数据
	@Override
	public void bindItem(RecyclerView.ViewHolder baseViewHolder, int position) {
		ViewHolder holder = (ViewHolder) baseViewHolder;
		SelectableItem item = this.items.get(position);
		String cover = item.getImage();
		CommonUtils.loadImage(this.context, cover, holder.coverIv, R.mipmap.default_image);
		// 设置选中不选中图标
		holder.selIv.setVisibility(item.isHasSel() ? View.VISIBLE : View.GONE);
		// 设置点击监听器
		holder.itemView.setOnClickListener(new CoverSelectClickListener(this, position, item, cover));

	}


	@Override
	public int getLayoutId() {
		return R.layout.item_my_gift_card_cover;
	}

	// 创建 ViewHolder
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}


	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.cover_iv)
		public ImageView coverIv;
		@BindView(R.id.cover_sel_iv)
		public ImageView selIv;


		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	// 刷新数据时，默认给第一个设置为选中状态
	@Override
	public void setData(List<SelectableItem> list) {
		if (CommonUtils.isNotEmpty(list)) {
			list.get(0).setHasSel(true);
			this.selectedPosition = 0;
		}
		// The first item is flagged before the list is handed to the base adapter.
		super.setData(list);
	}

	public void setOnSelectListener(SelectListener listener) {
		this.selectListener = listener;
	}

	public interface SelectListener {

		void onSelect(int position, String cover);

	}

}

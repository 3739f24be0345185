/*
 * RecyclerView adapter over the Address list held by BaseRecyclerAdapter. onCreateViewHolder
 * inflates one row layout, and the holder binds its own views with ButterKnife. onBindHolder then
 * fills those views for each position. Both click targets report to the same GenItemClickListener
 * with the clicked view, the item and its position.
 */
package com.zendenor.pelvoto.mcs.ui.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.mvp.base.BaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import java.util.List;

/**
 * 收货地址列表：姓名、电话、完整地址和默认标记；点击整行（选择）或编辑按钮交给监听，以 view id 区分
 */
public class AddressListAdapter extends BaseRecyclerAdapter<Address, AddressListAdapter.ViewHolder> {

    public AddressListAdapter(Context context, List<Address> dataList, GenItemClickListener<Address> genItemClickListener) {
        super(context, dataList, genItemClickListener);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        Address address = dataList.get(position);
        holder.tvName.setText(address.getReceiverName());
        holder.tvPhone.setText(address.getReceiverMobile());
        // The address parts are joined with no separator: province A, city B, district C and
        // detail D show as ABCD. A null part shows as the text null.
        holder.tvAddress.setText(address.getProvinceText() + address.getCityText() + address.getDistrictText() + address.getDetailAddress());
        // GONE rather than INVISIBLE, so a non-default row gives up the label's space. Visibility
        // is set on every bind because holders are reused for other rows.
        holder.tvDefault.setVisibility(address.isDefault() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.adapter_address_list, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_item, R.id.iv_edit})
        public void onClick(View view) {
            // The position is read at click time, not captured at bind time, so it stays correct
            // after inserts or removals. NO_POSITION means the row is no longer bound to an
            // adapter position, and such clicks are dropped.
            int position = getAdapterPosition();
            if (genItemClickListener != null && position != RecyclerView.NO_POSITION) {
                genItemClickListener.onItemClick(view, dataList.get(position), position);
            }
        }
    }
}

/*
 * Binds each AddressBean to a row of item_my_address: name, phone, the full address, and a default
 * label whose selected state and text follow is_default. Clicks on the row's edit and default
 * views go to onViewClickListener with the view's id and the holder's current adapter position.
 */
package com.zendenor.pelvoto.mcs.my.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.AddressBean;
import ui.adapter.BaseListAdapter2;

import java.util.List;

/**
 * The member's addresses; the edit and "default" views of a row report their clicks through the
 * view click listener.
 */
public class AddressListAdapter extends BaseListAdapter2<AddressBean, AddressListAdapter.ViewHolder> {

    public AddressListAdapter(Context context, List<AddressBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_address;
    }

    @Override
    public ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        AddressBean item = items.get(position);
        // A null entry returns without binding, so a recycled holder keeps the text of the row it
        // showed before.
        if (item == null) {
            return;
        }
        holder.nameTv.setText(item.getName());
        holder.phoneTv.setText(item.getPhone());
        // Province, city, area and detail are joined with no separator.
        holder.addressTv.setText(String.format("%s%s%s%s", item.getProvince(), item.getCity(), item.getArea(), item.getDetail()));
        boolean isDefault = item.getIs_default() == 1;
        // The selected state lets the label's background and colour mark the default address.
        holder.defaultTv.setSelected(isDefault);
        holder.defaultTv.setText(isDefault ? "默认地址" : "设为默认");
        // A new listener is set on every bind; the position is read when the click happens, so it
        // follows later moves and can be -1 when the row is no longer in the adapter.
        View.OnClickListener listener = v -> {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(v, v.getId(), holder.getAdapterPosition());
            }
        };
        holder.editTv.setOnClickListener(listener);
        holder.defaultTv.setOnClickListener(listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView phoneTv;
        public TextView addressTv;
        public TextView defaultTv;
        public TextView editTv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            phoneTv = itemView.findViewById(R.id.phone_tv);
            addressTv = itemView.findViewById(R.id.address_tv);
            defaultTv = itemView.findViewById(R.id.default_tv);
            editTv = itemView.findViewById(R.id.edit_tv);
        }
    }
}

/*
 * List adapter that fills each row of the zc_address_item layout with an address entry's name,
 * phone and address text, finding the views through ActivityStack.findView on the row view.
 */
package app.my.zc.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.ActivityStack;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.order.model.AddressList.AddressInfo;

import java.util.List;

public class AddressAdapter extends BaseListAdapter<AddressInfo> {
    public AddressAdapter(Context context, List<AddressInfo> data) {
        super(context, data);
    }

    @Override
    public void bindView(int position, View convertView) {
        TextView nameView = (TextView) ActivityStack.findView(convertView, R.id.name_tv);
        TextView phoneView = (TextView) ActivityStack.findView(convertView, R.id.phone_tv);
        TextView addressTextView = (TextView) ActivityStack.findView(convertView, R.id.address_tv);
        // All three texts are overwritten on every bind, so a recycled row never keeps values from
        // an earlier entry.
        AddressInfo item = items.get(position);
        nameView.setText(item.getName());
        phoneView.setText(item.getPhone());
        addressTextView.setText(item.getAddress());
    }

    @Override
    public int getLayoutId() {
        return R.layout.zc_address_item;
    }

}

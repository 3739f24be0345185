/*
 * Returns the tapped address to whoever started the address selection screen. The entry is put
 * into the result intent under the key bean with result code 1, the activity finishes, and the
 * click is reported to the Sensors analytics helper.
 */
package app.my.zc.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendenor.pelvoto.mcs.my.zc.ZcSelectAddressActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.model.AddressList.AddressInfo;

public class AddressPickListener implements AdapterView.OnItemClickListener {
    public final ZcSelectAddressActivity activity;

    public AddressPickListener(ZcSelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes activity.addressList directly, so that list must be in the
        // same order as the rows shown.
        AddressInfo addressInfo = activity.addressList.get(position);
        Intent intent = new Intent();
        intent.putExtra("bean", addressInfo);
        activity.setResult(1, intent);
        activity.finish();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}

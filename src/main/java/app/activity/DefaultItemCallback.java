/*
 * Narrows an address list to a single address for the wrapped callback. An empty list gives null.
 * Otherwise it gives the first entry whose is_default flag equals 1, falling back to the first
 * entry when none is marked. Both error paths pass through unchanged.
 */
package app.activity;

import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.AddressBean;
import java.util.List;

public class DefaultItemCallback extends ResponseCallback2<List<AddressBean>> {
	
	public final AddressListService addressListService;
	public final ResponseCallback2 callback;

	public DefaultItemCallback(AddressListService addressListService, ResponseCallback2 callback) {
		this.addressListService = addressListService;
		this.callback = callback;
		
	}

	@Override
	public void onErrorResponse(int code, String msg) {
		callback.onErrorResponse(code, msg);
	}

	@Override
	public void onNetErrorResponse(ApiException error) {
		callback.onNetErrorResponse(error);
	}

	@Override
	public void onSuccessResponse(List<AddressBean> result) {
		if (CommonUtils.isEmpty(result)) {
			callback.onSuccessResponse(null);
		} else {
			// Example: flags [0, 1, 1] deliver the second entry, because the loop returns at the
			// first match; flags [0, 0] fall through and deliver the first.
			for (AddressBean item : result) {
				if (item != null && item.getIs_default() == 1) {
					callback.onSuccessResponse(item);
					return;
				}
			}
			// Reached only when no entry matched. Null entries are skipped by the loop, but the
			// entry at index 0 may itself be null and is still delivered.
			callback.onSuccessResponse(result.get(0));
		}
	}
}

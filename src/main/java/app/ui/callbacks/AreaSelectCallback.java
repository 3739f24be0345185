/*
 * Receives the province tree for a SelectAreaView, stores it on the view and, when the view
 * already holds three codes, restores that selection. selectedText is matched against province
 * area codes, hintText against the matched province's children, and titleText against that city's
 * children. A full match writes the three indices and objects to the view, sets tabIndex to 2 and
 * sets selected. Both failure paths only log and leave provinces unchanged.
 */
package app.ui.callbacks;

import com.zendenor.pelvoto.mcs.ui.SelectAreaView;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.AreaInfo;

import java.util.List;

public class AreaSelectCallback extends ResponseCallback2<List<AreaInfo>> {
    public final SelectAreaView selectAreaView;

    public AreaSelectCallback(SelectAreaView selectAreaView) {
        this.selectAreaView = selectAreaView;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorCode(selectAreaView.getContext(), errorCode, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(selectAreaView.getContext(), e));
    }

    @Override
    public void onSuccessResponse(List<AreaInfo> provinces) {
        selectAreaView.provinces = provinces;
        // Any empty code means there is nothing to restore; the list is stored either way.
        if (CommonUtils.isAnyEmpty(selectAreaView.selectedText, selectAreaView.hintText, selectAreaView.titleText)) {
            return;
        }
        if (selectAreaView.provinces == null) {
            return;
        }
        for (int i = 0; i < selectAreaView.provinces.size(); i++) {
            AreaInfo provinceInfo = selectAreaView.provinces.get(i);
            // Example: codes matching provinces[2], its children[0] and that city's children[5]
            // leave indices 2, 0 and 5.
            if (provinceInfo != null && selectAreaView.selectedText.equals(provinceInfo.getArea_code())) {
                List<AreaInfo> cities = provinceInfo.getChildren();
                // A matched province with no children ends the search with no selection.
                if (cities == null) {
                    return;
                }
                for (int j = 0; j < cities.size(); j++) {
                    AreaInfo cityInfo = cities.get(j);
                    if (cityInfo == null) {
                        continue;
                    }
                    if (selectAreaView.hintText.equals(cityInfo.getArea_code())) {
                        List<AreaInfo> districts = cityInfo.getChildren();
                        if (districts == null) {
                            return;
                        }
                        for (int k = 0; k < districts.size(); k++) {
                            AreaInfo districtInfo = districts.get(k);
                            if (districtInfo == null) {
                                continue;
                            }
                            // The loops don't stop on a match, so a later entry with the same code
                            // overwrites the earlier one.
                            if (selectAreaView.titleText.equals(districtInfo.getArea_code())) {
                                selectAreaView.provinceIndex = i;
                                selectAreaView.cityIndex = j;
                                selectAreaView.districtIndex = k;
                                selectAreaView.province = provinceInfo;
                                selectAreaView.city = cityInfo;
                                selectAreaView.district = districtInfo;
                                selectAreaView.tabIndex = 2;
                                selectAreaView.selected = true;
                            }
                        }
                    }
                }
                // Only the first province with the code is searched, whether or not a city and
                // district matched inside it.
                break;
            }
        }
    }
}

/*
 * View contract with a single callback that receives a loaded list of CelebrityInfo items.
 */
package app.wish.contract;

import app.common.ViewContract;
import app.order.model.CelebrityInfo;

import java.util.List;

public interface WishListLoadListener extends ViewContract {
    void onItemsLoaded(List<CelebrityInfo> wishList);
}

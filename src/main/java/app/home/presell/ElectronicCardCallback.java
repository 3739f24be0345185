/*
 * Turns the electronic card activity list into CartItem pages for the home fragment's card pager.
 * Cards are shown only when goods.electronic is 1 in both the home data given at construction and
 * the fragment's current dataHolder. Each activity becomes a CartItem of cart type 1 with its id,
 * name and image. When a style is present, it also carries the background image and colour in an
 * extra map. The pager gets a new adapter, a 7dp page gap, 77dp right padding and a
 * HomeCardPageListener. Errors are only passed to the shared handlers and logged.
 */
package app.home.presell;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.home.listener.HomeCardPageListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityList;
import app.order.model.CartItem;
import app.order.model.HomeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电子卡活动列表回调
 */
public class ElectronicCardCallback extends ResponseCallback2<ActivityList> {
    public final HomeAboutPresenter aboutPresenter;

    /**
     * Home data from the refresh that issued this request. It is checked first, so cards are built
     * only when that response enabled them.
     */
    public final HomeData homeConfig;

    public ElectronicCardCallback(HomeAboutPresenter aboutPresenter, HomeData homeData) {
        this.aboutPresenter = aboutPresenter;
        this.homeConfig = homeData;
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(aboutPresenter.view, exception));
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(aboutPresenter.view, code, message));
    }

    @Override
    public void onSuccessResponse(ActivityList data) {
        // A null answer leaves the card layout as it was.
        if (data == null) {
            return;
        }

        List<ActivityList.ActivityItem> custom = data.getCustom();
        // With an empty custom list, or electronic not equal to 1 in homeConfig, this method
        // changes no view.
        if (CommonUtils.isNotEmpty(custom)) {
            HomeData.GoodsStats stats = homeConfig.getGoods();
            if (stats != null && stats.getElectronic() == 1) {
                ArrayList<CartItem> cardList = new ArrayList<>();
                for (ActivityList.ActivityItem card : custom) {
                    CartItem cardItem = new CartItem();
                    cardItem.setId(card.getActivity_id());
                    cardItem.setName(card.getName());
                    cardItem.setImage(card.getImage_url());
                    cardItem.setCartType(1);

                    // Without a style the extra map stays unset rather than empty.
                    ActivityList.ActivityItem.ActivityStyle bg = card.getActivity();
                    if (bg != null) {
                        HashMap<String, String> extra = new HashMap<>();
                        extra.put("electronic_card_bg_image", bg.getImage());
                        extra.put("electronic_card_bg_color", bg.getBackground());
                        cardItem.setExtra(extra);
                    }
                    cardList.add(cardItem);
                }
                HomeFragment view = (HomeFragment) aboutPresenter.view;
                // dataHolder is read again because HomeRefreshCallback replaces it on each
                // successful refresh, possibly while this request was in flight. The electronic
                // flag is then checked on that newer data.
                if (view.dataHolder != null && !CommonUtils.isEmpty(cardList)) {
                    stats = view.dataHolder.getGoods();
                    if (stats != null && stats.getElectronic() == 1) {
                        view.electronicCardLayout.setVisibility(View.VISIBLE);
                        view.updateCardModuleVisibility();
                        HomeFragment.CardPagerAdapter adapter =
                            new HomeFragment.CardPagerAdapter(view.context, cardList);
                        view.electronicCardVp.setAdapter(adapter);
                        view.electronicCardVp.setPageMargin(CommonUtils.dp2px(view.context, 7.0F));// 卡之间的间隔
                        // The same pixel value is handed to HomeCardPageListener together with the
                        // card list.
                        int v77dp = CommonUtils.dp2px(view.context, 77.0F);
                        view.electronicCardVp.setPadding(0, 0, v77dp,
                            0);
                        view.electronicCardVp.addOnPageChangeListener(
                            new HomeCardPageListener(view, cardList, v77dp));
                    } else {
                        // Each visibility change is followed by updateCardModuleVisibility, so the
                        // fragment recomputes the enclosing module from this layout's new state.
                        view.electronicCardLayout.setVisibility(View.GONE);
                        view.updateCardModuleVisibility();
                    }
                } else {
                    view.electronicCardLayout.setVisibility(View.GONE);
                    view.updateCardModuleVisibility();
                }
            }
        }
    }
}

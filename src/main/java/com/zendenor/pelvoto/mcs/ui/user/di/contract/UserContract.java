/*
 * Declares the MVP contracts for the user screens: one Model that covers gift lists and details,
 * card exchange, SMS codes, addresses, areas and user names, plus a View and Presenter pair for
 * each screen. Model methods return nothing and deliver their results later through a listener, so
 * callers must handle the outcome in the callback. Views are filled through setter methods, and
 * UserModule maps each Presenter interface to a concrete class.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.contract;

import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.bean.ZcUser;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.mvp.BasePageListView;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.mvp.PageListLoad;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import java.util.List;

public interface UserContract {
    /**
     * All methods here are asynchronous; getGiftListData and sendSMS take a raw ClientBizListener,
     * so their result type is not fixed by this interface.
     */
    interface Model extends IModel {

        // 兑换详情
        void exchangeDetail(OrderParam param, ClientBizListener<Gift.CardExchangedInfo> listener);

        // 礼品兑换详情
        void getGiftDetail(OrderParam param, ClientBizListener<Gift> listener);

        // 礼品兑换列表
        void getGiftListData(OrderParam param, ClientBizListener listener);

        // 地址相关
        void getAreaData(ClientBizListener<List<AreaItem>> listener);

        void getAddressListData(ClientBizListener<List<Address>> listener);

        /**
         * modifyAddress, addAddress and deleteAddress each take a UserParam and report a Boolean
         * through the listener.
         */
        void modifyAddress(UserParam param, ClientBizListener<Boolean> listener);

        void addAddress(UserParam param, ClientBizListener<Boolean> listener);


        void deleteAddress(UserParam param, ClientBizListener<Boolean> listener);

        // 发送短信兑换奶卡
        void sendSMS(LoginParam loginParam, ClientBizListener listener);

        // 兑换奶卡
        void toTakeGood(OrderParam orderParam, ClientBizListener<Gift.CardExchangedInfo> listener);

        // 修改用户名
        void updateUserName(UserParam userParam, ClientBizListener<Boolean> listener);

        /**
         * Unlike the other Model methods, this one takes no parameter and reports through
         * JCallback rather than ClientBizListener.
         */
        void getZcUserInf(JCallback<ZcUser> listener);
    }

    /**
     * Has separate setters for a User and a ZcUser, just as UserInfoPresenter has separate update
     * methods for each.
     */
    interface UserInfoView extends IView {
        void setUserData(User user);

        void setZcUserData(ZcUser user);
    }

    interface UserInfoPresenter extends IPresenter {
        void updateUserInfo(String name, Image avatar);

        void updateZcUserInfo();
    }

    /**
     * Paging comes from BasePageListView of Gift on the view side and from PageListLoad on the
     * presenter side.
     */
    interface GiftListView extends IView, BasePageListView<Gift> {
    }

    interface GiftListPresenter extends IPresenter, PageListLoad {
    }

    interface GiftDetailView extends IView {
        void setData(Gift gift);
    }

    /**
     * Adds nothing to IPresenter.
     */
    interface GiftDetailPresenter extends IPresenter {

    }

    interface AddressListView extends IView {
        void setAddressList(List<Address> data);
    }

    interface AddressListPresenter extends IPresenter {
        boolean isSelectAddressMode();
    }

    interface AboutAppView extends IView {
    }

    interface AboutAppPresenter extends IPresenter {
    }

    interface ExchangeResultView extends IView {
        void setData(Gift.CardExchangedInfo data);
    }

    interface ExchangeResultPresenter extends IPresenter {
        String getCardId();
    }

    interface UpdateAddressView extends IView {
        void setAreaData(List<AreaItem> areaData);

        void showData();
    }

    interface UpdateAddressPresenter extends IPresenter {
        /**
         * Receives every address field as a string, the province and city ids included, plus a
         * flag for the default address.
         */
        void commitAddress(String name, String phone, String address, String houseNumber, String provinceId, String cityId, boolean isDefaultAddress);

        boolean isFirstAddress();

        void delAddress();

        Address getEditAddress();

        boolean isEditMode();
    }

    interface MilkExchangeView extends IView {
        void setCardInfo(Gift.CardInfo info);

        void setAddress(Address addressEntity);

        void resetSendTimer();

        /**
         * Reports the exchange outcome as a success flag, a message and a CardExchangedInfo, the
         * same type that Model.toTakeGood delivers and ExchangeResultView.setData shows.
         */
        void toTakeGoodResult(boolean success, String message, Gift.CardExchangedInfo data);
    }

    interface MilkExchangePresenter extends IPresenter {
        /**
         * Takes the chosen Address and a code string, while sendSMS takes only a phone number.
         */
        void toTakeGood(Address address, String code);

        void sendSMS(String phone);

        String getVcMobileNo();

        void toExchangeResult();
    }
}

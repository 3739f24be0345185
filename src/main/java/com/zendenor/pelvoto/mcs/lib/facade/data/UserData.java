/*
 * Holds the results of user requests, namely login, address list and area data, with one static
 * factory per request that sets only its own fields. The constructor is private, so instances come
 * from these factories or from BaseClientData.createNone. createNone reaches the private
 * constructor through its reflective fallback. getLoginResult replaces a missing result with NONE,
 * while the other getters return whatever was stored, null included.
 */
package com.zendenor.pelvoto.mcs.lib.facade.data;

import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;

import java.util.List;

public class UserData extends BaseClientData {

    public enum LoginResult {
        SUCCESS, FAILED, NEED_VERIFICATION, NONE
    }

    private User mLoginUser;
    private List<Address> mAddressList;
    private List<AreaItem> mAreaData;
    private LoginResult mLoginResult;
    private LoginParam mLoginParam;

    private UserData() {

    }

    /**
     * Stores the LoginParam sent with the request next to the result and user, so getLoginParam
     * shows which request produced this result.
     */
    public static UserData createByPostLogin(LoginResult loginResult, User loginUser, LoginParam loginParam) {
        UserData userData = new UserData();
        userData.mLoginResult = loginResult;
        userData.mLoginUser = loginUser;
        userData.mLoginParam = loginParam;
        return userData;
    }

    public static UserData createByGetAddressList(List<Address> addressList) {
        UserData userData = new UserData();
        userData.mAddressList = addressList;
        return userData;
    }

    public static UserData createByGetAreaData(List<AreaItem> areaData) {
        UserData userData = new UserData();
        userData.mAreaData = areaData;
        return userData;
    }

    public LoginResult getLoginResult() {
        // Objects from the address or area factory, or from createNone, have no login result. NONE
        // is returned in place of null, so this getter never yields null.
        if (mLoginResult == null) {
            return LoginResult.NONE;
        }
        return mLoginResult;
    }

    public LoginParam getLoginParam() {
        return mLoginParam;
    }

    public User getLoginUser() {
        return mLoginUser;
    }

    public List<Address> getAddressList() {
        return mAddressList;
    }

    public List<AreaItem> getAreaData() {
        return mAreaData;
    }


}

/*
 * Represents a user, both as parsed from the server through its four @Expose fields and as rebuilt
 * through the constructor that takes a row id, a login type code and the address list as JSON.
 * Login type and address list each have a raw string form and a lazily built typed form:
 * getLoginType parses loginTypeValue and caches the result, getAddressList decodes
 * addressListJsonStr on first use, and getDefaultAddress picks the first address flagged default.
 * When the instance is the logged-in user, setAddressList pushes it back to UserManager, and the
 * staff flag is read from and written to preferences.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.comm.PreferenceUtil;
import com.zendenor.pelvoto.mcs.lib.work.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户
 */
public class User extends BaseBean {

    //登录方式
    public enum LoginType {
        //普通登录
        NORMAL("normal"),

        //验证码登录
        SMS("sms"),

        //微信授权登录
        WE_CHAT("wechat");

        private String value;

        LoginType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unlike the other parseValue methods, this returns null for null or unknown codes, so
         * callers of getLoginType must handle null.
         */
        public static LoginType parseValue(String _value) {
            if (null != _value) {
                switch (_value) {
                    case "normal":
                        return NORMAL;
                    case "sms":
                        return SMS;
                    case "wechat":
                        return WE_CHAT;
                }
            }

            return null;
        }
    }

    private Long _id;

    @Expose
    @SerializedName("memNo")
    private String uid;

    @Expose
    @SerializedName("nickName")
    private String nickName;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("phoneNo")
    private String mobileNo;

    private String loginTypeValue;

    private String addressListJsonStr;

    private LoginType mLoginType;

    private List<Address> addressList;

    private Address mDefaultAddress;

    /**
     * Boxed so that null means not yet known; isInnerStaff fills it from preferences only for the
     * logged-in user.
     */
    private Boolean isInnerStaff;

    public User(Long _id, String uid, String nickName, String avatar, String mobileNo,
            String loginTypeValue, String addressListJsonStr) {
        this._id = _id;
        this.uid = uid;
        this.nickName = nickName;
        this.avatar = avatar;
        this.mobileNo = mobileNo;
        this.loginTypeValue = loginTypeValue;
        this.addressListJsonStr = addressListJsonStr;
    }

    public User() {
    }

    /**
     * Copies only nickname, avatar and mobile number, including nulls; uid, _id, login type and
     * addresses stay unchanged, and a null staff flag in _user leaves this one as it was. A null
     * _user throws at getNickName.
     */
    public void updateInfo(User _user) {
        if (this == _user) return;

        setNickName(_user.getNickName());
        setAvatar(_user.getAvatar());
        setMobileNo(_user.getMobileNo());

        if (_user.isInnerStaff != null){
            this.setIsInnerStaff(_user.isInnerStaff);
        }

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }


    public void setLoginType(LoginType mLoginType) {
        this.mLoginType = mLoginType;
    }

    public String getLoginTypeValue() {
        return loginTypeValue;
    }

    public LoginType getLoginType() {
        // The cached value wins, so a later setLoginTypeValue is not seen until setLoginType(null)
        // clears the cache; an unknown code caches nothing and is parsed again on the next call.
        if (mLoginType == null)
            mLoginType = LoginType.parseValue(getLoginTypeValue());

        return mLoginType;
    }


    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setLoginTypeValue(String loginTypeValue) {
        this.loginTypeValue = loginTypeValue;
    }

    public void setAddressList(List<Address> _addressList) {
        // A null or empty list clears the list, its JSON and the default address together, so the
        // three never disagree.
        if (ConditionUtil.isNullOrZero(_addressList)) {
            addressList = null;
            addressListJsonStr = null;
            mDefaultAddress = null;
        } else {
            // Keeps its own copy, so adding to or removing from the caller's list later does not
            // change this user; the JSON holds only exposed Address fields.
            addressList = new ArrayList<>(_addressList);
            addressListJsonStr = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(_addressList);

            // Must run after addressList is assigned, because setDefaultAddress reads the list
            // through getAddressList.
            setDefaultAddress();
        }

        // Runs in both branches, so clearing addresses also updates the stored login user; the
        // check is by identity, so a separate but equal User object does not trigger it.
        if (this == UserManager.get().getLoginUser()) UserManager.get().updateLoginUser(this);
    }

    /**
     * Description： 获取用户的所有地址
     */
    public List<Address> getAddressList() {
        // Decodes only when no list is cached, so calling setAddressListJsonStr while a list is
        // already cached leaves the old list in place.
        if (null == addressList && null != addressListJsonStr)
            addressList = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create().fromJson(addressListJsonStr, new TypeToken<List<Address>>() {
                    }.getType());
        return addressList;
    }

    /**
     * Description： 获取用户的默认地址
     */
    @Nullable
    public Address getDefaultAddress() {
        if (ConditionUtil.isNullOrZero(getAddressList()))
            return null;
        else {
            // The default is found lazily on first request and then cached until setAddressList
            // resets it.
            if (null == mDefaultAddress) setDefaultAddress();
        }

        return mDefaultAddress;
    }

    /**
     * Description：设置默认地址（内部使用）
     */
    private void setDefaultAddress() {
        if (ConditionUtil.isNullOrZero(getAddressList()))
            mDefaultAddress = null;
        else {
            // Walks a copy of the list and keeps the first address whose isDefault is true; if
            // none is flagged, the default stays null.
            for (Address address : new ArrayList<>(getAddressList())) {
                if (address.isDefault()) {
                    mDefaultAddress = address;
                    return;
                }
            }
            mDefaultAddress = null;
        }
    }

    public String getAddressListJsonStr() {
        return addressListJsonStr;
    }

    public void setAddressListJsonStr(String addressListJsonStr) {
        this.addressListJsonStr = addressListJsonStr;
    }

    /**
     * Description：是否标记为员工
     */
    public boolean isInnerStaff(){
        // Preferences are consulted only when no flag is cached and this is the logged-in user
        // from Center; any other user with no flag reports false.
        if (null == isInnerStaff && this == Center.getInstance().getLoginUser())
            isInnerStaff = PreferenceUtil.getPrefBoolean("sp_is_inner_staff", false);

        return isInnerStaff != null && isInnerStaff;
    }

    /**
     * Sets the cached flag and, for the logged-in user only, saves it under sp_is_inner_staff, the
     * same key isInnerStaff reads.
     */
    public void setIsInnerStaff(boolean isInnerStaff){
        this.isInnerStaff = isInnerStaff;
        if (this == Center.getInstance().getLoginUser())
            PreferenceUtil.setPrefBoolean("sp_is_inner_staff", isInnerStaff);
    }
}

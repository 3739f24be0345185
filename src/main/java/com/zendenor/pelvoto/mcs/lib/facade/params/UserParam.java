/*
 * Carries the input for one user operation: a nickname and avatar change, or creating, updating or
 * deleting a delivery address. The constructor is private, so instances come only from the static
 * factories. Each factory fills just the fields its operation needs and leaves the others null, so
 * a caller should read the getters that match the factory used. The address factories also record
 * a ClientBizType that names the address action. There are no setters, so the fields never change
 * after the factory returns.
 */
package com.zendenor.pelvoto.mcs.lib.facade.params;

import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;

public class UserParam {

    private User mTargetUser;
    private Image mUserAvatar;
    private Address mTargetAddress;
    private ClientBizType mAddressHandleType;

    private UserParam() {
    }

    /**
     * mAddressHandleType and mTargetAddress stay null here, so a null getAddressHandleType() marks
     * a profile edit. The new User holds only the nickname, and the avatar is stored as passed,
     * even if it is null.
     */
    public static UserParam createByModifyUserInfo(String targetUserNickName, Image userAvater) {
        UserParam result = new UserParam();
        result.mTargetUser = new User();
        result.mTargetUser.setNickName(targetUserNickName);
        result.mUserAvatar = userAvater;
        return result;
    }

    /**
     * Builds a new Address from the separate fields, so the caller keeps no reference to the
     * object that is stored.
     */
    public static UserParam createByCreateAddress(String receiverName,
                                                  String receiverMobile,
                                                  String provinceCode,
                                                  String cityCode,
                                                  String districtCode,
                                                  String detailAddress,
                                                  boolean isDefault) {
        UserParam result = new UserParam();
        result.mAddressHandleType = ClientBizType.CREATE_ADDRESS;
        Address targetAddress = new Address();
        targetAddress.setReceiverName(receiverName);
        targetAddress.setReceiverMobile(receiverMobile);
        targetAddress.setProvinceCode(provinceCode);
        targetAddress.setCityCode(cityCode);
        targetAddress.setDistrictCode(districtCode);
        targetAddress.setDetailAddress(detailAddress);
        targetAddress.setIsDefault(isDefault);
        result.mTargetAddress = targetAddress;
        return result;
    }

    /**
     * The given Address is stored by reference, so later changes the caller makes to it show
     * through getTargetAddress().
     */
    public static UserParam createByUpdateAddress(Address updateAddress) {
        UserParam result = new UserParam();
        result.mAddressHandleType = ClientBizType.UPDATE_ADDRESS;
        result.mTargetAddress = updateAddress;
        return result;
    }

    /**
     * Same as the update factory: the Address is kept by reference, and only the recorded action
     * differs.
     */
    public static UserParam createByDelAddress(Address delAddress) {
        UserParam result = new UserParam();
        result.mAddressHandleType = ClientBizType.DEL_ADDRESS;
        result.mTargetAddress = delAddress;
        return result;
    }

    public User getTargetUser() {
        return mTargetUser;
    }

    public Image getUserAvatar() {
        return mUserAvatar;
    }

    public ClientBizType getAddressHandleType() {
        return mAddressHandleType;
    }

    public Address getTargetAddress() {
        return mTargetAddress;
    }

}

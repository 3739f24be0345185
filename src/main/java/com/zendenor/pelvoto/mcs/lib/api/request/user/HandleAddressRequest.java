/*
 * Serves one request class for three address operations. The UserParam given at construction
 * decides the API type through its address handle type and the body through its target address.
 * getApiType maps the handle type to CREATE_ADDRESS, UPDATE_ADDRESS or DEL_ADDRESS, and falls back
 * to NONE. createBody copies the target address into a Gson-serialized body.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;

public class HandleAddressRequest extends BaseRequest<BaseRequestHeader, HandleAddressRequest.RequestBody> {
    /**
     * Read later by getApiType and createBody, so it must be non-null by the time either runs.
     */
    private UserParam mParam;

    public HandleAddressRequest(UserParam param, ApiNetListener apiNetListener) {
        super(apiNetListener);
        mParam = param;
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(createBody());
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParam);
    }

    @Override
    public ApiType getApiType() {
        // Checked before the switch because switching on a null enum throws NullPointerException;
        // a missing type yields NONE instead.
        if(mParam.getAddressHandleType() == null) {
            return ApiType.NONE;
        }
        switch (mParam.getAddressHandleType()) {
            case CREATE_ADDRESS:
                return ApiType.CREATE_ADDRESS;
            case UPDATE_ADDRESS:
                return ApiType.UPDATE_ADDRESS;
            case DEL_ADDRESS:
                return ApiType.DEL_ADDRESS;
        }
        // Reached for any handle type not matched by the three cases above.
        return ApiType.NONE;
    }

    public static class RequestBody extends BaseRequestBody {
        @Expose
        @SerializedName("addrId")
        String addressId;

        @Expose
        @SerializedName("consignee")
        String receiverName;

        @Expose
        @SerializedName("phoneNo")
        String receiverMobile;

        @Expose
        @SerializedName("ctyCode")
        String cityCode;

        @Expose
        @SerializedName("dstrCode")
        String districtCode;

        @Expose
        @SerializedName("provCode")
        String provinceCode;

        @Expose
        @SerializedName("detlAddress")
        String detailAddress;

        @Expose
        @SerializedName("dfltAddress")
        String isDefault;

        /**
         * Copies the target address field by field, so getTargetAddress() must not return null or
         * the first getter throws. Values pass through as is; a null field stays null in the body.
         */
        public RequestBody(UserParam param) {
            Address address = param.getTargetAddress();
            addressId = address.getAddressId();
            receiverName = address.getReceiverName();
            receiverMobile = address.getReceiverMobile();
            cityCode = address.getCityCode();
            districtCode = address.getDistrictCode();
            provinceCode = address.getProvinceCode();
            detailAddress = address.getDetailAddress();
            isDefault = address.getIsDefault();
        }
    }
}

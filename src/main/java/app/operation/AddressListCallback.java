package app.operation;

/**
 * 地址列表回调
 */
public interface AddressListCallback {
}

package app.operation;

/**
 * 钱包详情回调
 */
public interface WalletDetailCallback {
}

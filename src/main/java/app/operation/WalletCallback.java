package app.operation;

/**
 * 钱包回调
 */
public interface WalletCallback {
}

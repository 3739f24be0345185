package app.operation;

import app.common.PagingConfig;

/**
 * 钱包列表回调
 */
public interface WalletListCallback extends PagingConfig {
}

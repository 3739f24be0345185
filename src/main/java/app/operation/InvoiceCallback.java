package app.operation;

import app.common.PagingConfig;

/**
 * 发票回调
 */
public interface InvoiceCallback extends PagingConfig {
}

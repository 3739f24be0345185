package app.operation;

/**
 * 发票列表回调
 */
public interface InvoiceListCallback {
}

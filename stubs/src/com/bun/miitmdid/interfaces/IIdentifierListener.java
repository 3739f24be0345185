// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here): hears the identifiers when
// they come later than InitSdk returns.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier idSupplier);
}

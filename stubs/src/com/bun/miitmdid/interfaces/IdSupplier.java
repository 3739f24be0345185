// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here): the device identifiers found.
package com.bun.miitmdid.interfaces;

/**
 * Only three methods here; the real IdSupplier also has getVAID and getAAID.
 */
public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();
}

/*
 * Request body contract stating whether a client token is required, and supplying that token.
 */
package com.zendenor.pelvoto.mcs.lib.api.common;

public interface IRequestBody {
    boolean tokenNecessary();

    String getClientToken();
}

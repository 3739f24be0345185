/*
 * Declares an empty public class beside the push handler, holding no state and no behaviour.
 */
package com.zendenor.pelvoto.mcs.push;

public class MyPushService {
}

/*
 * Declares an empty public class in the push package, with no fields or methods.
 */
package com.zendenor.pelvoto.mcs.push;

public class MyIntentService {
}

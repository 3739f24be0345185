// Stand-in for a class of the utdid SDK that the tree lacks (only core/util/AesCipherUtil is
// there): the SDK's unmasking of its stored key bytes. That scheme is not available here, so it
// refuses; AesCipherUtil then falls back to its zero IV, and encrypt/decrypt answer null.
package com.ta.utdid2.core.util;

public class ByteMask {

    public static byte[] unmask(byte[] masked) {
        throw new UnsupportedOperationException("utdid key unmasking is not available");
    }
}

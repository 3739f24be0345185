// Stand-in for a class of the utdid SDK that the tree lacks (only core/util/AesCipherUtil is
// there): Base64 decoding; hands on to android.util.Base64 (same flags).
package com.ta.utdid2.core.util;

import android.util.Base64;

public class Base64Util {

    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }
}

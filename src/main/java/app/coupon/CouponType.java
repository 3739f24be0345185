/*
 * Maps coupon filter codes between ints, strings and enum values. Any unrecognized code falls back
 * to ALL.
 */
package app.coupon;

import app.net.CommonUtils;

public enum CouponType {
    ALL(0), USER(1), INVALID(2), VALID(3);

    public final int intValue;

    CouponType(int code) {
        intValue = code;
    }

    /**
     * The string is parsed by CommonUtils.parseInt and then mapped like an int, so "3" gives
     * VALID.
     */
    public static CouponType from(String code) {
        return from(CommonUtils.parseInt(code));
    }

    public static CouponType from(int code) {
        switch (code) {
            case 1:
                return USER;
            case 2:
                return INVALID;
            case 3:
                return VALID;
            // Covers 0 and every unknown value; for example, 7 and -1 both yield ALL.
            default:
                return ALL;
        }
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return String.valueOf(intValue);
    }
}

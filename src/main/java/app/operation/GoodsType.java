/*
 * Maps goods type codes to constants and back: 1 is ELECTRONIC and 2 is ENTITY.
 */
package app.operation;

import app.net.CommonUtils;

// 商品类型
public enum GoodsType {
    ELECTRONIC(1),
    ENTITY(2);

    public final int intValue;

    GoodsType(int value) {
        this.intValue = value;
    }

    public static GoodsType from(int value) {
        switch (value) {
            // default falls through to case 1, so any unknown code, such as 0 or 3, gives
            // ELECTRONIC.
            default:
            case 1:
                return ELECTRONIC;
            case 2:
                return ENTITY;
        }
    }

    public int getIntValue() {
        return this.intValue;
    }

    public String getStringValue() {
        return String.valueOf(this.intValue);
    }

    public static GoodsType from(String value) {
        // The string is parsed by CommonUtils.parseInt and then mapped by the int overload.
        return from(CommonUtils.parseInt(value));
    }
}

/*
 * Extends ActivityResponseData parameterized with WishMemberDetail and adds two int counts,
 * suc_num and wishnum, each 0 until set.
 */
package app.order.model;

import java.io.Serializable;

public class WishPage extends ActivityResponseData<WishMemberDetail> implements Serializable {
    public int suc_num;//成功数量
    public int wishnum;//总数量

    public int getSuc_num() {
        return suc_num;
    }

    public int getWishnum() {
        return wishnum;
    }

    public void setSuc_num(int suc_num) {
        this.suc_num = suc_num;
    }

    public void setWishnum(int wishnum) {
        this.wishnum = wishnum;
    }
}

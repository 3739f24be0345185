/*
 * Pairs two goods counters, goods_num and pur_goods_num, in a serializable holder. Both default to
 * 0 and are stored without checks.
 */
package app.order.model;

import java.io.Serializable;

public class GoodsCount implements Serializable {
    public int goods_num;
    public int pur_goods_num;

    public int getGoods_num() {
        return goods_num;
    }

    public int getPur_goods_num() {
        return pur_goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setPur_goods_num(int pur_goods_num) {
        this.pur_goods_num = pur_goods_num;
    }
}

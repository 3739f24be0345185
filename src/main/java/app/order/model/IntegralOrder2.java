/*
 * Holds one order record: ids, an int status code, an int integral count, a real_price string and
 * two time strings, with plain getters and setters.
 */
package app.order.model;

import java.io.Serializable;

public class IntegralOrder2 implements Serializable {

    /**
     * expire_time and now_time are both strings, so a remaining-time calculation must parse both
     * in the same format; nothing here checks that they parse.
     */
    public String expire_time;
    public String id;
    /**
     * A missing integral reads as 0, while a missing real_price stays null, so each needs its own
     * absence check.
     */
    public int integral;
    public String now_time;
    public String order_no;
    public int order_status;
    public String real_price;

    public String getExpire_time() {
        return expire_time;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getNow_time() {
        return now_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }
}

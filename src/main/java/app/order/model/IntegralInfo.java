/*
 * Holds two int counters, integral and active_value, both 0 until set. InviteInfo.InviteConfig
 * repeats these two names next to a people count.
 */
package app.order.model;

import java.io.Serializable;

public class IntegralInfo implements Serializable {
    public int integral;
    public int active_value;

    public int getActive_value() {
        return active_value;
    }

    public int getIntegral() {
        return integral;
    }

    public void setActive_value(int active_value) {
        this.active_value = active_value;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}

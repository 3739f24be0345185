/*
 * Holds two integer values, active_value and integral, as a serializable pair with plain getters
 * and setters; both stay zero until set.
 */
package app.order.model;

import java.io.Serializable;

public class ActiveIntegral implements Serializable {

    public int active_value;
    public int integral;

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

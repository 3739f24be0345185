/*
 * Holds a user's active value and points as two plain ints with getters and setters. Both read 0
 * until set, the same shape as UserProfile.UserScore.
 */
package app.order.model;

import java.io.Serializable;

public class UserIntegral implements Serializable {

    /**
     * 活跃值
     */
    public int active_value;

    /**
     * 用户的积分数
     */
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

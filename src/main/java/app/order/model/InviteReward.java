package app.order.model;

import java.io.Serializable;

/**
 * What an invite earned: points and activity value.
 */
public class InviteReward implements Serializable {
    /**
     * Points earned; 0 when absent from the response.
     */
    public int integral;
    public int active_value;

    public int getIntegral() {
        return integral;
    }

    public int getActive_value() {
        return active_value;
    }
}

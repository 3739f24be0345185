/*
 * Serializable holder for an account's token, integral and active_value, exposed both as public
 * fields and through matching getters and setters with no validation, so unset values read as null
 * and 0.
 */
package app.activity;

import java.io.Serializable;

public class UserAccount implements Serializable {

    public String token;
    public int integral;
    public int active_value;

    public int getActive_value() {
        return active_value;
    }

    public int getIntegral() {
        return integral;
    }

    public String getToken() {
        return token;
    }

    public void setActive_value(int active_value) {
        this.active_value = active_value;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

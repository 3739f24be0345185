/*
 * Wraps a single string, autologin_url, readable directly or through its getter and setter.
 */
package app.order.model;

import java.io.Serializable;

public class AutoLoginInfo implements Serializable {
    public String autologin_url;

    public String getAutologin_url() {
        return autologin_url;
    }

    public void setAutologin_url(String autologin_url) {
        this.autologin_url = autologin_url;
    }
}

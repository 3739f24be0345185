/*
 * Holds a member's phone, nikename, avatar and date, all Strings with plain getters and setters.
 */
package app.order.model;

import java.io.Serializable;

public class MemberProfile implements Serializable {
    public String phone;
    public String nikename;
    public String avatar;
    /**
     * A String, not a date type, so comparing or formatting it requires parsing elsewhere.
     */
    public String date;

    public String getAvatar() {
        return avatar;
    }

    public String getDate() {
        return date;
    }

    public String getNikename() {
        return nikename;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Holds a member's display name and three int tallies (active_value, integral and people) as a
 * serializable record. Each public field also has a getter and setter that read and write it
 * unchanged.
 */
package app.order.model;

import java.io.Serializable;

public class MemberStats implements Serializable {
    public int active_value;
    public int integral;
    public String nikename;
    public int people;

    public int getActive_value() {
        return active_value;
    }

    public int getIntegral() {
        return integral;
    }

    public String getNikename() {
        return nikename;
    }

    public int getPeople() {
        return people;
    }

    public void setActive_value(int active_value) {
        this.active_value = active_value;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setPeople(int people) {
        this.people = people;
    }
}

/*
 * Holds invite progress: an outer people count, an is_receive int and a nested InviteConfig with
 * its own people, integral and active_value.
 */
package app.order.model;

import java.io.Serializable;

public class InviteInfo implements Serializable {
    /**
     * This outer count and InviteConfig.people are separate fields, and no method compares them or
     * keeps them in step.
     */
    public int people;
    public int is_receive;
    /**
     * Stays null until assigned, so callers must check it before reading its values.
     */
    public InviteConfig invite_config;

    public InviteConfig getInvite_config() {
        return invite_config;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public int getPeople() {
        return people;
    }

    public void setInvite_config(InviteConfig invite_config) {
        this.invite_config = invite_config;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    /**
     * Static nested, so it can be built and serialized without an InviteInfo. All three of its
     * ints default to 0.
     */
    public static class InviteConfig implements Serializable {
        public int people;
        public int integral;
        public int active_value;

        public int getActive_value() {
            return active_value;
        }

        public int getIntegral() {
            return integral;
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

        public void setPeople(int people) {
            this.people = people;
        }
    }

}

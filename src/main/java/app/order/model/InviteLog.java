/*
 * One invite log row as public fields with getters; each getter returns its field unchanged, and
 * integral is 0 when unset.
 */
package app.order.model;

import java.io.Serializable;

/**
 * One entry of the invite log.
 */
public class InviteLog implements Serializable {
    public String nikename;
    public String avatar;
    public String created_at;
    public int integral;

    public String getNikename() {
        return nikename;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIntegral() {
        return integral;
    }
}

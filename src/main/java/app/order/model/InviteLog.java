package app.order.model;

import java.io.Serializable;

/**
 * One entry of the invite log.
 */
public class InviteLog implements Serializable {
}

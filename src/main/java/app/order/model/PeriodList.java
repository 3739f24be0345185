package app.order.model;

import java.io.Serializable;

/**
 * Payload of the period-buying list; the screen keeps it only to know that the list has loaded.
 */
public class PeriodList implements Serializable {
}

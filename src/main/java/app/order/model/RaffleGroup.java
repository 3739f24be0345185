/*
 * Serializable model of a raffle round and its records. It has setters for all four fields, so a
 * group can be filled in code as well as read from data.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * One raffle round (title and phase) with its draw records.
 */
public class RaffleGroup implements Serializable {
    /**
     * Has a setter but no getter in this class.
     */
    public String id;
    public String title;
    public String phase;
    /**
     * Null when absent; setRecord replaces the whole list and does not copy it.
     */
    public List<RaffleRecord> record;

    public String getTitle() {
        return title;
    }

    public String getPhase() {
        return phase;
    }

    public List<RaffleRecord> getRecord() {
        return record;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setRecord(List<RaffleRecord> record) {
        this.record = record;
    }

    /**
     * One draw record.
     */
    public static class RaffleRecord implements Serializable {
        public String name;
        public String created_at;
        public int status;
        public int type;

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}

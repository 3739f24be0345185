package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * A level-up prompt: the new grade and the welfare it granted.
 */
public class LevelInfo implements Serializable {
    public int grade;
    /**
     * Named after the JSON key so Gson fills it. Null when the key is absent.
     */
    public List<WelfareItem> member_welfare_log;

    public int getGrade() {
        return grade;
    }

    public List<WelfareItem> getMember_welfare_log() {
        return member_welfare_log;
    }

    /**
     * One granted welfare: its type, name and count.
     */
    public static class WelfareItem implements Serializable {
        /**
         * The welfare kind as a server code; number is how many of it were granted.
         */
        public int welfare_type;
        public String name;
        public int number;

        public int getWelfare_type() {
            return welfare_type;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }
    }
}

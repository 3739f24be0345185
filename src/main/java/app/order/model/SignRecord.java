/*
 * Holds one sign-in record as two parts: a list of SignDay entries and a single SignSet of integer
 * settings. Each SignDay has a date, an id, a member id and a continue_day count. The SignSet
 * holds active_value, integral, times and remain_times. Both nested classes implement
 * Serializable, so the whole record survives Java serialization, and every member only stores and
 * returns values.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

//签到记录值
public class SignRecord implements Serializable {

    public List<SignDay> sign_day;
    public SignSet sign_set;

    public List<SignDay> getSign_day() {
        return sign_day;
    }

    public SignSet getSign_set() {
        return sign_set;
    }

    public void setSign_day(List<SignDay> sign_day) {
        this.sign_day = sign_day;
    }

    public void setSign_set(SignSet sign_set) {
        this.sign_set = sign_set;
    }

    public static class SignDay implements Serializable {
        /**
         * A stored count, not computed from the dates in the list; an entry without this key reads
         * as 0.
         */
        public int continue_day;
        public String date;
        public String id;
        /**
         * An int here, so Gson accepts a JSON number or a numeric string such as "42" but throws
         * JsonSyntaxException on a non-numeric id.
         */
        public int member_id;

        public int getContinue_day() {
            return continue_day;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setContinue_day(int continue_day) {
            this.continue_day = continue_day;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }
    }

    public static class SignSet implements Serializable {

        public int active_value;
        public int integral;
        /**
         * remain_times and times are separate ints; nothing in this class keeps remain_times at or
         * below times.
         */
        public int remain_times;
        public int times;

        public int getActive_value() {
            return active_value;
        }

        public int getIntegral() {
            return integral;
        }

        public int getRemain_times() {
            return remain_times;
        }

        public int getTimes() {
            return times;
        }

        public void setActive_value(int active_value) {
            this.active_value = active_value;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setRemain_times(int remain_times) {
            this.remain_times = remain_times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}

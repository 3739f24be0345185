/*
 * Groups four task progress records, each a nested serializable type reached through its own
 * getter and setter. SignProgress, PerfectProgress and InviteProgress share the same pair of int
 * fields, all and completed, but are distinct classes, so one cannot be passed where another is
 * expected. ConsumeProgress holds only all.
 */
package app.order.model;

import java.io.Serializable;

public class TaskProgressSummary implements Serializable {

    /**
     * 消费任务进度
     */
    public ConsumeProgress consum;

    /**
     * 邀请任务进度
     */
    public InviteProgress invite;

    /**
     * 个人信息完善任务进度
     */
    public PerfectProgress perfect;

    /**
     * 签到任务进度
     */
    public SignProgress sign;

    /**
     * Any of the four parts is null when not supplied, so callers must check it before reading all
     * or completed.
     */
    public ConsumeProgress getConsum() {
        return consum;
    }

    public InviteProgress getInvite() {
        return invite;
    }

    public PerfectProgress getPerfect() {
        return perfect;
    }

    public SignProgress getSign() {
        return sign;
    }

    public void setConsum(ConsumeProgress consum) {
        this.consum = consum;
    }

    public void setInvite(InviteProgress invite) {
        this.invite = invite;
    }

    public void setPerfect(PerfectProgress perfect) {
        this.perfect = perfect;
    }

    public void setSign(SignProgress sign) {
        this.sign = sign;
    }

    public static class SignProgress implements Serializable {

        /**
         * 总共进度
         */
        public int all;

        /**
         * 已完成的进度
         */
        public int completed;

        public int getAll() {
            return all;
        }

        /**
         * No ratio is computed here. A caller dividing completed by all must cast to floating
         * point first, since 2 / 5 in int arithmetic gives 0 rather than 0.4. It must also guard
         * against all being 0, which is what an unset field reads.
         */
        public int getCompleted() {
            return completed;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }
    }

    public static class PerfectProgress implements Serializable {

        /**
         * 总共进度
         */
        public int all;

        /**
         * 已完成的进度
         */
        public int completed;

        public int getAll() {
            return all;
        }

        public int getCompleted() {
            return completed;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }
    }

    public static class InviteProgress implements Serializable {

        /**
         * 总共进度
         */
        public int all;

        /**
         * 已完成的进度
         */
        public int completed;

        public int getAll() {
            return all;
        }

        public int getCompleted() {
            return completed;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }
    }

    /**
     * Has no completed field, unlike the other three progress types, so code treating all four
     * alike cannot read a completed count from it.
     */
    public static class ConsumeProgress implements Serializable {

        /**
         * 总共进度
         */
        public int all;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }
    }

}

/*
 * Holds a group-buy entry: a captain header string, a group id and a remaining count, each with a
 * getter and setter.
 */
package app.order.model;

import java.io.Serializable;

public class GroupBuyInfo2 implements Serializable {
    public String captainHeader;
    public String groupId;
    /**
     * An int defaulting to 0. setRemainNumber stores any value, negatives included, without a
     * check.
     */
    public int remainNumber;

    public String getCaptainHeader() {
        return captainHeader;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getRemainNumber() {
        return remainNumber;
    }

    public void setCaptainHeader(String captainHeader) {
        this.captainHeader = captainHeader;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRemainNumber(int remainNumber) {
        this.remainNumber = remainNumber;
    }
}

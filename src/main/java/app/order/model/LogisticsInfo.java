/*
 * Holds shipment tracking data for Gson: the carrier, a hint text, the tracking number and a list
 * of tracking steps. The @SerializedName annotations bind JSON keys to fields whose Java names
 * differ, so these Java fields can be renamed without breaking parsing as long as the annotations
 * stay.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LogisticsInfo implements Serializable{
    /**
     * company has no annotation, so under Gson's default naming its JSON key is the field name
     * itself, and renaming the field changes the key.
     */
    public String company;
    @SerializedName("tip")
    public String hint;
    @SerializedName("express_code")
    public String  orderNum;
    @SerializedName("detail")
    public List<LogisticsStep> processList;

    /**
     * Each step holds its text, time and status message as plain strings, and the time is not
     * parsed.
     */
    public static class LogisticsStep implements Serializable{
        @SerializedName("context")
        public String  remark;
        @SerializedName("optime")
        public String  time;
        @SerializedName("message")
        public String  statuesInfo;

        public String getRemark() {
            return remark;
        }

        public String getStatuesInfo() {
            return statuesInfo;
        }

        public String getTime() {
            return time;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatuesInfo(String statuesInfo) {
            this.statuesInfo = statuesInfo;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public String getCompany() {
        return company;
    }

    public String getHint() {
        return hint;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public List<LogisticsStep> getProcessList() {
        return processList;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProcessList(List<LogisticsStep> processList) {
        this.processList = processList;
    }
}

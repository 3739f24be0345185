/*
 * Holds shipment tracking data: an address, a carrier, a tracking number, a hint and an ordered
 * list of tracking steps. Gson maps every field from JSON through its SerializedName key.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LogisticsInfo2 implements Serializable {
    /**
     * Each annotation names the JSON key, and the Java names differ from those keys, so searching
     * the payload for address, company or orderNum finds nothing.
     */
    @SerializedName("r_address")
    public String address;

    @SerializedName("e_type")
    public String company;

    @SerializedName("e_id")
    public String orderNum;

    @SerializedName("tip")
    public String hint;

    /**
     * The list keeps the order of the input array, and nothing here sorts the steps by time. When
     * e_info is absent, the field stays null.
     */
    @SerializedName("e_info")
    public List<LogisticsProcess> processList;

    public String getAddress() {
        return address;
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

    public List<LogisticsProcess> getProcessList() {
        return processList;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setProcessList(List<LogisticsProcess> processList) {
        this.processList = processList;
    }

    /**
     * A static nested record for one step. Its time is kept as the string read from optimeFmt and
     * is never parsed.
     */
    public static class LogisticsProcess implements Serializable {

        @SerializedName("optimeFmt")
        public String time;
        @SerializedName("message")
        public String statuesInfo;
        @SerializedName("context")
        public String remark;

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
}

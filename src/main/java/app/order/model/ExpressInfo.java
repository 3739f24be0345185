/*
 * Holds one shipment's tracking record as Gson reads it from JSON: recipient name and phone,
 * carrier, tracking code, address parts, and the list of trace events. Gson fills the public
 * fields directly by reflection, so the getters and setters serve only Java callers, and both
 * routes touch the same fields. Keys absent from the JSON leave the strings and the list null.
 * Serializable lets a filled instance be written whole, nested traces included.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpressInfo implements Serializable {
    public String name;                    //收件人姓名
    public String phone;                    //收件人手机号码
    public String company;                    //快递公司名称
    /**
     * Gson reads this field from the key express_code, not orderNum; renaming the Java field
     * leaves the key unchanged, but editing the annotation changes it.
     */
    @SerializedName("express_code")
    public String orderNum;                //订单编号
    public String province;                 //省份
    public String city;                     //城市
    public String area;                     //区
    public String addr_detail;                 //收货人地址
    /**
     * Filled from the JSON array under detail, keeping the array's order; it stays null, not
     * empty, when that key is missing, so check for null before iterating.
     */
    @SerializedName("detail")
    public List<ExpressTrace> processList;

    public String getAddr_detail() {
        return addr_detail;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPhone() {
        return phone;
    }

    public List<ExpressTrace> getProcessList() {
        return processList;
    }

    public String getProvince() {
        return province;
    }

    public void setAddr_detail(String addr_detail) {
        this.addr_detail = addr_detail;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcessList(List<ExpressTrace> processList) {
        this.processList = processList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * One tracking step, with each of its three fields mapped from a differently named JSON key;
     * it implements Serializable because writing an ExpressInfo also writes every element of its
     * list.
     */
    public static class ExpressTrace implements Serializable {

        @SerializedName("optime")
        public String time;        //时间
        @SerializedName("context")
        public String remark;        //备注
        @SerializedName("status")
        public String statuesInfo;    //状态信息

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

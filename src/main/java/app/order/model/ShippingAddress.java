/*
 * Holds a delivery address and its logistics record as serializable data, with a nested
 * ShippingLogistics that in turn holds a list of LogisticsStep entries. Several nested fields use
 * Gson's @SerializedName, so their JSON keys differ from their Java names. The keys express_code,
 * detail, context, status and optime map to orderNum, processList, remark, statuesInfo and time.
 * Fields without the annotation are matched by their own names under Gson's default naming.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShippingAddress implements Serializable {

    /**
     * 详细地址
     */
    public String addr_detail;

    /**
     * 地区
     */
    public String area;

    /**
     * 城市
     */
    public String city;

    /**
     * 物流信息
     */
    public ShippingLogistics logistics;

    /**
     * 收货人姓名
     */
    public String name;

    /**
     * 收货人手机号
     */
    public String phone;

    /**
     * 省
     */
    public String province;

    public String getAddr_detail() {
        return addr_detail;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns null when the address carries no logistics data, so reading the order number or
     * steps needs a null check here first.
     */
    public ShippingLogistics getLogistics() {
        return logistics;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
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

    public void setLogistics(ShippingLogistics logistics) {
        this.logistics = logistics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Renaming orderNum or processList in Java leaves the JSON unchanged, because the annotations
     * fix the keys. Changing the annotation strings, however, changes which JSON keys are read and
     * written.
     */
    public static class ShippingLogistics implements Serializable {

        /**
         * 物流公司
         */
        public String company;

        /**
         * 物流订单号
         */
        @SerializedName("express_code")
        public String orderNum;

        /**
         * 详细配送流程描述信息
         */
        @SerializedName("detail")
        public List<LogisticsStep> processList;

        public String getCompany() {
            return company;
        }

        public String getOrderNum() {
            return orderNum;
        }

        /**
         * Returns the stored step list itself, in the order the source supplied, or null when no
         * detail key was present. Nothing here sorts it by time.
         */
        public List<LogisticsStep> getProcessList() {
            return processList;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setProcessList(List<LogisticsStep> processList) {
            this.processList = processList;
        }

        /**
         * 物流信息流程
         */
        public static class LogisticsStep implements Serializable {

            /**
             * 物流流程中的附加描述信息
             */
            @SerializedName("context")
            public String remark;

            /**
             * 物流流程状态信息
             */
            @SerializedName("status")
            public String statuesInfo;

            /**
             * 物流流程配送到达时间
             */
            @SerializedName("optime")
            public String time;

            /**
             * remark is read from and written to the JSON key context, not remark.
             */
            public String getRemark() {
                return remark;
            }

            public String getStatuesInfo() {
                return statuesInfo;
            }

            /**
             * time holds the optime text as is; no parsing into a date happens here.
             */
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
}

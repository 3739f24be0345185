/*
 * Carries one goods record as a tree of plain serializable objects. The outer object holds the
 * goods text, image list, status codes and counters, one SelectParams for the chosen spec, one
 * ShareInfo and a list of CycleSku entries. Each CycleSku in turn holds its own SendDay calendar
 * and SkuSubPrice table. Under Gson's default naming each field is matched to the JSON key spelled
 * the same way. Because every nested class implements Serializable, the whole tree can also pass
 * through Java serialization. No member validates or computes anything; each getter returns its
 * field and each setter overwrites it.
 */
package app.order.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

//周期购商品詳情
public class CycleGoodsDetail implements Serializable {

    @Expose(serialize = false, deserialize = false)
    public List<?> area_purchase;
    /**
     * Gson leaves this null, not empty, when the key is absent, so any loop over it needs a null
     * check first.
     */
    public List<String> carousel_img;
    public String collect_id;
    public String cycle_goods_id;
    public String detail;
    public String goods_comment;
    public String goods_name;
    /**
     * goods_status and goods_type are bare int codes with no constants in this class; a missing
     * key leaves them at 0, which looks the same as an explicit 0.
     */
    public int goods_status;
    public int goods_type;
    /**
     * Plain int with no unit fixed in this class; it reads as 0 when the source omits it.
     */
    public int interval;
    /**
     * SelectParams has no no-argument constructor, so when Gson fills this from a nested object it
     * builds the instance without running either constructor, and only keys present in the JSON
     * get values.
     */
    public SelectParams selectParams;
    public ShareInfo share;
    /**
     * Each entry carries its own send_day calendar and sku_sub price table; the list is null if
     * the key is absent.
     */
    public List<CycleSku> sub;
    public int sub_people;

    public List<?> getArea_purchase() {
        return area_purchase;
    }

    /**
     * The getter hands out the stored list itself, so a caller that adds or removes elements
     * changes this object.
     */
    public List<String> getCarousel_img() {
        return carousel_img;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public String getCycle_goods_id() {
        return cycle_goods_id;
    }

    public String getDetail() {
        return detail;
    }

    public String getGoods_comment() {
        return goods_comment;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getInterval() {
        return interval;
    }

    public SelectParams getSelectParams() {
        return selectParams;
    }

    public ShareInfo getShare() {
        return share;
    }

    public List<CycleSku> getSub() {
        return sub;
    }

    public int getSub_people() {
        return sub_people;
    }

    public void setArea_purchase(List<?> area_purchase) {
        this.area_purchase = area_purchase;
    }

    /**
     * The setter keeps the caller's reference as is; later changes the caller makes to that list
     * show up here too.
     */
    public void setCarousel_img(List<String> carousel_img) {
        this.carousel_img = carousel_img;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public void setCycle_goods_id(String cycle_goods_id) {
        this.cycle_goods_id = cycle_goods_id;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGoods_comment(String goods_comment) {
        this.goods_comment = goods_comment;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setSelectParams(SelectParams selectParams) {
        this.selectParams = selectParams;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public void setSub(List<CycleSku> sub) {
        this.sub = sub;
    }

    public void setSub_people(int sub_people) {
        this.sub_people = sub_people;
    }

    //選中的SPEC參數
    public static class SelectParams implements Serializable {
        /**
         * SelectParams records the current spec choice as four strings: goods id, spec id, spec
         * detail id and a send-day string.
         */
        public String goodsId; //商品ID
        public String specId;  //规格ID
        public String specSubId;  //规格明細ID
        public String sendDay; //選中日期

        /**
         * Starts a selection with only the goods id; specId, specSubId and sendDay stay null until
         * their setters run, so readers must handle a partial selection.
         */
        public SelectParams(String goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Fills all four parts at once and stores the arguments as given, nulls included, with no
         * check that the spec ids belong to the goods.
         */
        public SelectParams(String goodsId, String specId, String specSubId, String sendDay) {
            this.goodsId = goodsId;
            this.specId = specId;
            this.specSubId = specSubId;
            this.sendDay = sendDay;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getSendDay() {
            return sendDay;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSpecSubId() {
            return specSubId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setSendDay(String sendDay) {
            this.sendDay = sendDay;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setSpecSubId(String specSubId) {
            this.specSubId = specSubId;
        }
    }

    //分享
    public static class ShareInfo implements Serializable {
        /**
         * ShareInfo holds two groups of display strings, a poster pair and a WeChat title, content
         * and image trio; any string missing from the source stays null.
         */
        public String poster_image;    //海报图片
        public String poster_title;
        public String wechat_content;
        public String wechat_image;
        public String wechat_title;

        public String getPoster_image() {
            return poster_image;
        }

        public String getPoster_title() {
            return poster_title;
        }

        public String getWechat_content() {
            return wechat_content;
        }

        public String getWechat_image() {
            return wechat_image;
        }

        public String getWechat_title() {
            return wechat_title;
        }

        public void setPoster_image(String poster_image) {
            this.poster_image = poster_image;
        }

        public void setPoster_title(String poster_title) {
            this.poster_title = poster_title;
        }

        public void setWechat_content(String wechat_content) {
            this.wechat_content = wechat_content;
        }

        public void setWechat_image(String wechat_image) {
            this.wechat_image = wechat_image;
        }

        public void setWechat_title(String wechat_title) {
            this.wechat_title = wechat_title;
        }
    }

    //SKU
    public static class CycleSku implements Serializable {
        /**
         * CycleSku is one SKU with its id, display price, delivery calendar and price table.
         * send_day_amount is a separate int, not computed from send_day, so the two agree only if
         * the source sends matching values.
         */
        public String cycle_goods_sku_id;  //SKU ID
        /**
         * Kept as a string in whatever format the source sends, so it must be parsed before
         * arithmetic or numeric comparison; compared as strings, "10.00" sorts before "9.50"
         * because '1' comes before '9'.
         */
        public String price;               //展示價格
        public List<SendDay> send_day;     //配送日日历表
        public int send_day_amount;        //配送日數量
        public String sku_name;            //sku name
        public List<SkuSubPrice> sku_sub; //sku套餐下周期价格表

        public String getCycle_goods_sku_id() {
            return cycle_goods_sku_id;
        }

        public String getPrice() {
            return price;
        }

        public List<SendDay> getSend_day() {
            return send_day;
        }

        public int getSend_day_amount() {
            return send_day_amount;
        }

        public String getSku_name() {
            return sku_name;
        }

        public List<SkuSubPrice> getSku_sub() {
            return sku_sub;
        }

        public void setCycle_goods_sku_id(String cycle_goods_sku_id) {
            this.cycle_goods_sku_id = cycle_goods_sku_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSend_day(List<SendDay> send_day) {
            this.send_day = send_day;
        }

        public void setSend_day_amount(int send_day_amount) {
            this.send_day_amount = send_day_amount;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setSku_sub(List<SkuSubPrice> sku_sub) {
            this.sku_sub = sku_sub;
        }

        //日期
        public static class SendDay implements Serializable {
            /**
             * SendDay pairs a day string with a first_date string; both are plain text, so no date
             * parsing or validation happens here.
             */
            public String day;         //日期
            public String first_date;  //首期配送日期

            public String getDay() {
                return day;
            }

            public String getFirst_date() {
                return first_date;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setFirst_date(String first_date) {
                this.first_date = first_date;
            }
        }

        //SkuSub時間+價格
        public static class SkuSubPrice implements Serializable {
            /**
             * SkuSubPrice keeps each money value (average_price, cycle_price, first_price) as a
             * string and each count or flag as an int.
             */
            public String average_price;           //平均值
            public String cycle_goods_sku_sub_id;  //SKU SUB ID
            public String cycle_price;             //售價
            public String cycle_type;              //週期類型
            public String first_price;             //首期售價
            /**
             * Held as an int rather than a boolean, so callers compare numbers; Gson rejects a
             * JSON true or false here with a JsonSyntaxException.
             */
            public int is_first_price;             //是否設置個首期單價
            public int is_limit;                   //是否限購
            /**
             * Nothing in this class links purchase_limit to is_limit; any reading that combines
             * them happens in the caller.
             */
            public int purchase_limit;             //限購量
            public String tag;                     //標籤
            /**
             * A missing key reads as 0, so an absent use_stock cannot be told apart from zero
             * stock.
             */
            public int use_stock;                  //可用庫存

            public String getAverage_price() {
                return average_price;
            }

            public String getCycle_goods_sku_sub_id() {
                return cycle_goods_sku_sub_id;
            }

            public String getCycle_price() {
                return cycle_price;
            }

            public String getCycle_type() {
                return cycle_type;
            }

            public String getFirst_price() {
                return first_price;
            }

            public int getIs_first_price() {
                return is_first_price;
            }

            public int getIs_limit() {
                return is_limit;
            }

            public int getPurchase_limit() {
                return purchase_limit;
            }

            public String getTag() {
                return tag;
            }

            public int getUse_stock() {
                return use_stock;
            }

            public void setAverage_price(String average_price) {
                this.average_price = average_price;
            }

            public void setCycle_goods_sku_sub_id(String cycle_goods_sku_sub_id) {
                this.cycle_goods_sku_sub_id = cycle_goods_sku_sub_id;
            }

            public void setCycle_price(String cycle_price) {
                this.cycle_price = cycle_price;
            }

            public void setCycle_type(String cycle_type) {
                this.cycle_type = cycle_type;
            }

            public void setFirst_price(String first_price) {
                this.first_price = first_price;
            }

            public void setIs_first_price(int is_first_price) {
                this.is_first_price = is_first_price;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public void setPurchase_limit(int purchase_limit) {
                this.purchase_limit = purchase_limit;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setUse_stock(int use_stock) {
                this.use_stock = use_stock;
            }
        }
    }
}

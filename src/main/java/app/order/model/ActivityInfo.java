/*
 * Carries one activity's display, sharing, goods and scheduling values as public fields, each also
 * reachable through a plain getter and setter that neither checks nor converts. The one field with
 * logic is image, which may hold a single String or a List. getImage and getImages each read one
 * of those two shapes and give an empty or null result for the other, so a caller that does not
 * know which shape arrived can call both. Instances are Serializable, so every value reachable
 * from them must be serializable too.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class ActivityInfo implements Serializable {

    public String id;
    public String name;
    public String share_title;
    public String share_content;
    public String share_image;
    public String background;
    public String background_image;
    public String thumb_image;

    public String name_color;

    public String share_poster;
    public String rule;
    /**
     * An unset int field here reads as 0, so a 0 in priority, amount, status or the other ints
     * cannot be told apart from a value that was never set.
     */
    public int priority;
    public String result;
    public int result_status;
    /**
     * The price is held as text, so any arithmetic on it needs the caller to parse it first.
     */
    public String compose_price;
    public String goods_id;
    public int goods_type;
    public int amount;
    public int optional;
    // Holds either a single image URL or a list of image URLs
    public Object image;
    /**
     * Dates are long, so values above Integer.MAX_VALUE (2147483647) fit; this class neither
     * converts nor compares them, and an unset date reads as 0.
     */
    public long start_date;
    public long end_date;
    public int is_exit;
    public int status;
    public int sale_target;

    public int subscribe_message;

    public int type;

    public int text_status;
    public String text;

    public long getEnd_date() {
        return end_date;
    }

    public long getStart_date() {
        return start_date;
    }

    public int getAmount() {
        return amount;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getIs_exit() {
        return is_exit;
    }

    public int getOptional() {
        return optional;
    }

    public int getPriority() {
        return priority;
    }

    public int getResult_status() {
        return result_status;
    }

    public int getSale_target() {
        return sale_target;
    }

    public int getStatus() {
        return status;
    }

    public int getSubscribe_message() {
        return subscribe_message;
    }

    public String getBackground() {
        return background;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getCompose_price() {
        return compose_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored value only when image is a String; for null or a List it returns an empty
     * string, never null. Example: image = "a.png" gives "a.png" here and null from getImages,
     * while a two-element list gives "" here and that list from getImages.
     */
    public String getImage() {
        if (image instanceof String) {
            return (String) image;
        }
        return "";
    }

    /**
     * Returns the stored List itself, not a copy, so changes made through it alter this object;
     * for a String or null image it returns null. The generic cast is unchecked at runtime, so
     * elements are not verified here and must already be Strings.
     */
    public List<String> getImages() {
        if (image instanceof List) {
            try {
                return (List<String>) image;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public String getName_color() {
        return name_color;
    }

    public String getResult() {
        return result;
    }

    public String getRule() {
        return rule;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_poster() {
        return share_poster;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getType() {
        return type;
    }

    public int getText_status() {
        return text_status;
    }

    public String getText() {
        return text;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public void setCompose_price(String compose_price) {
        this.compose_price = compose_price;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any object. Only a String or a List can later be read back: any other value makes
     * getImage return "" and getImages return null. Java serialization of this object also needs
     * the held value to be Serializable.
     */
    public void setImage(Object image) {
        this.image = image;
    }

    public void setIs_exit(int is_exit) {
        this.is_exit = is_exit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_color(String name_color) {
        this.name_color = name_color;
    }

    public void setOptional(int optional) {
        this.optional = optional;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSale_target(int sale_target) {
        this.sale_target = sale_target;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_poster(String share_poster) {
        this.share_poster = share_poster;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscribe_message(int subscribe_message) {
        this.subscribe_message = subscribe_message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setText_status(int text_status) {
        this.text_status = text_status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }
}

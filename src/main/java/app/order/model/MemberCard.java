/*
 * Represents one membership card held by a member: ids, a name, a status, a grade range, a
 * multiple, display colors and an image, and several dates and times. Each field is public and has
 * a getter and setter that read or store it unchanged, so no value is checked, converted or
 * derived from another.
 */
package app.order.model;

import java.io.Serializable;

public class MemberCard implements Serializable{
    public String id;
    public String member_id;
    public String card_id;
    public String card_name;
    public String created_date;
    /**
     * Dates appear both as strings (created_date, end_date, use_date, expire_time, created_at) and
     * as longs (end_time, use_time, remain_time). Each is set separately, so changing end_date
     * leaves end_time as it was.
     */
    public String end_date;
    public int multiple;
    public int status;
    /**
     * min_grade and max_grade are independent ints, and nothing here keeps min_grade at or below
     * max_grade, so a pair of 5 and 2 is stored as given.
     */
    public int min_grade;
    public int max_grade;
    public String image_url;
    /**
     * text_color and button_color are kept as raw strings, and no format is parsed or checked.
     */
    public String text_color;
    public String button_color;
    public long end_time;
    public long use_time;
    public String use_date;
    /**
     * expire_time is a String, unlike end_time and use_time, so it has to be handled as text.
     */
    public String expire_time;
    public long remain_time;
    /**
     * created_at is a String in this class, whereas the other models here use a long for
     * created_at, so code that moves values between them has to convert.
     */
    public String created_at;

    public String getButton_color() {
        return button_color;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getMax_grade() {
        return max_grade;
    }

    public String getMember_id() {
        return member_id;
    }

    public int getMin_grade() {
        return min_grade;
    }

    public int getMultiple() {
        return multiple;
    }

    public long getRemain_time() {
        return remain_time;
    }

    public int getStatus() {
        return status;
    }

    public String getText_color() {
        return text_color;
    }

    public String getUse_date() {
        return use_date;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setButton_color(String button_color) {
        this.button_color = button_color;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMax_grade(int max_grade) {
        this.max_grade = max_grade;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMin_grade(int min_grade) {
        this.min_grade = min_grade;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setRemain_time(long remain_time) {
        this.remain_time = remain_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setUse_date(String use_date) {
        this.use_date = use_date;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }
}

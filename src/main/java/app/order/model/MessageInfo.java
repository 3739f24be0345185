/*
 * Holds one message entry for JSON mapping: an id, a type, a creation time, a title, a summary, a
 * read flag, and links to a detail and a category. Its fields are public and mirrored by plain
 * getters and setters.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    public String id;
    public int type;
    public long created_at;
    @Deprecated
    public int message;
    public String title;
    @SerializedName("abstract")
    public String abstractX;
    /**
     * is_read is an int rather than a boolean, so any integer is stored, and it starts at 0 until
     * set.
     */
    public int is_read;
    public String detail_id;
    public String category_id;
    public String category_name;

    public String getAbstractX() {
        return abstractX;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public String getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    @Deprecated
    public int getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    @Deprecated
    public void setMessage(int message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}

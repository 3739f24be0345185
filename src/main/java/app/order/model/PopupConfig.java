/*
 * Describes popup settings: a config-level popup_type and aging, plus a list of PopupItem entries
 * that each carry their own type, link URLs, image, related target, time window, status and
 * priority. Values are plain public fields with getters and setters; nothing here filters items by
 * time or status, sorts them by priority or chooses between the URLs. The config and each item
 * both hold popup_type and aging, and setting one never updates the other.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class PopupConfig implements Serializable {

    public int popup_type;
    public int aging;
    /**
     * Items in stored order; null until set, and getList returns this same list, so edits made
     * through it change this config.
     */
    public List<PopupItem> list;

    public int getAging() {
        return aging;
    }

    public List<PopupItem> getList() {
        return list;
    }

    public int getPopup_type() {
        return popup_type;
    }

    public void setAging(int aging) {
        this.aging = aging;
    }

    public void setList(List<PopupItem> list) {
        this.list = list;
    }

    public void setPopup_type(int popup_type) {
        this.popup_type = popup_type;
    }

    /**
     * One popup entry; implements Serializable so the enclosing list can be written with the
     * config.
     */
    public static class PopupItem implements Serializable{
        /**
         * related_id: 关联ID
         * related_type: 关联类型
         * start_time: 开始时间
         * end_time: 结束时间
         * status: 状态
         * created_at: 创建时间
         * priority: 优先级
         */
        public String id;
        public int type;
        /**
         * target_at is a string while target below is an int; they are separate fields, and
         * neither is derived from the other.
         */
        public String target_at;
        /**
         * url, android_url and ios_url are three independent strings; any of them may be null, and
         * choosing which one to open is up to the caller.
         */
        public String url;
        public String android_url;
        public String ios_url;
        public String image;
        public String related_id;
        public int related_type;
        public int aging;
        /**
         * start_time and end_time are longs that default to 0; no code here checks that start
         * precedes end or compares either with the current time.
         */
        public long start_time;
        public long end_time;
        public int status;
        public int target;
        public int created_at;
        public int popup_type;
        /**
         * A plain int; equal values are allowed, and nothing here breaks ties or orders the list
         * by it.
         */
        public int priority;
        /**
         * Another independent int code, separate from type and popup_type.
         */
        public int show_type;
        /**
         * A string that may be null; no code here links it to related_id.
         */
        public String child_id;

        public int getAging() {
            return aging;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public String getChild_id() {
            return child_id;
        }

        public int getCreated_at() {
            return created_at;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIos_url() {
            return ios_url;
        }

        public int getPopup_type() {
            return popup_type;
        }

        public int getPriority() {
            return priority;
        }

        public String getRelated_id() {
            return related_id;
        }

        public int getRelated_type() {
            return related_type;
        }

        public int getShow_type() {
            return show_type;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public int getTarget() {
            return target;
        }

        public String getTarget_at() {
            return target_at;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAging(int aging) {
            this.aging = aging;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public void setPopup_type(int popup_type) {
            this.popup_type = popup_type;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setRelated_id(String related_id) {
            this.related_id = related_id;
        }

        public void setRelated_type(int related_type) {
            this.related_type = related_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setTarget_at(String target_at) {
            this.target_at = target_at;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

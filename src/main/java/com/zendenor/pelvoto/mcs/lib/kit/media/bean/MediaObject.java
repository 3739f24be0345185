/*
 * Carries one media item, image, video or audio, between layers: its names, dates, Uri or local
 * path, MediaStore id, extension, size and text content, plus two UI flags. Most fields are
 * protected so subclasses can read them directly, while isPlaceHolder and isSelected are private
 * and reachable only through their accessors. The nested ExtNameType maps lowercase extension
 * strings to constants, and DataType tags the kind of media.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media.bean;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 音视频媒体文件实体。用于封装和传递媒体信息
 */
public class MediaObject {

    protected String displayName;
    // 媒体文件的添加时间
    protected Calendar addedDate;
    // 媒体文件的更新时间
    protected Calendar modifiedDate;
    // 媒体文件的Uri
    protected String url;
    /**
     * Read and written only through getMid and setMid; nothing in this class ties it to
     * mediaStoreId.
     */
    protected String mid;
    // media本地路径
    protected String localPath;
    protected ExtNameType extType;
    //媒体文件在系统 MediaStore中的id
    protected String mediaStoreId;
    // 媒体类型
    protected DataType type;
    // 是否为占位对象
    private boolean isPlaceHolder;
    // 是否选中素材。用于绑定媒体数据到view
    private boolean isSelected;
    // media类型文本内容
    protected String content;
    // 媒体大小
    protected String size;
    public DataType getType() {
        return type;
    }

    public void setType(DataType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    /**
     * Size is kept as text, so callers must parse it before comparing or adding sizes.
     */
    public String getSize() {
        return size;
    }


    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
    public void setSize(String size) {
        this.size = size;
    }
    public Calendar getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(Calendar addedDate) {
        this.addedDate = addedDate;
    }

    public Calendar getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Calendar modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Both UI flags default to false and change only through their setters.
     */
    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        isPlaceHolder = placeHolder;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ExtNameType getExtType() {
        return extType;
    }

    public void setExtType(ExtNameType extType) {
        this.extType = extType;
    }

    public String getMediaStoreId() {
        return mediaStoreId;
    }

    public void setMediaStoreId(String mediaStoreId) {
        this.mediaStoreId = mediaStoreId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public enum ExtNameType {
        MP4("mp4"),
        JPG("jpg"),
        JPEG("jpeg"),
        PNG("png"),
        BMP("bmp"),
        GIF("gif"),
        /**
         * parseValue never matches this constant's value string, so UN_KNOWN is only reachable by
         * assigning it directly.
         */
        UN_KNOWN("un_konwn");

        String value;

        ExtNameType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching is exact and case-sensitive: "jpg" gives JPG, but "JPG" or ".jpg" gives null.
         * Null, empty and unrecognised strings all return null rather than UN_KNOWN, so callers
         * must handle a null result.
         */
        public static ExtNameType parseValue(String s) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            switch (s) {
                case "mp4":
                    return MP4;
                case "jpg":
                    return JPG;
                case "jpeg":
                    return JPEG;
                case "png":
                    return PNG;
                case "bmp":
                    return BMP;
                case "gif":
                    return GIF;
                default:
                    return null;
            }
        }
    }

    /**
     * These constants carry no string value, and type stays null until setType is called.
     */
    public enum DataType {
        IMAGE,
        VIDEO,
        AUDIO
    }
}

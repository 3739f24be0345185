/*
 * Crash record entity stored by CrashInfoDao; its exposed time and content fields become JSON for
 * reporting, while _id is only the local row key.
 */
package com.zendenor.pelvoto.mcs.lib.main;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 一条本地保存、待上报的崩溃记录
 */
public class CrashInfo {

    /**
     * Null until inserted: a null key lets SQLite assign one, and CrashInfoDao then copies the new
     * row id here.
     */
    private Long _id;

    /**
     * 崩溃时间（毫秒时间戳）
     */
    @Expose
    @SerializedName("time")
    private String time;

    /**
     * 崩溃内容（异常堆栈）
     */
    @Expose
    @SerializedName("content")
    private String content;

    public CrashInfo(Long _id, String time, String content) {
        this._id = _id;
        this.time = time;
        this.content = content;
    }

    /**
     * No-argument constructor, so a record can be created before its fields are set.
     */
    public CrashInfo() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds one file waiting to upload: the request body that UploadEngin sends, plus finish, speed
 * and process fields kept alongside it. UploadManager casts mission process-list entries to this
 * type and attaches the server result to the body it carries.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.upload;

public class UploadItemInfo {

    private UploadRequest.RequestBody uploadBean;
    private boolean finish;
    private float speed;
    private float process;

    public UploadItemInfo() {
    }

    /**
     * The finish flag starts false, and speed and process start at zero.
     */
    public UploadItemInfo(UploadRequest.RequestBody uploadBean) {
        this.uploadBean = uploadBean;

    }

    public UploadRequest.RequestBody getUploadBean() {
        return uploadBean;
    }

    public void setUploadBean(UploadRequest.RequestBody uploadBean) {
        this.uploadBean = uploadBean;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getProcess() {
        return process;
    }

    public void setProcess(float process) {
        this.process = process;
    }
}

/*
 * Adds an UploadManager.Listener to a mission whose per-item records are UploadItemInfo.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.mission;

import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadItemInfo;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadManager;

import java.util.List;

 public abstract class UploadMission <T> extends Mission<T, UploadItemInfo> {

    private UploadManager.Listener listener;

    public UploadMission(List<T> missionList, UploadManager.Listener listener) {
        // The listener is assigned after super runs, so it is still null while transformList
        // builds the records.
        super(missionList);
        this.listener = listener;
    }


    public UploadManager.Listener getListener() {
        return listener;
    }

    public void setListener(UploadManager.Listener listener) {
        this.listener = listener;
    }



}

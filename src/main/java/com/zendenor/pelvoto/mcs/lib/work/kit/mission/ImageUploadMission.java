/*
 * Upload mission over request bodies that wraps each body in an UploadItemInfo through its
 * constructor, one record per body in list order; the listener and counters come from
 * UploadMission and Mission.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.mission;

import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadItemInfo;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadManager;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadRequest;

import java.util.List;

public class ImageUploadMission extends UploadMission<UploadRequest.RequestBody> {

    public ImageUploadMission(List<UploadRequest.RequestBody> missionList, UploadManager.Listener listener) {
        super(missionList, listener);
    }

    @Override
    public UploadItemInfo transformList(UploadRequest.RequestBody item) {
        return new UploadItemInfo(item);
    }
}

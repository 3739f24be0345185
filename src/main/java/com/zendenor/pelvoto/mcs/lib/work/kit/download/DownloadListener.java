/*
 * Receives download lifecycle events, each paired with a snapshot DownloadItemInfo carrying URL,
 * path and percent.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.download;

public interface DownloadListener {

    void onDownloadEvent(Event event, DownloadItemInfo info);

    public enum Event {
        ON_DOWNLOAD_BEGIN,
        ON_DOWNLOAD_ING,
        ON_DOWNLOAD_FINISH,
        ON_DOWNLOAD_FAILED,
    }
}

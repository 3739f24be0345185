/*
 * Adapts Aria's scheduler callbacks for download tasks onto DownloadManager: start, running,
 * complete and failure each go to the matching manager method with the same task, and a failure's
 * exception is dropped.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.download;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

public final class DownloadManager$$DownloadListenerProxy extends
    AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  private DownloadManager obj;

  @Override public void onTaskFail(DownloadTask downloadTask, Exception e) {
    obj.taskFailed(downloadTask);;
  }

  @Override public void onTaskRunning(DownloadTask downloadTask) {
    obj.running(downloadTask);;
  }

  @Override public void onTaskComplete(DownloadTask downloadTask) {
    obj.taskComplete(downloadTask);;
  }

  @Override public void onTaskStart(DownloadTask downloadTask) {
    obj.taskStart(downloadTask);;
  }

  /**
   * Must receive the DownloadManager before any callback fires, because obj is null until then.
   */
  @Override public void setListener(Object listener) {
    this.obj= (DownloadManager)listener;
  }
}

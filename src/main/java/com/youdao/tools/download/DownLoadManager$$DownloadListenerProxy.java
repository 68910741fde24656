/*
 * Forwards each download task event from the Aria scheduler's listener callbacks to the same-named
 * or matching method on a DownLoadManager, passing the task through unchanged. setListener has to
 * run before the first event arrives, because every callback dereferences the stored manager
 * without a null check.
 */
package com.youdao.tools.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 *订阅 {@link DownloadTask}
 */
public final class DownLoadManager$$DownloadListenerProxy extends
    AptNormalTaskListener<com.arialyy.aria.core.task.DownloadTask> {
  /**
   * Set only through setListener; shared by all nine callbacks.
   */
  private DownLoadManager downLoadManager;

  /**
   * The exception is dropped, so the manager learns only which task failed, not why.
   */
  @Override public void onTaskFail(final DownloadTask task, Exception e) {
    downLoadManager.taskFail(task);
  }

  @Override public void onTaskResume(final DownloadTask task) {
    downLoadManager.taskResume(task);
  }

  @Override public void onTaskRunning(final DownloadTask task) {
    downLoadManager.running(task);
  }

  @Override public void onTaskStop(final DownloadTask task) {
    downLoadManager.taskStop(task);
  }

  @Override public void onTaskComplete(final DownloadTask task) {
    downLoadManager.taskComplete(task);
  }

  @Override public void onTaskStart(final DownloadTask task) {
    downLoadManager.taskStart(task);
  }

  @Override public void onWait(final DownloadTask task) {
    downLoadManager.onWait(task);
  }

  @Override public void onPre(final DownloadTask task) {
    downLoadManager.onPre(task);
  }

  @Override public void onTaskCancel(final DownloadTask task) {
    downLoadManager.taskCancel(task);
  }

  /**
   * The cast is unchecked, so an argument of any other type throws ClassCastException here.
   */
  public void setListener(final Object obj) {
    downLoadManager = (DownLoadManager) obj;
  }
}

package com.tuya.sdk.panel.download;

public interface Downloader {

  /**
   * Progress and finish are the success path; onDownloadError receives either
   * ERROR_NOT_ENOUGH_SPACE or an implementation's own negative code.
   */
  interface OnDownloaderListener {
    /**
     * Not enough space to download.
     */
    int ERROR_NOT_ENOUGH_SPACE = -2;

    void onDownloadProgress(int progress);

    void onDownloadFinish(String path);

    void onDownloadError(int errorCode, String errorMsg);
  }

  /**
   * Set download listener.
   *
   * @param listener listener, callback.
   */
  void setListener(OnDownloaderListener listener);

  /**
   * Begin to download.
   *
   * @param url      url.
   * @param path     where to store.
   * @param fileSize file size is necessary to check whether there is enough space while downloading.
   */
  void download(final String url, String path, long fileSize);

  /**
   * Cancel download and set the listener null.
   */
  void cancelDownload();
}

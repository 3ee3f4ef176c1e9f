package com.tuya.sdk.panel.download;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.FileUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.panel.reactnative.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads into "<name>.download" in the target folder and renames it when the byte count equals
 * the expected size, so an interrupted run can resume from the partial file.
 */
public class OkHttpDownloader implements Downloader {
  public static final String TAG = "OkHttpDownloader";

  public final Context mContext;
  /**
   * Suffix of the temporary file while downloading.
   */
  public static final String TEMP_SUFFIX = ".download";

  /**
   * The buffer size when download apk.
   */
  public final int BUFFER_SIZE = 1024 * 8;

  /**
   * Reserve space to the system.
   */
  public final long FOR_ENOUGH_SAPCE = 2 * 1048576;

  /**
   * Status code.
   */
  public final int DOWNLOAD_NOT_STARTED = 0;
  public final int DOWNLOAD_SUCCESS = 1;

  /**
   * Some error code.
   */
  public static final int ERROR_NO_NETWORK = -3;
  public static final int ERROR_NO_SD_CARD = -4;
  public static final int ERROR_URL = -5;
  public static final int ERROR_IO = -6;
  public static final int ERROR_NETWORK = -7;
  public static final int ERROR_REQUEST = -8;

  /**
   * 1. Whether downloading is canceled.
   * 2. Whether the download has reached the end of the stream.
   */
  public volatile boolean mInterrupt;

  /**
   * 1. callback to user after downloaded.
   * 2. status code.
   */
  public OnDownloaderListener mListener;

  public OkHttpClient mOkHttpClient;
  public Call mCall;
  public Handler mDelivery;

  /**
   * To store download info.
   */
  public String mUrl;
  public String mFilePath;
  /**
   * About file.
   */
  public String mFileAbsolutePath;
  public long mFileSize;

  public OkHttpDownloader(Context context) {
    mContext = context.getApplicationContext();
    initClient();
  }

  private void initClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // All three timeouts are 10 * 1000 minutes, about a week, so a slow download is in practice
    // never cut off by OkHttp.
    builder.readTimeout(10 * 1000, TimeUnit.MINUTES);
    builder.connectTimeout(10 * 1000, TimeUnit.MINUTES);
    builder.writeTimeout(10 * 1000, TimeUnit.MINUTES);
    mOkHttpClient = builder.build();
    // Listener callbacks from the OkHttp worker thread are posted here so they run on the main
    // thread.
    mDelivery = new Handler(Looper.getMainLooper());
  }


  @Override
  public void setListener(OnDownloaderListener listener) {
    mListener = listener;
  }

  @Override
  public void download(final String url, String path, long fileSize) {
    mInterrupt = false;
    this.mUrl = url;
    this.mFilePath = path;
    this.mFileSize = fileSize;
    // Check network and free space.
    if (!checkDownloadEnvironment()) {
      return;
    }
    startDownload();
  }


  /**
   * Step one: Retrieve the url path.
   */
  private void startDownload() {
    URL myUrl = null;
    try {
      myUrl = new URL(mUrl);
    } catch (MalformedURLException e) {
      e.printStackTrace();
      downloadError(null, ERROR_URL);
      return;
    }

    // "~~/~~.apk.download" {@link TEMP_SUFFIX}
    final String fileName = new File(myUrl.getFile()).getName();
    final File apkfile = new File(mFilePath, fileName);
    final File tempFile = new File(mFilePath, fileName + TEMP_SUFFIX);

    mFileAbsolutePath = apkfile.getAbsolutePath();

    Map<String, String> headers = TuyaSmartNetWork.getRequestHeaders();
    Request.Builder builder = new Request.Builder()
            .url(myUrl).tag(myUrl);
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      builder.addHeader(entry.getKey(), entry.getValue());
    }
    Request request = builder.build();

    // mTempFileHasReadSize is the resume offset; it stays 0 when no temp file exists.
    long mTempFileHasReadSize = 0;
    long httpReadSize = 0;
    if (tempFile.exists()) {
      mTempFileHasReadSize = tempFile.length();
      httpReadSize = mTempFileHasReadSize;
      // A temp file larger than expected cannot be a prefix of this file, so it is dropped and the
      // download starts over.
      if (httpReadSize > mFileSize) {
        tempFile.delete();
        mTempFileHasReadSize = 0;
      } else {
        // Only a shorter temp file gets a Range header; with "bytes=N-" the server should send
        // just the rest, e.g. 300000 of 1000000 bytes gives "bytes=300000-".
        if (httpReadSize < mFileSize) {
          // Resume from the bytes already in the temp file.
          request = request.newBuilder().url(myUrl).tag(myUrl).addHeader("Range", "bytes=" + httpReadSize + "-").build();
        }
      }
    }

    // When the temp file already holds exactly fileSize bytes no request is made and the file is
    // just renamed.
    if (mTempFileHasReadSize != mFileSize) {
      // Only one call runs at a time; a previous one is cancelled first.
      cancelCall();
      mCall = mOkHttpClient.newCall(request);
      mCall.enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          L.e("TAG", e.toString());
          postDownloadError(null, ERROR_REQUEST);
        }

        @Override
        public void onResponse(Call call, final Response response) {
          if (!response.isSuccessful()) {
            response.body().close();
            postDownloadError(response, ERROR_NETWORK);
            return;
          }
          if (response.code() != 206) {
            // The whole file is being sent, so any partial bytes are discarded first.
            tempFile.delete();
          }
          InputStream is = response.body().byteStream();
          RandomAccessFile dfd;
          try {
            dfd = new RandomAccessFile(tempFile, "rw");
          } catch (FileNotFoundException e) {
            e.printStackTrace();
            response.body().close();
            postDownloadError(response, ERROR_IO);
            return;
          }
          // copy appends at the end of the temp file, which matches the Range offset only if the
          // server honours the header.
          final int errorCode = copy(is, dfd);
          if (errorCode != DOWNLOAD_SUCCESS) {
            // Failed. Remove the temp file successfully or not.
            FileUtil.deleteFileSafely(tempFile);

            postDownloadError(response, errorCode);

          } else {
            // Success.
            // Rename ".download" to the final file name.
            tempFile.renameTo(apkfile);
            if (apkfile.exists() && mFileSize == apkfile.length()) {
              // Download success.
              mDelivery.post(new Runnable() {
                @Override
                public void run() {
                  downloadSuccess();
                }
              });
            } else {
              // Failed, delete the temp file again.
              FileUtil.deleteFileSafely(tempFile);
              postDownloadError(response, ERROR_IO);
            }
          }
        }
      });
    } else {
      // This branch runs on the caller's thread.
      tempFile.renameTo(apkfile);
      if (apkfile.exists() && mFileSize == apkfile.length()) {
        // Download success.
        downloadSuccess();
      } else {
        FileUtil.deleteFileSafely(tempFile);
        downloadError(null, ERROR_IO);
      }
    }
  }

  // The download process normally completes successfully and calls back.
  private void downloadSuccess() {
    if (mListener != null) {
      mListener.onDownloadFinish(mFileAbsolutePath);
    }
  }

  // Reports the error on the delivery thread, as the call's callbacks run on a worker thread.
  private void postDownloadError(final Response response, final int errorCode) {
    mDelivery.post(new Runnable() {
      @Override
      public void run() {
        downloadError(response, errorCode);
      }
    });
  }

  private void downloadError(Response response, int errorCode) {
    // DOWNLOAD_NOT_STARTED and DOWNLOAD_SUCCESS share this path so a status from copy can be
    // passed straight in.
    if (errorCode == DOWNLOAD_NOT_STARTED) {
      return;
    }
    if (errorCode == DOWNLOAD_SUCCESS) {
      if (mListener != null) {
        mListener.onDownloadFinish(mFileAbsolutePath);
      }
      return;
    }
    if (mListener == null) {
      return;
    }
    // The message ends with the numeric code and, where a response exists, the HTTP status, e.g.
    // "-6 404"; codes not listed are not reported.
    switch (errorCode) {
      case ERROR_REQUEST:
        mListener.onDownloadError(ERROR_REQUEST, mContext.getString(R.string.ty_network_error) + "-8");
        break;
      case ERROR_NETWORK:
        mListener.onDownloadError(ERROR_NETWORK, mContext.getString(R.string.ty_network_error) + "-7" + getHeadInfoForCDN(response));
        break;
      case ERROR_IO:
        mListener.onDownloadError(ERROR_IO, mContext.getString(R.string.ty_network_error) + "-6" + getHeadInfoForCDN(response));
        break;
      case ERROR_URL:
        mListener.onDownloadError(ERROR_URL, mContext.getString(R.string.ty_network_error) + "-5" + getHeadInfoForCDN(response));
        break;

    }
  }

  /**
   * Gives " --" when no response was received, otherwise a space and the HTTP status code.
   */
  private String getHeadInfoForCDN(Response response) {
    if (response == null) {
      return " --";
    }

    return " " + response.code();
  }

  /**
   * Check the network and the storage is available.
   *
   * @return true or false.
   */
  private boolean checkDownloadEnvironment() {
    // 1. whether network is available.
    if (!NetworkUtil.isNetworkAvailable(mContext)) {
      if (mListener != null) {
        mListener.onDownloadError(ERROR_NO_NETWORK, mContext.getString(R.string.ty_network_error));
      }
      return false;
    }

    // The target folder is created here so StatFs has an existing path to measure.
    File tmpFileDir = new File(mFilePath);
    if (!tmpFileDir.exists()) {
      tmpFileDir.mkdirs();
    }

    // 2. whether there is enough space reserved to download file.
    StatFs fs = null;
    try {
      fs = new StatFs(tmpFileDir.getAbsolutePath());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // If StatFs fails, the free space stays 0 and the check below reports not enough space.
    long totalSpace = 0;
    if (fs != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        totalSpace = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
      } else {
        // The cast keeps blocks times block size in long arithmetic; an int product could overflow
        // above 2 GB.
        totalSpace = fs.getAvailableBlocks() * (long) fs.getBlockSize();
      }
    }

    L.d("totalSpace", String.valueOf(totalSpace));
    L.d("totalSpace", String.valueOf(mFileSize));
    // fileSize plus 2 MB must be free, e.g. a 10 MB file needs at least 12 MB available.
    if (totalSpace < (mFileSize + FOR_ENOUGH_SAPCE)) {
      if (mListener != null) {
        mListener.onDownloadError(OnDownloaderListener.ERROR_NOT_ENOUGH_SPACE, "local_space_no_enough");
      }
      return false;
    }

    return true;
  }

  /**
   * @param is  inputstream.
   * @param dfd out random access file.
   * @return status code.
   */
  private int copy(InputStream is, RandomAccessFile dfd) {
    if (is == null || dfd == null) {
      return ERROR_IO;
    }
    final byte[] buff = new byte[BUFFER_SIZE];
    int count = 0;
    BufferedInputStream bis = new BufferedInputStream(is, BUFFER_SIZE);
    FileChannel fout = null;
    try {
      try {
        fout = dfd.getChannel();
        // Writing begins after the bytes already in the temp file, continuing a resumed download.
        fout.position(dfd.length());
      } catch (IOException e) {
        e.printStackTrace();
        return ERROR_IO;
      }

      // mInterrupt: whether user cancel the download before. Global flag.
      while (!mInterrupt) {
        try {
          // count: the number of bytes actually read.
          count = bis.read(buff, 0, BUFFER_SIZE);
          if (count == -1) {
            // End of stream also sets mInterrupt; download() clears it before the next run.
            mInterrupt = true;
            break;
          }
        } catch (IOException e) {
          e.printStackTrace();
          return ERROR_NETWORK;
        }
        long writtenSize;
        try {
          fout.write(ByteBuffer.wrap(buff, 0, count));
          writtenSize = fout.size();
        } catch (IOException e) {
          e.printStackTrace();
          return ERROR_IO;
        }
        // Progress is the whole file so far as a percent of fileSize, computed in long before the
        // cast; this runs on the worker thread, so mListener is read once and checked for null.
        OnDownloaderListener listener = mListener;
        if (listener != null) {
          listener.onDownloadProgress((int) (writtenSize * 100L / mFileSize));
        }
      }

      try {
        // download success.
        if (mFileSize != dfd.length()) {
          L.d(TAG, "mFileSize: " + mFileSize);
          return ERROR_NETWORK;
        }
         L.d(TAG, "mFileSize: success " + mFileSize);
      } catch (IOException e) {
        e.printStackTrace();
        return ERROR_NETWORK;
      }
    } finally {
      // Each resource is closed in its own try so one failing close does not skip the rest.
      try {
        dfd.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      try {
        bis.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (fout != null) {
        try {
          fout.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return DOWNLOAD_SUCCESS;
  }

  @Override
  public void cancelDownload() {
    // The flag is set even when no download was started; the next download() clears it.
    mInterrupt = true;
    if (!TextUtils.isEmpty(mUrl)) {
      cancelCall();
      mListener = null;
      // Pending posted callbacks are dropped so nothing reaches the old listener after a cancel.
      mDelivery.removeCallbacksAndMessages(null);
    }
  }

  private void cancelCall() {
    if (mCall != null && !mCall.isCanceled()) {
      mCall.cancel();
    }
  }
}

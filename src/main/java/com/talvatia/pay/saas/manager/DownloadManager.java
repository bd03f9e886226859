/*
 * Downloads files one at a time on a single background thread and reports start, progress and end
 * to one shared listener on the main thread. addDownloadBean builds a bean that saves into dirPath
 * as downloadId plus .jpg, and addDownload queues it. download then streams the response body into
 * a .tmp file beside the target and replaces the target only after the whole body is written. The
 * listener is a single field, so setting a new one redirects callbacks for downloads that are
 * already queued.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片等文件下载，按加入顺序逐个下载，结果在主线程回调
 */
public class DownloadManager {

    private static DownloadManager instance;

    /**
     * A single-thread executor runs downloads in the order they were added and never runs two at
     * once.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private OnDownloadListener onDownloadListener;
    private Context context;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept rather than the one passed in, so the singleton holds no
        // activity.
        this.context = context.getApplicationContext();
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * 下载到 dirPath，文件名为 downloadId.jpg
     */
    public void addDownloadBean(String url, String downloadId, String dirPath) {
        DownloadBean bean = new DownloadBean();
        bean.setUrl(url);
        bean.setDownloadId(downloadId);
        bean.setFileName(downloadId + ".jpg");
        bean.setDirPath(dirPath);
        addDownload(bean);
    }

    public void addDownload(final DownloadBean bean) {
        // A null bean or an empty URL is dropped without any callback.
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                download(bean);
            }
        });
    }

    private void download(final DownloadBean bean) {
        // Start is reported before any directory or network work.
        notifyStart(bean);
        File dir = new File(bean.getDirPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(bean.getSavePath());
        // Writing to a .tmp sibling leaves any existing file in place until the new body has been
        // fully written.
        File tmpFile = new File(bean.getSavePath() + ".tmp");
        try {
            Response response = client.newCall(new Request.Builder().url(bean.getUrl()).build()).execute();
            // A failed HTTP status or a missing body closes the response and ends with the status
            // code in the message; no temp file is opened in that case.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                notifyEnd(bean, false, "下载失败：" + response.code());
                return;
            }
            // OkHttp reports -1 when the length is unknown, and that value is passed through as
            // the total.
            long total = response.body().contentLength();
            long sum = 0;
            byte[] buf = new byte[2048];
            int len;
            // try-with-resources closes the body stream and the file even when a read or write
            // throws.
            try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(tmpFile)) {
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // A progress callback is posted after every read of up to 2048 bytes. Example:
                    // a 10,000-byte body yields at least five progress calls, the last with sum
                    // 10,000.
                    notifyProgress(bean, sum, total);
                }
                fos.flush();
            }
            // 下载完成后替换旧文件
            if (file.exists()) {
                file.delete();
            }
            tmpFile.renameTo(file);
            notifyEnd(bean, true, "下载成功");
        } catch (Exception e) {
            // A failure in the request or the copy deletes the partial temp file and reports the
            // exception message as the end message.
            XLog.e("下载失败：" + bean.getUrl() + " " + e.getMessage());
            tmpFile.delete();
            notifyEnd(bean, false, e.getMessage());
        }
    }

    private void notifyStart(final DownloadBean bean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each notifier reads the listener when the post runs on the main thread, so a
                // listener cleared in between receives nothing.
                if (onDownloadListener != null) onDownloadListener.onDownloadStart(bean);
            }
        });
    }

    private void notifyProgress(final DownloadBean bean, final long bytesCount, final long totalCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) onDownloadListener.onDownloadProgress(bean, bytesCount, totalCount);
            }
        });
    }

    private void notifyEnd(final DownloadBean bean, final boolean success, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) onDownloadListener.onDownloadEnd(bean, success, msg);
            }
        });
    }

    /**
     * Describes one download; the target file is derived from dirPath and fileName.
     */
    public static class DownloadBean {
        private String downloadId;
        private String url;
        private String dirPath;
        private String fileName;

        public String getDownloadId() {
            return downloadId;
        }

        public void setDownloadId(String downloadId) {
            this.downloadId = downloadId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDirPath() {
            return dirPath;
        }

        public void setDirPath(String dirPath) {
            this.dirPath = dirPath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getSavePath() {
            // Joins with the platform separator. Example: dirPath img and fileName a1.jpg give
            // img/a1.jpg on Android.
            return dirPath + File.separator + fileName;
        }
    }
}

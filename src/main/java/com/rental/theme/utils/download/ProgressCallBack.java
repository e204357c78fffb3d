/*
 * Callback for a file download. The manager calls onStart, then saveFile to stream the body into
 * destFileDir/destFileName, then onSuccess and onCompleted, or onError instead. Subclasses
 * implement the reporting methods, and saveFile does the writing.
 */
package com.rental.theme.utils.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载回调：把返回体写入 destFileDir/destFileName，并报告进度与结果。
 */
public abstract class ProgressCallBack<T> {

    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart() {
    }

    public abstract void onCompleted();

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);

    public abstract void progress(long progress, long total);

    /**
     * 保存文件；写入过程在调用线程上报告进度
     */
    public File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length, so the total passed to progress may
        // be -1.
        long total = body.contentLength();
        long sum = 0;
        // Bytes are copied 2048 at a time, and progress gets the running sum after every chunk.
        byte[] buf = new byte[2048];
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                progress(sum, total);
            }
            fos.flush();
        } finally {
            // Both streams are closed even when a read or write throws, and the exception still
            // reaches the caller.
            fos.close();
            is.close();
        }
        return file;
    }
}

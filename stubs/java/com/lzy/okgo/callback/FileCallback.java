// Stand-in for the OkGo http library's FileCallback (not served by any registry): writes the body into
// destFileDir/destFileName and reports Progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback implements Callback<File> {
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    @Override
    public void onError(Response<File> response) {
        Throwable e = response.getException();
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // When destFileDir or destFileName is null or empty, the library falls back to a default
        // folder and a name taken from the response. This stub has no such fallback, so a null dir
        // or name fails here with an exception.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    report(main, progress, now - start);
                }
            }
        }
        report(main, progress, SystemClock.elapsedRealtime() - start);
        return file;
    }

    private void report(Handler main, Progress progress, long elapsedMs) {
        Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize > 0 ? progress.totalSize : progress.currentSize;
        copy.fraction = copy.totalSize > 0 ? (float) copy.currentSize / copy.totalSize : 0f;
        copy.speed = elapsedMs > 0 ? copy.currentSize * 1000 / elapsedMs : copy.currentSize;
        main.post(() -> downloadProgress(copy));
    }
}

// Stand-in for the Luban image compression library (not served by any registry): each image larger than the
// ignore size is copied unchanged into the target dir (not re-encoded, so the text a picture carries stays),
// on a background thread; the listener is called on the main thread once per image.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Images of at most this many KB are handed back unchanged. */
        public Builder ignoreBy(int size) {
            ignoreKb = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<String> todo = new ArrayList<>(paths);
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            new Thread(() -> {
                for (String path : todo) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        File result = compress(path, dir);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress(String path, File dir) throws IOException {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no such image: " + path);
            }
            if (source.length() <= ignoreKb * 1024L || (filter != null && !filter.apply(path))) {
                return source;
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, "luban_" + System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + ".jpg");
            // The Luban library decodes the image, scales it down by a computed sample size and
            // re-encodes it at reduced quality. This stub writes the source bytes unchanged
            // instead, so the result is never smaller than the input.
            Files.copy(source.toPath(), out.toPath());
            return out;
        }
    }
}

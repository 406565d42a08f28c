// Stand-in for the android_pdf viewer library's PDFView (not served by any registry): loads a PDF file (downloading
// it first for fileFromLocalStorage), reports its page count, shows one page at a time rendered with PdfRenderer
// and turns pages on a horizontal fling.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * There is no zoom or continuous scrolling, unlike the library. One renderer and one page bitmap
 * are replaced on each load, and every page turn goes through showPage, which ignores pages
 * already shown and pages out of range.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final GestureDetector gestures;
    private boolean swipeEnabled = true;
    private PdfRenderer renderer;
    private Bitmap pageBitmap;
    private int pageCount;
    private int currentPage;
    private OnPageChangeListener onPageChangeListener;
    private OnDrawListener onDrawListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                showPage(currentPage + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void enableSwipe(boolean enableSwipe) {
        swipeEnabled = enableSwipe;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Downloads url into getExternalFilesDir("pdf")/fileName on a background thread, then loads that file. */
    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener, OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, String url, String fileName) {
        File file = new File(getContext().getExternalFilesDir("pdf"), fileName);
        new Thread(() -> {
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                try (InputStream in = new URL(url).openStream(); BufferedSink out = Okio.buffer(Okio.sink(file))) {
                    out.writeAll(Okio.source(in));
                }
                main.post(() -> fromFile(file).onPageChange(onPageChangeListener).onLoad(onLoadCompleteListener)
                        .onDraw(onDrawListener).load());
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "download failed: " + url, e);
            }
        }, "pdf-download").start();
    }

    private void load(File file, int defaultPage, OnPageChangeListener pageListener, OnLoadCompleteListener loadListener,
                      OnDrawListener drawListener) {
        new Thread(() -> {
            PdfRenderer opened = null;
            int count = 0;
            try {
                opened = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                count = opened.getPageCount();
            } catch (Throwable e) {
                Log.i(TAG, "no PdfRenderer: " + e);
            }
            // The library renders with its own engine. The page count here comes from matching
            // page objects in the file's text, so such a document gets page callbacks but shows no
            // image.
            if (count <= 0) {
                // No working PDF renderer here (e.g. on the JVM): count the page objects instead and draw nothing.
                if (opened != null) {
                    opened.close();
                    opened = null;
                }
                count = countPages(file);
            }
            PdfRenderer loaded = opened;
            int pages = count;
            main.post(() -> {
                closeRenderer();
                renderer = loaded;
                pageCount = pages;
                onPageChangeListener = pageListener;
                onDrawListener = drawListener;
                if (pages <= 0) {
                    Log.w(TAG, "not a readable PDF: " + file);
                    return;
                }
                if (loadListener != null) {
                    loadListener.loadComplete(pages);
                }
                // Setting -1 keeps showPage from skipping page 0 after a reload, since it ignores
                // the page already shown.
                currentPage = -1;
                showPage(Math.min(Math.max(defaultPage, 0), pages - 1));
            });
        }, "pdf-load").start();
    }

    private static int countPages(File file) {
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            String text = in.readString(StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) {
                return 0;
            }
            int count = 0;
            Matcher m = PAGE_OBJECT.matcher(text);
            while (m.find()) {
                count++;
            }
            return count;
        } catch (IOException e) {
            return 0;
        }
    }

    private void showPage(int page) {
        if (page < 0 || page >= pageCount || page == currentPage) {
            return;
        }
        currentPage = page;
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        if (renderer != null) {
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                // The whole page is drawn into one bitmap at least as wide as the view, keeping
                // the page's proportions. For example, a 1080-pixel-wide view and a 612x792 page
                // give 1080x1398.
                int width = Math.max(getWidth(), p.getWidth());
                int height = Math.round(width * (float) p.getHeight() / p.getWidth());
                pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                pageBitmap.eraseColor(Color.WHITE);
                p.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page + 1, pageCount);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        float pageWidth = getWidth();
        float pageHeight = getHeight();
        if (pageBitmap != null) {
            pageHeight = pageWidth * pageBitmap.getHeight() / pageBitmap.getWidth();
            canvas.drawBitmap(pageBitmap, null, new Rect(0, 0, getWidth(), Math.round(pageHeight)), null);
        }
        if (onDrawListener != null) {
            onDrawListener.onLayerDrawn(canvas, pageWidth, pageHeight, currentPage);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        closeRenderer();
        super.onDetachedFromWindow();
    }

    private void closeRenderer() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnDrawListener onDrawListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** 0-based; clamped to the document's pages. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            this.onDrawListener = listener;
            return this;
        }

        /** The stand-in draws no page overview. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        /** Pages always turn horizontally in the stand-in. */
        public Configurator swipeVertical(boolean swipeVertical) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            PDFView.this.swipeEnabled = enableSwipe;
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, onPageChangeListener, onLoadCompleteListener, onDrawListener);
        }
    }
}

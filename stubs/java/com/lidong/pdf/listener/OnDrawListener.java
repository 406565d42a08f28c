// Stand-in for the android_pdf viewer library's draw listener (not served by any registry).
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    /** displayedPage is 0-based. */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}

// Stand-in for the android_pdf viewer library's page change listener (not served by any registry).
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    /** page is 1-based. */
    void onPageChanged(int page, int pageCount);
}

// Stand-in for the android_pdf viewer library's load complete listener (not served by any registry).
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}

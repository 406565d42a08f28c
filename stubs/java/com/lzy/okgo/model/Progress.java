// Stand-in for the OkGo http library's download Progress (not served by any registry).
package com.lzy.okgo.model;

public class Progress {
    /** Bytes expected; -1 while unknown. */
    public long totalSize;
    /** Bytes written so far. */
    public long currentSize;
    /** currentSize / totalSize, 0 to 1. */
    public float fraction;
    /** Average bytes per second since the download started. */
    public long speed;
}

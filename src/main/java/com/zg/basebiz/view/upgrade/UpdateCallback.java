package com.zg.basebiz.view.upgrade;

/**
 * 回调进度定义
 */
public interface UpdateCallback {
    /**网络错误*/
    int ERROR_CONNECT=10;
    /**连接超时*/
    int ERROR_OUTTIME=11;
    /**写数据错误*/
    int ERROR_IO=12;
    /**其他错误*/
    int ERROR_OTHER=13;

    UpdateCallback DEFAULT = new UpdateCallback() {
        @Override
        public void start(int i) {

        }
        @Override
        public void refresh(int progress) {

        }
        @Override
        public void error(int i) {

        }
        @Override
        public void over() {

        }
    };

    /**
     * 进度回调开始
     */
    void start(int i);
    /**
     * 进度回调结束
     */
    void over();

    /**
     * 进度回调刷新进度
     */
    void refresh(int progress);

    /**
     * 进度回调错误i
     *
     * @see #ERROR_CONNECT
     * @see #ERROR_OUTTIME
     * @see #ERROR_IO
     * @see #ERROR_OTHER
     */
    void error(int i);

}

package com.zg.basebiz.event;

/**
 * Holds one flag for whether a button is shown; the constructor always replaces the field's
 * default of true with its argument.
 */
public class EventImageClickCallBack {
    private boolean isShowButton=true;

    public EventImageClickCallBack(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }

    public boolean isShowButton() {
        return isShowButton;
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
    }
}

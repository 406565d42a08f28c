// Stand-in for the XPopup library (not served by any registry): the builder shows a custom popup next to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private View atView;
        private boolean destroyOnDismiss;
        private int offsetX;
        private int offsetY;

        public Builder(Context context) {
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** The stand-in draws no dimmed background. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder offsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(atView, offsetX, offsetY, destroyOnDismiss);
            return popupView;
        }
    }
}

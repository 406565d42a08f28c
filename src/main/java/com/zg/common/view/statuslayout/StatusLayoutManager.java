/*
 * Swaps one slot in the content view's parent between the content and a loading, empty or error
 * view, keeping the slot's index and layout params. Each show call builds a fresh view and hands
 * it to replaceWith: a progress spinner, or a centred grey message whose tap goes to the listener.
 * replaceWith records which view is now shown, and showSuccessLayout puts the content back.
 * Nothing changes while the view shown has no parent.
 */
package com.zg.common.view.statuslayout;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Puts a loading, empty or error view in the place of a content view, and the content back.
 */
public class StatusLayoutManager {

    private final View contentView;
    private final String emptyText;
    private final DefaultOnStatusChildClickListener listener;
    private String errorText = "加载失败，点击重试";
    /**
     * The view now sitting in the parent's slot. It starts as the content view, and each swap
     * replaces whatever it points to.
     */
    private View shown;

    private StatusLayoutManager(Builder builder) {
        contentView = builder.contentView;
        emptyText = builder.emptyText;
        listener = builder.listener;
        shown = contentView;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    public void showLoadingLayout() {
        replaceWith(new ProgressBar(contentView.getContext()));
    }

    public void showEmptyLayout() {
        replaceWith(message(emptyText, v -> {
            if (listener != null) {
                listener.onEmptyChildClick(v);
            }
        }));
    }

    public void showErrorLayout() {
        replaceWith(message(errorText, v -> {
            if (listener != null) {
                listener.onErrorChildClick(v);
            }
        }));
    }

    public void showSuccessLayout() {
        replaceWith(contentView);
    }

    private TextView message(String text, View.OnClickListener click) {
        TextView view = new TextView(contentView.getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#666666"));
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(click);
        return view;
    }

    /**
     * Reads the index and layout params of the view shown, so the new view lands in the same place
     * with the same size; a content view at index 2 leaves its error view at index 2. Calling it
     * with the view already shown, such as showSuccessLayout twice, does nothing.
     */
    private void replaceWith(View view) {
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent == null || view == shown) {
            return;
        }
        int index = parent.indexOfChild(shown);
        ViewGroup.LayoutParams params = shown.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        shown = view;
    }

    public static class Builder {
        private final View contentView;
        private String emptyText = "暂无数据";
        private DefaultOnStatusChildClickListener listener;

        public Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setDefaultEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Builder setOnStatusChildClickListener(DefaultOnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}

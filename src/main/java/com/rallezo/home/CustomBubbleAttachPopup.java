/*
 * A bubble popup attached to an anchor view that offers two sort choices, TON and DATE. The
 * constructor receives the active type and a callback. onCreate styles the bubble, wires each
 * button to close the popup and report its type, and colors the active choice differently from the
 * other.
 */
package com.rallezo.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.rallezo.R;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.Tools;

/**
 * Description: 自定义一个附着类弹窗
 */
@SuppressLint("ViewConstructor")
public class CustomBubbleAttachPopup extends BubbleAttachPopupView {
    private final SortType curSortType;
    /**
     * May be null, in which case a tap only closes the popup.
     */
    private final SortClickCallback callback;

    // 1.构造方法必须为这个
    public CustomBubbleAttachPopup(@NonNull Context context, SortType sortType, SortClickCallback callback) {
        super(context);
        this.curSortType = sortType;
        this.callback = callback;
    }

    // 2.指定自定义布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    // 3.执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();

        // 设置气泡颜色
        setBubbleBgColor(Color.WHITE);
        // 设置箭头宽度和高度
        setArrowWidth(Tools.dp2px(5));
        setArrowHeight(Tools.dp2px(6));
        // 设置箭头圆角半径
        setArrowRadius( Tools.dp2px(3));

        TextView sortByTon = findViewById(R.id.btn_sort_by_ton);
        TextView sortByDate = findViewById(R.id.btn_sort_by_date);
        // A tap reports its type even when it equals the current one.
        sortByTon.setOnClickListener(view -> {
            dismiss();
            if (this.callback != null) {
                this.callback.onSortClick(SortType.TON);
            }
        });
        sortByDate.setOnClickListener(view -> {
            dismiss();
            if (this.callback != null) {
                this.callback.onSortClick(SortType.DATE);
            }
        });

        // Only a null sort type reaches the last branch, which leaves both buttons in the plain
        // color.
        if (curSortType == SortType.TON) {
            // 选中按吨排序
            sortByTon.setTextColor(ResourceUtils.getColor(R.color.blue_grab_btn));
            sortByDate.setTextColor(ResourceUtils.getColor(R.color.tc6));
        } else if (curSortType == SortType.DATE) {
            // 选中按发布排序
            sortByTon.setTextColor(ResourceUtils.getColor(R.color.tc6));
            sortByDate.setTextColor(ResourceUtils.getColor(R.color.blue_grab_btn));
        } else {
            // 都不选
            sortByTon.setTextColor(ResourceUtils.getColor(R.color.tc6));
            sortByDate.setTextColor(ResourceUtils.getColor(R.color.tc6));
        }
    }

    /**
     * 排序方式
     */
    public enum SortType {
        TON,
        DATE,
    }

    /**
     * Receives TON or DATE from whichever button was tapped.
     */
    public interface SortClickCallback {
        void onSortClick(SortType sortType);
    }
}

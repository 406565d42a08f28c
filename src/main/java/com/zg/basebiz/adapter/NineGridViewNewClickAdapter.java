/*
 * Opens an image gallery screen, through the router, when an image in a nine-grid view is tapped.
 * Before leaving, it collects every big-image URL and writes each image's on-screen size and
 * position into its ImageInfo. The Y value is measured from below the status bar, whose height is
 * read once at construction.
 */
package com.zg.basebiz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.zg.router.utils.ElririxRoute;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridViewNewClickAdapter extends NineGridViewAdapter {
    /**
     * Holds -1 if the lookup failed; image Y values then move down by one pixel instead of up.
     */
    private int statusHeight;

    public NineGridViewNewClickAdapter(Context mContext, List<ImageInfo> imageInfo) {
        super(mContext, imageInfo);
        statusHeight = getStatusHeight(mContext);
    }

    /**
     * 图片点击事件，打开图片浏览器
     * @param context   上下文
     * @param nineGridView 九宫格控件
     * @param index        当前点击图片的的索引
     * @param imageInfos   图片地址数据集合
     */
    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imageInfos.size(); i++) {
            ImageInfo imageInfo = imageInfos.get(i);
            list.add(imageInfo.getBigImageUrl());
            View imageView;
            // Images beyond the grid's visible maximum share the last cell's bounds: with a
            // maximum of 9, image 11 gets the bounds of child 8.
            if (i < nineGridView.getMaxSize()) {
                imageView = nineGridView.getChildAt(i);
            } else {
                imageView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }
            imageInfo.imageViewWidth = imageView.getWidth();
            imageInfo.imageViewHeight = imageView.getHeight();
            int[] points = new int[2];
            imageView.getLocationInWindow(points);
            imageInfo.imageViewX = points[0];
            // The window-based Y has the status bar height taken off it.
            imageInfo.imageViewY = points[1] - statusHeight;
        }
        ElririxRoute<Object> route = new ElririxRoute(null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("imgType", "19");
        params.put("certificateType", "19");
        // index must be less than imageInfos.size(). The clicked image's URL and its index go as
        // strings, and the full URL list is passed with them.
        params.put("imgPath", list.get(index));
        params.put("position", index + "");
        // context must be an Activity, or the cast throws ClassCastException.
        route.startActivity((Activity)context, "/common/ImageGalleryActivity", params, list);
    }
    public int getStatusHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reflection reads the platform's internal resource id for the status bar height, and
            // getDimensionPixelSize turns it into pixels; any exception along the way returns -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int temp = Integer.parseInt(field.get(obj).toString());
            statusHeight = context.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = -1;
        }
        return statusHeight;
    }
}

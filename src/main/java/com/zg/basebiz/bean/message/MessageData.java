package com.zg.basebiz.bean.message;

import android.view.View;

import com.zg.common.util.DateUtil;
import com.zg.common.util.StringUtils;
import com.zg.router.utils.SimpleRoute;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageData {
    // "msgContent": "202210202231269588系统测试消息发送发布时间",
    // 消息标题
    public String msgTitle;
    // 消息类型titleStatusColor: 3
    // 标题颜色 1正常 2警报 3紧急
    public String msgType;
    // "msgId": 408,
    // 消息Id
    public int msgId;
    // "userMsgId": "202210202975641849",
    // 用户消息Id
    public String userMsgId;
    // "createdTime": 1666277507,
    // 创建时间
    public Long createdTime;
    // "createdTimeStr": "2022-10-20 22:31:47",
    // 创建时间的String
    public String createdTimeStr;
    // "readTime": null,
    // 已读时间
    public Long readTime;
    // "readTimeStr": null,
    // 已读时间的String
    public String readTimeStr;
    // "subTitle": "系统测试消息发送发布时间",
    // 副标题
    public String subTitle;
    // "msgDetailUrl": null，
    // 消息详情
    public String msgDetailUrl;

    // 事件
    public void msgClick(View view) {
        // A blank or missing URL means there is no detail page, so the click does nothing.
        if (StringUtils.isBlankStrict(msgDetailUrl)) {
            return;
        }

        SimpleRoute.go2WebActivity(view.getContext(), msgDetailUrl);
    }

    // 未读标签
    public boolean showRedTag() {
        // A message counts as unread while readTimeStr is blank; readTime is not checked.
        return StringUtils.isBlankStrict(readTimeStr);
    }

    // 返回 13:58:06 或者 2022-10-20 13:59:33
    public String getMsgData() {
        // Only today's messages show the time alone; any other day shows createdTimeStr unchanged.
        if (isToday()) {
            // HH:mm:ss
            try {
                // A null createdTime fails on unboxing, which is caught below and falls back to
                // createdTimeStr.
                Date date = new Date(createdTime);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                return simpleDateFormat.format(date);
            } catch (Exception e) {
                return createdTimeStr;
            }
        }
        return createdTimeStr;
    }

    public boolean isToday() {
        // 传入的时间
        try {
            // Today is decided from createdTimeStr, not createdTime. A null or unparsable string
            // returns false.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = simpleDateFormat.parse(createdTimeStr);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentData = sf.format(date);
            // Compares the date part only, using the device's default time zone.
            return DateUtil.getCurrentDateFormat("yyyy-MM-dd").equalsIgnoreCase(currentData);
        } catch (Exception e) {
            return false;
        }
    }
}

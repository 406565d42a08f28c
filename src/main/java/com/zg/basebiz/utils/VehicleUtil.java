/*
 * Offers static helpers with no shared state: a table that turns vehicle and vessel type codes
 * into display names, and conversion between a list of image paths and one comma-separated string.
 * getImageListString and getImageStringToList undo each other as long as no path is empty or
 * contains a comma.
 */
package com.zg.basebiz.utils;

import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;

import java.util.ArrayList;

public class VehicleUtil {

    /**
     * 根据车辆种类编码获取车辆种类名称，未匹配时返回空字符串
     * <p>
     * H11  ——重型. 栏板货车
     * <p>
     * H12 ——重型.  厢式货车
     * <p>
     * H13  ——重型. 封闭货车
     * <p>
     * H14 ——重型.  罐式货车
     * <p>
     * H15  ——重型.  平板货车
     * <p>
     * H16  ——重型.  集装厢车
     * <p>
     * H17  ——重型.  自卸货车
     * <p>
     * H18  ——重型.  特殊结构货车
     * <p>
     * H19 ——重型.  仓栅式货车
     */
    public static String getVehicleTypeName(String typeId) {
        // The table is rebuilt on every call and searched in order, so the first entry with an
        // equal code wins; a code with no entry returns "". Example: "B1A" gives 重型专项作业半挂车.
        ArrayList<TypeItemBean> typeList = null;
        String result = "";
        typeList = new ArrayList<>();
        typeList.add(new TypeItemBean("重型栏板货车", "H11"));
        typeList.add(new TypeItemBean("重型厢式货车", "H12"));
        typeList.add(new TypeItemBean("重型封闭货车", "H13"));
        typeList.add(new TypeItemBean("重型罐式货车", "H14"));
        typeList.add(new TypeItemBean("重型平板货车", "H15"));
        typeList.add(new TypeItemBean("重型集装厢车", "H16"));
        typeList.add(new TypeItemBean("重型自卸货车", "H17"));
        typeList.add(new TypeItemBean("重型特殊结构货车", "H18"));
        typeList.add(new TypeItemBean("重型仓栅式货车", "H19"));
        typeList.add(new TypeItemBean("重型半挂牵引车", "Q11"));
        typeList.add(new TypeItemBean("重型全挂牵引车", "Q12"));
        typeList.add(new TypeItemBean("重型栏板半挂车", "B11"));
        typeList.add(new TypeItemBean("重型厢式半挂车", "B12"));
        typeList.add(new TypeItemBean("重型罐式半挂车", "B13"));
        typeList.add(new TypeItemBean("重型平板半挂车", "B14"));
        typeList.add(new TypeItemBean("重型集装箱半挂车", "B15"));
        typeList.add(new TypeItemBean("重型自卸半挂车", "B16"));
        typeList.add(new TypeItemBean("重型特殊结构半挂车", "B17"));
        typeList.add(new TypeItemBean("重型仓栅式半挂车", "B18"));
        typeList.add(new TypeItemBean("重型旅居半挂车", "B19"));
        typeList.add(new TypeItemBean("重型专项作业半挂车", "B1A"));
        typeList.add(new TypeItemBean("重型低平板半挂车", "B1B"));
        typeList.add(new TypeItemBean("船舶", "S99"));
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getId().equals(typeId)) {
                result = typeList.get(i).getName();
                break;
            }
        }
        return result;
    }

    /**
     * 上传图片时，用","连接数组
     */
    public static String getImageListString(ArrayList<String> imageList) {
        // Joins with commas and no trailing separator, so [a.jpg, b.jpg] gives "a.jpg,b.jpg"; when
        // CollectionUtils finds the list empty the result is "".
        String resourceImg = "";
        if (CollectionUtils.isNotEmpty(imageList)) {
            for (int i = 0; i < imageList.size(); i++) {
                if (i == imageList.size() - 1) {
                    resourceImg += imageList.get(i);
                } else {
                    resourceImg += imageList.get(i) + ",";
                }
            }
        }
        return resourceImg;
    }

    /**
     * 将picture_paths中,按","拆分成图片List
     */
    public static ArrayList<String> getImageStringToList(String picture_paths) {
        ArrayList<String> imageList = new ArrayList<>();
        if (!StringUtils.isBlankStrict(picture_paths)) {
            // split drops trailing empty pieces, so "a,b," yields [a, b], while "a,,b" keeps an
            // empty middle entry; text without a comma becomes a one-item list.
            if (picture_paths.contains(",")) {
                String[] str = picture_paths.split(",");
                for (int i = 0; i < str.length; i++) {
                    imageList.add(str[i]);
                }
            } else {
                imageList.add(picture_paths);
            }
        }
        return imageList;
    }
}

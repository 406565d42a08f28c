/*
 * Holds a function type plus province, city and area strings, and can be written to and rebuilt
 * from an Android Parcel. writeToParcel writes the four strings in the fixed order functionType,
 * province, city, area. Both the Parcel constructor and readFromParcel read them back in that same
 * order, so changing one order without the others swaps fields. CREATOR builds instances from a
 * parcel for the Parcelable framework.
 */
package com.zg.basebiz.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EventBus  选择地址区域
 */

public class EventProvinceCityArea implements Parcelable {
    private String functionType;    //功能类型
    /**
     * Both constructors overwrite these empty-string defaults, so a null passed in or read from a
     * parcel is kept as null.
     */
    private String province = "";   //地址
    private String city = "";       //地址
    private String area = "";       //地址

    protected EventProvinceCityArea(Parcel in) {
        functionType = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
    }

    public EventProvinceCityArea(String functionType, String province, String city, String area) {
        this.functionType = functionType;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public String getFunctionType() {
        return functionType;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public EventProvinceCityArea setFunctionType(String functionType) {
        this.functionType = functionType;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public static final Creator<EventProvinceCityArea> CREATOR = new Creator<EventProvinceCityArea>() {
        @Override
        public EventProvinceCityArea createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the fields in write
            // order.
            return new EventProvinceCityArea(in);
        }

        @Override
        public EventProvinceCityArea[] newArray(int size) {
            return new EventProvinceCityArea[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(functionType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
    }

    /**
     * Overwrites this instance's fields from a parcel in the order writeToParcel uses; the source
     * must be positioned at the start of those four strings.
     */
    public void readFromParcel(Parcel source) {
        functionType = source.readString();
        province = source.readString();
        city = source.readString();
        area = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, which holds here because only
        // strings are written.
        return 0;
    }
}

/*
 * Holds one option of a type picker, with a shown name and an id code plus a checked flag, and can
 * pass as Serializable or as Parcelable. The public constructor sets name and id once and there
 * are no setters for them, so only checked changes during an instance's life. writeToParcel and
 * the Parcel constructor use the same order: name, id, then checked as a byte.
 */
package com.zg.basebiz.bean.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 类型选择框的一项: name is shown, id is the code sent to the server, checked is the selection.
 */
public class TypeItemBean implements Serializable, Parcelable {

    private String name;
    private String id;
    private boolean checked;

    public TypeItemBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected TypeItemBean(Parcel in) {
        name = in.readString();
        id = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; the framework rebuilds instances through the protected Parcel
     * constructor and sizes arrays with newArray.
     */
    public static final Creator<TypeItemBean> CREATOR = new Creator<TypeItemBean>() {
        @Override
        public TypeItemBean createFromParcel(Parcel in) {
            return new TypeItemBean(in);
        }

        @Override
        public TypeItemBean[] newArray(int size) {
            return new TypeItemBean[size];
        }
    };
}

/*
 * Describes an order title type with a numeric id, a title name, a code and a selected flag held
 * as an int. It can be passed both by Java serialization and as an Android Parcelable. The parcel
 * methods write and read the four fields in one fixed order, and equality and hashing use only the
 * name and the code.
 */
package com.zg.basebiz.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class OrderTitleTypeEntity implements Serializable, Parcelable {
    private int tid;
    private String titleName;
    private String code;
    /**
     * Held as an int rather than a boolean, and this class does not restrict it to any range.
     */
    private int selected;

    public OrderTitleTypeEntity() {
    }

    /**
     * Leaves selected at its default of 0.
     */
    public OrderTitleTypeEntity(int tid, String name, String code) {
        this.tid = tid;
        this.titleName = name;
        this.code = code;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String name) {
        this.titleName = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


    /**
     * Writes tid, titleName, code, then selected. readFromParcel and the Parcel constructor must
     * read them in exactly this order, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tid);
        dest.writeString(titleName);
        dest.writeString(code);
        dest.writeInt(selected);
    }

    /**
     * Overwrites all four fields of an existing instance, reading from the parcel's current
     * position in the same order writeToParcel wrote them.
     */
    public void readFromParcel(Parcel src) {
        tid = src.readInt();
        titleName = src.readString();
        code = src.readString();
        selected = src.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling; single instances are
     * built through the protected Parcel constructor.
     */
    public static final Creator<OrderTitleTypeEntity> CREATOR = new Creator<OrderTitleTypeEntity>() {
        @Override
        public OrderTitleTypeEntity createFromParcel(Parcel in) {
            return new OrderTitleTypeEntity(in);
        }

        @Override
        public OrderTitleTypeEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new OrderTitleTypeEntity[size];
        }
    };

    protected OrderTitleTypeEntity(Parcel in) {
        tid = in.readInt();
        titleName = in.readString();
        code = in.readString();
        selected = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcelled content contains no file descriptors.
        return 0;
    }

    /**
     * Two entities with the same titleName and code are equal even when tid or selected differ.
     * This matters when they are placed in sets, used as map keys or looked up with indexOf.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderTitleTypeEntity that = (OrderTitleTypeEntity) o;
        return Objects.equals(titleName, that.titleName) &&
                Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects always have equal hash codes.
        return Objects.hash(titleName, code);
    }


}

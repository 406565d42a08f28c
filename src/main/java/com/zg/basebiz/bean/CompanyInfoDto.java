/*
 * Carries one company's id and name plus a selection flag, and can pass between Android components
 * either as Serializable or as Parcelable. writeToParcel writes companyId, companyName, then
 * choice as one byte, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.zg.basebiz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户所属公司 (承运商). choice is the local selection flag of the company pickers.
 */
public class CompanyInfoDto implements Serializable, Parcelable {

    private String companyId;
    private String companyName;
    private boolean choice;

    /**
     * Leaves id and name null; this class has no setters for them.
     */
    public CompanyInfoDto() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    protected CompanyInfoDto(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        // Any non-zero byte reads back as true; writeToParcel writes only 1 or 0.
        choice = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeByte((byte) (choice ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; the framework uses it to rebuild single instances through the Parcel
     * constructor and to size arrays.
     */
    public static final Creator<CompanyInfoDto> CREATOR = new Creator<CompanyInfoDto>() {
        @Override
        public CompanyInfoDto createFromParcel(Parcel in) {
            return new CompanyInfoDto(in);
        }

        @Override
        public CompanyInfoDto[] newArray(int size) {
            return new CompanyInfoDto[size];
        }
    };
}

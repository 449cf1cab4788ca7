package com.eltarix.yfb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 省份
 */
public class ProvinceBean extends BaseBean implements Parcelable, MultiItemEntity {

    public final static int AREA_ITEM = 1;
    public final static int HINT_ITEM = 2;

    public String id;
    public String name;
    public boolean selected = false;
    public String provinceCode_ch;
    /**
     * itemType is not parcelled, so an instance rebuilt from a Parcel is always AREA_ITEM.
     */
    public int itemType = AREA_ITEM;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in ProvinceBean(Parcel): id, name, code, then
        // selected as a byte.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.provinceCode_ch);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Builds a new instance instead of calling super.clone, so it never throws; itemType is not
     * copied and resets to AREA_ITEM.
     */
    @Override
    protected ProvinceBean clone() throws CloneNotSupportedException {
        return new ProvinceBean(id, name, provinceCode_ch, selected);
    }

    public ProvinceBean(String id, String name, String provinceCode_ch, boolean selected) {
        this.id = id;
        this.name = name;
        this.provinceCode_ch = provinceCode_ch;
        this.selected = selected;
    }

    /**
     * Reads in the same order writeToParcel writes; any byte other than 0 means selected.
     */
    protected ProvinceBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.provinceCode_ch = in.readString();
        this.selected = in.readByte() != 0;
    }

    public ProvinceBean() {
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };
}

/*
 * Holds one selectable city entry and carries it between components as a Parcelable.
 */
package com.eltarix.yfb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市 (or any second-level area entry): id, name and whether it is selected.
 */
public class CityBean extends BaseBean implements Parcelable {
    public String id;
    public String name;
    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean seleced = false; //是否被选中

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CityBean(String id, String name, boolean seleced) {
        this.id = id;
        this.name = name;
        this.seleced = seleced;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor: id, name, then the selection byte.
     * Changing one without the other mixes up the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.seleced ? (byte) 1 : (byte) 0);
    }

    protected CityBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Any non-zero byte reads as selected.
        this.seleced = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild CityBean objects and arrays when they are read back from a
     * Parcel.
     */
    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}

package com.eltarix.yfb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaBean extends BaseBean implements Parcelable {
    public String name;
    public String id;
    public List<CityBean> hasCity;
    public boolean selected = false; //省是否被选中
    public boolean anySelected = false;//是否任选一个城市,针对接口返回省和城市的情况
    public boolean allSelected = false; //是否全选
    public boolean isAlreadyBuy; //已经购买
    public int pos;//在集合中的位置
    public int resId;
    public AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the parcel format. The Parcel constructor reads fields back in exactly this
     * order, so a new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // A null hasCity comes back as null; each city is written through CityBean's own
        // parceling.
        dest.writeTypedList(this.hasCity);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.anySelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pos);
        dest.writeInt(this.resId);
        // isAlreadyBuy comes last, after pos and resId, not in declaration order. The reader
        // mirrors this.
        dest.writeByte(this.isAlreadyBuy ? (byte) 1 : (byte) 0);
    }

    protected AreaBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.hasCity = in.createTypedArrayList(CityBean.CREATOR);
        // Booleans travel as bytes: 1 for true, and any nonzero byte reads back as true.
        this.selected = in.readByte() != 0;
        this.anySelected = in.readByte() != 0;
        this.allSelected = in.readByte() != 0;
        this.pos = in.readInt();
        this.resId = in.readInt();
        this.isAlreadyBuy = in.readByte() != 0;
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}

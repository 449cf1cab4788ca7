package com.eltarix.yfb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductNameBean extends BaseBean implements MultiItemEntity, Parcelable {


    /**
     * View type codes returned by getItemType; itemType defaults to PRODUCT_TYPE.
     */
    public final static int PRODUCT_TYPE = 0;
    public final static int ADD_PRODUCT_TYPE = 1;
    public final static int IMG_TYPE = 2;
    public final static int LOADING_TYPE = 3;

    public String desc;
    public int id;
    public ImageBean imgPo;
    public Integer memberId;
    public String pname;
    public String price;
    public String specs;
    public int itemType = PRODUCT_TYPE;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Sets itemType only; every other field keeps its default until assigned.
     */
    public ProductNameBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in ProductNameBean(Parcel); change both together.
        dest.writeInt(this.id);
        dest.writeString(this.pname);
        dest.writeParcelable(this.imgPo, flags);
        // memberId is a nullable Integer, so a marker byte goes first: 0 for null, 1 then the int.
        if (this.memberId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.memberId);
        }
        dest.writeString(this.price);
        dest.writeString(this.specs);
        dest.writeString(this.desc);
        dest.writeInt(this.itemType);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected ProductNameBean(Parcel in) {
        this.id = in.readInt();
        this.pname = in.readString();
        // ImageBean's class loader is passed so the nested parcelable can be rebuilt.
        this.imgPo = in.readParcelable(ImageBean.class.getClassLoader());
        // A 0 marker means nothing else was written for memberId, so no int is read.
        if (in.readByte() == 0) {
            this.memberId = null;
        } else {
            this.memberId = in.readInt();
        }
        this.price = in.readString();
        this.specs = in.readString();
        this.desc = in.readString();
        this.itemType = in.readInt();
    }

    public static final Parcelable.Creator<ProductNameBean> CREATOR = new Parcelable.Creator<ProductNameBean>() {
        @Override
        public ProductNameBean createFromParcel(Parcel source) {
            return new ProductNameBean(source);
        }

        @Override
        public ProductNameBean[] newArray(int size) {
            return new ProductNameBean[size];
        }
    };
}

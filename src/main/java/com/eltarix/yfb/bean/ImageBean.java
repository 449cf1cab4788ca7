/*
 * Carries an uploaded picture's url and slot id, and can be passed between components as a
 * Parcelable.
 */
package com.eltarix.yfb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上传图片结果: the stored picture's url, and the id that ties it to the local picture slot.
 */
public class ImageBean extends BaseBean implements Parcelable {
    public String url;
    public int id;

    public ImageBean(String url, int id) {
        this.url = url;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes url and then id. The Parcel constructor reads them back in the same order, so both
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.id);
    }

    protected ImageBean(Parcel in) {
        this.url = in.readString();
        this.id = in.readInt();
    }

    /**
     * Rebuilds ImageBean objects and arrays from a Parcel through the protected constructor.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}

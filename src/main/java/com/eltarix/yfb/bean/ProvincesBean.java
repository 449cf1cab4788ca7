package com.eltarix.yfb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的省份    例如华东地区： 安徽地区
 */
public class ProvincesBean extends BaseBean implements Parcelable, Cloneable {

    public String territory;
    public String id;
    public String name;
    public List<ProvinceBean> provinceList;

    @Override
    public int describeContents() {
        return 0;
    }


    public ProvincesBean(String territory, String id, String name, List<ProvinceBean> provinceList) {
        this.territory = territory;
        this.id = id;
        this.name = name;
        this.provinceList = provinceList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.territory);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Read back with createTypedArrayList and ProvinceBean.CREATOR, so each province loses its
        // itemType in transit.
        dest.writeTypedList(this.provinceList);
    }

    protected ProvincesBean(Parcel in) {
        this.territory = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.provinceList = in.createTypedArrayList(ProvinceBean.CREATOR);
    }

    public static final Creator<ProvincesBean> CREATOR = new Creator<ProvincesBean>() {
        @Override
        public ProvincesBean createFromParcel(Parcel source) {
            return new ProvincesBean(source);
        }

        @Override
        public ProvincesBean[] newArray(int size) {
            return new ProvincesBean[size];
        }
    };

    /**
     * Deep copy: each ProvinceBean is cloned, so toggling selected on the copy leaves the original
     * untouched.
     */
    @Override
    public ProvincesBean clone() throws CloneNotSupportedException {
        // provinceList must be non-null here, or size() throws.
        List<ProvinceBean> pList = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            pList.add(provinceList.get(i).clone());
        }
        return new ProvincesBean(territory, id, name, pList);
    }
}

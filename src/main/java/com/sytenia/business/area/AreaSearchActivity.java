package com.sytenia.business.area;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eltarix.common_base.callback.UpdateHeaderInterface;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.yfb.adapter.CityAdapter;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.CityBean;
import com.sytenia.business.R;

import java.util.ArrayList;
import java.util.List;

public class AreaSearchActivity extends BaseMvpActivity<AreaSearchActivityPresenter> implements AreaSearchActivityContract.View, AdapterView.OnItemClickListener, UpdateHeaderInterface, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Index i here must match index i of the parsed area list and the pos that onCheckedChanged
     * passes for the same button. There are 32 entries (0 to 31), and 0 must stay the nationwide
     * button because resetProvinces skips index 0.
     */
    public static int[] radioBtns = new int[]{R.id.quanguo_rbtn, R.id.beijing_rbtn, R.id.tianjin_rbtn,
            R.id.hebei_rbtn, R.id.shanxi_rbtn, R.id.neimenggu_rbtn,
            R.id.niaoling_rbtn, R.id.jilin_rbtn, R.id.heilongjiang_rbtn,
            R.id.shanghai_rbtn, R.id.jiangsu_rbtn, R.id.zhejiang_rbtn,
            R.id.anhui_rbtn, R.id.fujian_rbtn, R.id.jiangxi_rbtn,
            R.id.shandong_rbtn, R.id.henan_rbtn, R.id.hubei_rbtn,
            R.id.hunan_rbtn, R.id.guangdong_rbtn, R.id.guangxi_rbtn,
            R.id.hainan_rbtn, R.id.chongqin_rbtn, R.id.sichuan_rbtn,
            R.id.guizhou_rbtn, R.id.yunnan_rbtn, R.id.xizang_rbtn,
            R.id.shan_xi_rbtn, R.id.gansu_rbtn, R.id.qinghai_rbtn,
            R.id.ningxia_rbtn, R.id.xinjiang_rbtn};
    TextView backTv;
    TextView titleTv;
    TextView selectedTv;
    ListView cityListView;
    RadioGroup areaRadioGroup;
    TextView saveSelectTv;
    /**
     * Id of the nationwide entry. Selecting it clears every province, and selecting a province
     * drops it.
     */
    public static final String QUANGUO_ID = "2703";
    /**
     * Sent by both save and back, so the caller can tell them apart only by the list contents.
     */
    public static final int RESULT_CODE = 101;
    private List<AreaBean> areaBeans;
    private CityAdapter cityAdapter;
    private View headerView;
    private List<CityBean> cityBeans;
    private TextView headerTv;
    private int curTabRes;
    private AreaBean areaBean;
    /**
     * Kept in step with allSelectedTabList: each add or remove of an area goes with the same add
     * or remove of its tab id.
     */
    private List<AreaBean> allSelectedProvinceList;
    private List<Integer> allSelectedTabList;
    /**
     * Replaced in initIntent by the list passed in, and returned unchanged when the user goes
     * back.
     */
    List<AreaBean> originalAreaList = new ArrayList<>();

    public AreaSearchActivity() {
        this.allSelectedProvinceList = new ArrayList<AreaBean>();
        this.allSelectedTabList = new ArrayList<Integer>();
    }

    /**
     * When pushBack is true, returns the current selection; otherwise it returns the list received
     * at start. Both casts hold only because the lists are ArrayLists.
     */
    private void backToMember(boolean pushBack) {
        Intent intent = new Intent();
        if (pushBack) {
            intent.putParcelableArrayListExtra("areaList", (ArrayList<? extends Parcelable>) this.allSelectedProvinceList);
        } else {
            intent.putParcelableArrayListExtra("areaList", (ArrayList<? extends Parcelable>) this.originalAreaList);
        }
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Sets every city of the current province to b. cityBeans must already be set by updateList.
     */
    private void clickHeaderView(boolean b) {
        for (int i = 0; i < this.cityBeans.size(); ++i) {
            this.cityBeans.get(i).seleced = b;
        }
        this.cityAdapter.notifyDataSetChanged();
    }

    @SuppressLint({"ResourceType"})
    private void initIntent() {
        // Runs after the presenter has filled areaBeans and set their resIds, because the loop
        // below writes into areaBeans by pos.
        this.originalAreaList = getIntent().getParcelableArrayListExtra("areaList");
        if (this.allSelectedProvinceList == null) {
            this.allSelectedProvinceList = new ArrayList<AreaBean>();
        }
        // With nothing passed in, no tab is checked, so the city list stays empty until the user
        // picks a tab.
        if (this.originalAreaList == null || this.originalAreaList.size() == 0) {
            this.setSeletedAreaView();
            return;
        }
        for (int i = 0; i < this.originalAreaList.size(); ++i) {
            this.allSelectedProvinceList.add(copyArea(this.originalAreaList.get(i)));
        }
        if (this.allSelectedProvinceList != null && this.allSelectedProvinceList.size() > 0) {
            for (int i = 0; i < this.allSelectedProvinceList.size(); ++i) {
                AreaBean areaBean = this.allSelectedProvinceList.get(i);
                this.allSelectedTabList.add(areaBean.resId);
                // Puts a copy of the passed-in bean back at its stored pos so its flags show on its tab.
                this.areaBeans.set(areaBean.pos, areaBean);
                RadioButton checkedBtn = this.findViewById(areaBean.resId);
                checkedBtn.setTextColor(this.getResources().getColor(R.color.blue));
                // The last selected area becomes the current tab. check() fires onCheckedChanged,
                // which loads its cities through updateList.
                if (i == this.allSelectedProvinceList.size() - 1) {
                    this.areaBean = areaBean;
                    this.cityBeans = areaBean.hasCity;
                    this.areaRadioGroup.check(areaBean.resId);
                }
            }
        } else {
            this.areaBean = this.areaBeans.get(0);
            this.cityBeans = this.areaBean.hasCity;
            this.areaRadioGroup.check(R.id.quanguo_rbtn);
        }
        this.setSeletedAreaView();
    }

    private static AreaBean copyArea(AreaBean bean) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(bean, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(AreaBean.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Matches by id, not by identity, so a bean restored from the intent matches its fresh copy.
     */
    private void removeAreaListItem(AreaBean areaBean) {
        for (int i = 0; i < this.allSelectedProvinceList.size(); ++i) {
            AreaBean areaBean1 = this.allSelectedProvinceList.get(i);
            if (TextUtils.equals(areaBean1.id, areaBean.id)) {
                this.allSelectedProvinceList.remove(areaBean1);
            }
        }
    }

    /**
     * Removes only the first match. remove(i) is the index overload; passing the Integer value
     * would remove by object instead.
     */
    private void removeIntegerListItem(int valueIndex) {
        for (int i = 0; i < this.allSelectedTabList.size(); ++i) {
            if (this.allSelectedTabList.get(i) == valueIndex) {
                this.allSelectedTabList.remove(i);
                break;
            }
        }
    }

    /**
     * Keeps nationwide and provinces mutually exclusive, and only when b is true. With b false,
     * only the header text is refreshed. areaBean must be non-null.
     */
    private void resetProvinces(boolean b) {
        if (TextUtils.equals(QUANGUO_ID, this.areaBean.id)) {
            if (b) {
                this.allSelectedProvinceList.clear();
                this.allSelectedProvinceList.add(this.areaBean);
                for (int i = 0; i < this.allSelectedTabList.size(); ++i) {
                    int intValue = this.allSelectedTabList.get(i);
                    if (intValue != this.curTabRes) {
                        RadioButton tabBtn = this.findViewById(intValue);
                        tabBtn.setTextColor(this.getResources().getColor(R.color.black));
                    }
                }
                this.allSelectedTabList.clear();
                this.allSelectedTabList.add(this.curTabRes);
                // Starts at 1 so the nationwide entry at index 0 keeps its state.
                for (int i = 1; i < this.areaBeans.size(); ++i) {
                    AreaBean areaBean2 = this.areaBeans.get(i);
                    areaBean2.selected = false;
                    areaBean2.anySelected = false;
                    List<CityBean> hasCity2 = areaBean2.hasCity;
                    for (int j = 0; j < hasCity2.size(); ++j) {
                        CityBean cityBean2 = hasCity2.get(j);
                        cityBean2.seleced = false;
                    }
                }
            }
        } else {
            if (b) {
                for (int i = 0; i < this.allSelectedProvinceList.size(); ++i) {
                    AreaBean areaBean2 = this.allSelectedProvinceList.get(i);
                    if (TextUtils.equals(QUANGUO_ID, areaBean2.id)) {
                        this.removeAreaListItem(areaBean2);
                        int quaguo_resId = R.id.quanguo_rbtn;
                        this.removeIntegerListItem(quaguo_resId);
                        // Expects the nationwide entry to have at least one city.
                        areaBean2.hasCity.get(0).seleced = false;
                        areaBean2.selected = false;
                        areaBean2.anySelected = false;
                        RadioButton checkedBtn = this.findViewById(quaguo_resId);
                        checkedBtn.setTextColor(this.getResources().getColor(R.color.black));
                        // Stops after the first nationwide entry, since the list has just been
                        // changed.
                        break;
                    }
                }
            }
        }
        this.setSeletedAreaView();
    }

    /**
     * A fully selected province counts as one province, and a partly selected one counts its
     * checked cities. Example: Beijing fully checked plus 2 Hebei cities gives "已选：1个省2个市". A
     * selected nationwide entry overrides all counts.
     */
    private void setSeletedAreaView() {
        String headerText = null;
        int selectedProvinceCount = 0;
        int selectedCityCount = 0;
        for (int i = 0; i < this.allSelectedProvinceList.size(); ++i) {
            AreaBean areaBean2 = this.allSelectedProvinceList.get(i);
            if (areaBean2.selected) {
                if (TextUtils.equals(areaBean2.id, QUANGUO_ID)) {
                    headerText = "已选：全国";
                    break;
                }
                ++selectedProvinceCount;
            } else if (areaBean2.anySelected) {
                for (int j = 0; j < areaBean2.hasCity.size(); ++j) {
                    CityBean cityBean = areaBean2.hasCity.get(j);
                    if (cityBean.seleced) {
                        ++selectedCityCount;
                    }
                }
            }
        }
        // isEmpty is also true for null, which covers the case where nationwide was not found.
        if (TextUtils.isEmpty(headerText)) {
            if (selectedCityCount == 0 && selectedProvinceCount == 0) {
                headerText = "请选择地区";
            } else {
                headerText = "已选：" + selectedProvinceCount + "个省" + selectedCityCount + "个市";
            }
        }
        this.selectedTv.setText(headerText);
    }

    @SuppressLint({"ResourceType"})
    private void updateList(int checkId, int pos) {
        if (this.curTabRes != 0 && this.areaBean != null) {
            RadioButton oldTabTextView = this.findViewById(this.curTabRes);
            if (this.areaBean.anySelected) {
                oldTabTextView.setTextColor(this.getResources().getColor(R.color.blue));
            } else {
                oldTabTextView.setTextColor(this.getResources().getColor(R.color.black));
            }
        }
        this.curTabRes = checkId;
        RadioButton currentTabTextView = this.findViewById(this.curTabRes);
        currentTabTextView.setTextColor(this.getResources().getColor(R.drawable.province_select_text_color));
        if ((this.areaBeans == null) || (this.areaBeans.size() <= pos)) {
            return;
        }
        this.areaBean = this.areaBeans.get(pos);
        this.cityBeans = this.areaBean.hasCity;

        if (this.cityBeans == null) {
            return;
        }
        // The header is removed first so it is never added twice. It appears only when a province
        // has more than one city, to act as a whole-province toggle.
        this.cityListView.removeHeaderView(this.headerView);
        if (this.cityBeans.size() > 1) {
            this.cityListView.addHeaderView(this.headerView);
            if (this.areaBean.selected) {
                this.headerTv.setTextColor(this.getResources().getColor(R.color.blue));
                this.headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
            } else {
                this.headerTv.setTextColor(this.getResources().getColor(R.color.black));
                this.headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
            }
        }
        // The adapter is created once, then reused with new data on each tab change.
        if (this.cityAdapter == null) {
            this.cityAdapter = new CityAdapter(this, this.cityBeans);
            this.cityAdapter.setUpdateHeaderCallback(this);
            this.cityListView.setAdapter(this.cityAdapter);
        } else {
            this.cityAdapter.setData(this.cityBeans);
            this.cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_search;
    }

    @Override
    public void getProvinceAreaList(List<AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
        for (int i = 0; i < areaBeans.size(); ++i) {
            AreaBean areaBean = areaBeans.get(i);
            areaBean.resId = AreaSearchActivity.radioBtns[i];
        }
    }

    @Override
    public void initView() {
        this.presenter = new AreaSearchActivityPresenter();
        this.presenter.attachView(this);

        backTv = this.findViewById(R.id.tv_back);
        titleTv = this.findViewById(R.id.tv_tittle);
        selectedTv = this.findViewById(R.id.selected_tv);
        cityListView = this.findViewById(R.id.city_list_view);
        areaRadioGroup = this.findViewById(R.id.area_radio_group);
        saveSelectTv = this.findViewById(R.id.save_select_tv);

        saveSelectTv.setOnClickListener(this);
        this.backTv.setOnClickListener(this);
        // Set before initIntent so its check() call reaches onCheckedChanged.
        this.areaRadioGroup.setOnCheckedChangeListener(this);
        this.backTv.setVisibility(View.VISIBLE);
        this.titleTv.setText("请选择地区");
        // Loads areaBeans synchronously, which initIntent needs.
        this.presenter.getProvinceAreaList();
        // Inflated before initIntent, because the check() call there runs updateList, which uses
        // headerView and headerTv.
        this.headerView = LayoutInflater.from(this).inflate(R.layout.city_list_header_view, null);
        this.headerTv = this.headerView.findViewById(R.id.item_header_city_tv);
        this.initIntent();
        this.cityListView.setOnItemClickListener(this);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.quanguo_rbtn) {
            this.updateList(checkedId, 0);
        } else if (checkedId == R.id.beijing_rbtn) {
            this.updateList(checkedId, 1);
        } else if (checkedId == R.id.tianjin_rbtn) {
            this.updateList(checkedId, 2);
        } else if (checkedId == R.id.hebei_rbtn) {
            this.updateList(checkedId, 3);
        } else if (checkedId == R.id.shanxi_rbtn) {
            this.updateList(checkedId, 4);
        } else if (checkedId == R.id.neimenggu_rbtn) {
            this.updateList(checkedId, 5);
        } else if (checkedId == R.id.niaoling_rbtn) {
            this.updateList(checkedId, 6);
        } else if (checkedId == R.id.jilin_rbtn) {
            this.updateList(checkedId, 7);
        } else if (checkedId == R.id.heilongjiang_rbtn) {
            this.updateList(checkedId, 8);
        } else if (checkedId == R.id.shanghai_rbtn) {
            this.updateList(checkedId, 9);
        } else if (checkedId == R.id.jiangsu_rbtn) {
            this.updateList(checkedId, 10);
        } else if (checkedId == R.id.zhejiang_rbtn) {
            this.updateList(checkedId, 11);
        } else if (checkedId == R.id.anhui_rbtn) {
            this.updateList(checkedId, 12);
        } else if (checkedId == R.id.fujian_rbtn) {
            this.updateList(checkedId, 13);
        } else if (checkedId == R.id.jiangxi_rbtn) {
            this.updateList(checkedId, 14);
        } else if (checkedId == R.id.shandong_rbtn) {
            this.updateList(checkedId, 15);
        } else if (checkedId == R.id.henan_rbtn) {
            this.updateList(checkedId, 16);
        } else if (checkedId == R.id.hubei_rbtn) {
            this.updateList(checkedId, 17);
        } else if (checkedId == R.id.hunan_rbtn) {
            this.updateList(checkedId, 18);
        } else if (checkedId == R.id.guangdong_rbtn) {
            this.updateList(checkedId, 19);
        } else if (checkedId == R.id.guangxi_rbtn) {
            this.updateList(checkedId, 20);
        } else if (checkedId == R.id.hainan_rbtn) {
            this.updateList(checkedId, 21);
        } else if (checkedId == R.id.chongqin_rbtn) {
            this.updateList(checkedId, 22);
        } else if (checkedId == R.id.sichuan_rbtn) {
            this.updateList(checkedId, 23);
        } else if (checkedId == R.id.guizhou_rbtn) {
            this.updateList(checkedId, 24);
        } else if (checkedId == R.id.yunnan_rbtn) {
            this.updateList(checkedId, 25);
        } else if (checkedId == R.id.xizang_rbtn) {
            this.updateList(checkedId, 26);
        } else if (checkedId == R.id.shan_xi_rbtn) {
            this.updateList(checkedId, 27);
        } else if (checkedId == R.id.gansu_rbtn) {
            this.updateList(checkedId, 28);
        } else if (checkedId == R.id.qinghai_rbtn) {
            this.updateList(checkedId, 29);
        } else if (checkedId == R.id.ningxia_rbtn) {
            this.updateList(checkedId, 30);
        } else if (checkedId == R.id.xinjiang_rbtn) {
            this.updateList(checkedId, 31);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Save returns the edited selection; back returns the list received at start.
        if (i == R.id.save_select_tv) {
            this.backToMember(true);
        } else if (i == R.id.tv_back) {
            this.backToMember(false);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list header row reports id -1
        if (id == -1L) {
            if (this.areaBean.selected) {
                this.headerTv.setTextColor(this.getResources().getColor(R.color.black));
                this.headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
                this.clickHeaderView(false);
            } else {
                this.headerTv.setTextColor(this.getResources().getColor(R.color.blue));
                this.headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
                this.clickHeaderView(true);
            }
            // Both flags take the new whole-province state.
            this.areaBean.anySelected = (this.areaBean.selected = !this.areaBean.selected);

            // Remove first, then re-add, so each list holds the province at most once.
            this.removeAreaListItem(this.areaBean);
            this.removeIntegerListItem(this.curTabRes);
            if (this.areaBean.selected) {
                this.allSelectedProvinceList.add(this.areaBean);
                this.allSelectedTabList.add(this.curTabRes);
            }

            // A newly selected nationwide entry clears the provinces, and a newly selected
            // province clears nationwide.
            this.resetProvinces(this.areaBean.selected);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void updateHeaderView(String headerText, boolean select) {
        if (this.cityBeans.size() > 1) {
            if (select) {
                this.areaBean.anySelected = true;
                boolean allSelected = true;
                for (int i = 0; i < this.cityBeans.size(); ++i) {
                    CityBean cityBean = this.cityBeans.get(i);
                    if (!cityBean.seleced) {
                        allSelected = false;
                        break;
                    }
                }
                // Once every city is checked, the province counts as fully selected.
                if (allSelected) {
                    this.areaBean.selected = true;
                    this.headerTv.setTextColor(this.getResources().getColor(R.color.blue));
                    this.headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
                }

                // The contains check stops a second checked city from adding the province again.
                if (!this.allSelectedProvinceList.contains(this.areaBean)) {
                    this.allSelectedProvinceList.add(this.areaBean);
                    this.allSelectedTabList.add(this.curTabRes);
                }
            } else {
                this.areaBean.anySelected = false;
                for (int i = 0; i < this.cityBeans.size(); ++i) {
                    CityBean cityBean = this.cityBeans.get(i);
                    if (cityBean.seleced) {
                        this.areaBean.anySelected = true;
                        break;
                    }
                }
                // Leaving the full selection clears the header's checked look.
                if (this.areaBean.selected != select) {
                    this.areaBean.selected = select;
                    this.headerTv.setTextColor(this.getResources().getColor(R.color.black));
                    this.headerTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
                }
                // The province leaves both lists only when anySelected is false.
                if (!this.areaBean.anySelected) {
                    this.removeAreaListItem(this.areaBean);
                    this.removeIntegerListItem(this.curTabRes);
                }
            }
        } else {
            // With a single city, that city stands for the whole province, so both flags follow
            // select.
            this.areaBean.selected = select;
            this.areaBean.anySelected = select;
            if (select) {
                this.allSelectedProvinceList.add(this.areaBean);
                this.allSelectedTabList.add(this.curTabRes);
            } else {
                this.removeAreaListItem(this.areaBean);
                this.removeIntegerListItem(this.curTabRes);
            }
        }
        this.resetProvinces(select);
    }
}

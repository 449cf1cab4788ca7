package com.eltarix.moudle_subscribe.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.callback.UpdateHeaderInterface;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.moudle_subscribe.databinding.ActivitySubSettingAreaBinding;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.adapter.CityAdapter;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.CityBean;
import com.eltarix.yfb.bean.ProjectStage;
import com.eltarix.yfb.bean.ProvinceBean;
import com.eltarix.yfb.bean.ProvincesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection screen with four modes chosen by pageType. "province" and the project modes are
 * multi-select, and "city" picks one city and returns at once. The Chinese comments treat index 0
 * of areaList as the nationwide row, and it excludes all other areas.
 */
@Route(path = "/module_subscribe/activity/SubSettingAreaActivity")
public class SubSettingAreaActivity extends BaseActivity<ActivitySubSettingAreaBinding>
                                    implements UpdateHeaderInterface {


    List<AreaBean> areaList;   //全国地区
    List<CityBean> cityList; //地区下城市
    BaseQuickAdapter<AreaBean,BaseViewHolder> areaAdapter;
    CityAdapter cityAdapter;
    @Autowired()
    String pageType = "province";
    @Autowired
    String selectedArea;
    @Autowired
    String title;
    private AreaBean areaBean; //当前选中的地区
    private String singleCityName;
    private String singleCityId;


    private View headerView;
    TextView allCheckTv;

    /**
     * Result list for the multi-select modes. An area is added once any of its entries is checked
     * and is removed when none are.
     */
    private List<AreaBean> allSelectedProvinceList = new ArrayList<>();//全部选中的（至少有一家子城市）的省或直辖市

    String []areaIds;
    String []projectStageIds;
    String []projectTypeIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_setting_area;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {

        if (getIntent() != null) {
            // This replaces the field default, so the caller must pass "type". If the extra is
            // missing, pageType becomes null and the String switch below throws a
            // NullPointerException.
            pageType = getIntent().getStringExtra("type");
            areaIds = getIntent().getStringArrayExtra("areas");
            projectStageIds = getIntent().getStringArrayExtra("xmjds");
            projectTypeIds = getIntent().getStringArrayExtra("xmlxs");
        }
        headerView = LayoutInflater.from(activity).inflate(R.layout.city_list_header_view
                , null);
        allCheckTv = headerView.findViewById(R.id.item_header_city_tv);

        if (TextUtils.isEmpty(title)) {
            binding.title.tvTittle.setText(R.string.nzj_subscribe_title);
        } else {
            binding.title.tvTittle.setText(title);
        }

        // Java matches cases by value, so the early default still runs only for values other than
        // the three named ones, "city" included.
        switch (pageType) {
            case "province":
                binding.tvTitleInfo.setText(HtmlUtil.loadHtml(getString(R.string.setting_subscribe_setting
                        , getString(R.string.project_area))));
                getProvinceAreaList();
                break;
            default:
                binding.tvTitleInfo.setVisibility(View.GONE);
                getCityAreaList();
                break;
            case "projectStage":
                binding.tvTitleInfo.setText(HtmlUtil.loadHtml(getString(R.string.setting_subscribe_setting
                        , getString(R.string.project_period))));
                getProjectStageList(pageType);
                break;

            case "projectType":
                binding.tvTitleInfo.setText(HtmlUtil.loadHtml(getString(R.string.setting_subscribe_setting
                        , getString(R.string.project_type))));
                getProjectStageList(pageType);
                break;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        // areaList must already be filled here. The adapter holds that same list, so later flag
        // changes only need notifyDataSetChanged.
        areaAdapter = new BaseQuickAdapter<AreaBean, BaseViewHolder>(com.eltarix.common_base.R.layout.item_province,areaList) {
            @Override
            protected void convert(BaseViewHolder holder, AreaBean item) {
                TextView textView = holder.getView(com.eltarix.common_base.R.id.tv_province);
                LinearLayout linearLayout = holder.getView(com.eltarix.common_base.R.id.ll_province);
                if (item.selected || item.anySelected) {
                    linearLayout.setSelected(true);
                    textView.setSelected(true);
                } else {
                    linearLayout.setSelected(false);
                    textView.setSelected(false);
                }
                String name = item.name;
                if (name != null) {
                    textView.setText(name);
                }
            }
        };
        binding.recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((adapter, view, position)
                -> onAreaItemClick(adapter, view, position));

        cityAdapter = new CityAdapter(activity,cityList);
        binding.cityListView.setAdapter(cityAdapter);
        // City mode is single choice, with no save button and no "all" header. Picking a city
        // saves straight away through updateHeaderView.
        if (pageType.equals("city")) {
            binding.saveSelectTv.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
            cityAdapter.setSingleCheck(true);
            binding.cityListView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.f6f6f6)));
            binding.cityListView.setDividerHeight(1);
        }

        cityAdapter.notifyDataSetChanged();
        cityAdapter.setUpdateHeaderCallback(this);


        // 判断是否需要默认选中城市
        if (selectedArea != null) {
            // Matching is by city name, not id. If several cities match, the last one's area
            // becomes current. If none matches, areaBean stays null and changeCityLsit fails, so
            // selectedArea must name a listed city.
            for (AreaBean areaBean : areaList) {
                // 循环查是否有城市匹配，有的话默认选中并更新城市列表
                for (CityBean cityBean : areaBean.hasCity) {
                    if (cityBean.name.equals(selectedArea)) {
                        cityBean.seleced = true;
                        areaBean.anySelected = true;
                        areaBean.selected = true;
                        this.areaBean = areaBean;
                    }
                }
            }
        } else {
            // Needs at least one area. With nothing preselected, the first area is opened.
            areaBean = areaList.get(0);
            areaBean.selected = true;
        }
        changeCityLsit();
        binding.saveSelectTv.setOnClickListener(v -> onSaveClick(v));
    }



    /**
     * The "all" header turns blue and checked only when every entry of the current area is
     * checked. An empty area counts as all checked.
     */
    private void changAllCheck() {
        int count = 0;
        for (int i = 0; i < areaBean.hasCity.size(); i++) {
            if (areaBean.hasCity.get(i).seleced) {
                count++;
            }
        }
        if (count == areaBean.hasCity.size()) {
            allCheckTv.setTextColor(ContextCompat.getColor(this, com.eltarix.common_base.R.color.blue));
            allCheckTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.city_checked, 0);
        } else {
            allCheckTv.setTextColor(ContextCompat.getColor(this, com.eltarix.common_base.R.color.black));
            allCheckTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.city_uncheck, 0);
        }
    }

    /**
     * Shows the current area's entries. The header is removed before it may be added back, so it
     * is never added twice. It appears only in the project modes and only with more than one
     * entry.
     */
    private void changeCityLsit() {
        cityList = areaBean.hasCity;
        if (pageType.equals("province")) {
            // Province mode only. Example: with 5 entries and 4 checked, entry 0 is also checked,
            // so the leading entry follows the rest.
            int i1 = 0;
            for (int i = 0; i < areaBean.hasCity.size(); i++) {
                if (areaBean.hasCity.get(i).seleced) {
                    i1++;
                }
            }
            // 判断是否城市全部选中变成全部选中
            if ((areaBean.hasCity.size() > 1) && (i1 == areaBean.hasCity.size() - 1)) {
                areaBean.hasCity.get(0).seleced = true;
            }
        }
        cityAdapter.setData(cityList);
        if (pageType.equals("city")) {
            // City mode never uses the header, so it stops after refreshing the list.
            return;
        }
        allCheckTv.setText("全部");
        allCheckTv.setOnClickListener(v -> toggleAllCities(v));
        binding.cityListView.removeHeaderView(headerView);
        if ((cityList.size() > 1) && (!"province".equals(pageType))) {
            binding.cityListView.addHeaderView(headerView);
            changAllCheck();
        }
    }


    /**
     *  获取城市地区list
     */
    private void getCityAreaList() {
        String json = FileIOUtil.getJsonForAssets(activity, "area.json");
        Gson gson = new GsonBuilder().create();
        List<AreaBean> arrayList = gson.fromJson(json, new TypeToken<List<AreaBean>>() {}.getType());
        // A failed parse leaves areaList null, which initView does not tolerate.
        if (arrayList == null) return;
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        areaList.addAll(arrayList);
        if (pageType.equals("city")) {
            // City mode drops the first area of area.json, which is the row the other modes treat
            // as nationwide.
            areaList.remove(0);
        }
    }

    /**
     * Builds one row per stage or type, with its sub-entries as the city list. Type ids from
     * "xmlxs" are compared with ids, but stage values from "xmjds" are compared with names. A
     * matching parent checks all of its entries.
     */
    private void getProjectStageList(String pageType){
        String json = FileIOUtil.getJsonForAssets(activity, "project.json");
        Gson gson = new GsonBuilder().create();
        ProjectStage projectStage = gson.fromJson(json, new TypeToken<ProjectStage>() {}.getType());
        if ("projectType".equals(pageType)) {
            if (projectStage == null || projectStage.getProjectTypeSearch() == null) return;
            if (areaList == null) {
                areaList = new ArrayList<>();
            }
            for (ProjectStage.ProjectTypeSearchBean projectTypeSearch : projectStage.getProjectTypeSearch()) {
                // The id is turned into a String so it can be compared with the string array
                // extras.
                AreaBean areaBean = new AreaBean(""+projectTypeSearch.getId(),projectTypeSearch.getName());
                List<CityBean> cityBeans = new ArrayList<>();
                if (projectTypeSearch.getHasType()!=null) {
                    for (ProjectStage.ProjectTypeSearchBean.HasTypeBean hasTypeBean : projectTypeSearch.getHasType()) {
                        CityBean cityBean = new CityBean(""+hasTypeBean.getId(),hasTypeBean.getName());
                        if (projectTypeIds!=null){
                            for (String projectTypeId : projectTypeIds) {
                                if (projectTypeId.equals(cityBean.id)) {
                                    cityBean.seleced = true;
                                    areaBean.anySelected = true;
                                    // The contains check keeps each area listed once, even when
                                    // several of its entries match.
                                    if (!allSelectedProvinceList.contains(areaBean)) {
                                        allSelectedProvinceList.add(areaBean);
                                    }
                                }
                            }
                        }
                        cityBeans.add(cityBean);
                    }
                }
                areaBean.hasCity = cityBeans;
                if (projectTypeIds!=null){
                    for (String projectTypeId : projectTypeIds) {
                        if (projectTypeId.equals(areaBean.id)) {
                            areaBean.selected = true;
                            areaBean.anySelected = true;
                            if (!allSelectedProvinceList.contains(areaBean)) {
                                allSelectedProvinceList.add(areaBean);
                            }
                            for (int ii = 0; ii < areaBean.hasCity.size(); ii++) {
                                areaBean.hasCity.get(ii).seleced = true;
                            }
                        }
                    }
                }


                areaList.add(areaBean);
            }
        } else {
            if (projectStage == null || projectStage.getProjectStageSearch() == null) return;
            if (areaList == null) {
                areaList = new ArrayList<>();
            }
            for (ProjectStage.ProjectStageSearchBean ProjectStageSearch : projectStage.getProjectStageSearch()) {
                AreaBean areaBean = new AreaBean(""+ProjectStageSearch.getId(),ProjectStageSearch.getName());
                List<CityBean> cityBeans = new ArrayList<>();
                if (ProjectStageSearch.getHasType()!=null) {
                    for (ProjectStage.ProjectStageSearchBean.HasTypeBeanX hasTypeBeanX : ProjectStageSearch.getHasType()) {
                        CityBean cityBean = new CityBean(""+hasTypeBeanX.getId(),hasTypeBeanX.getName());
                        cityBeans.add(cityBean);
                        if (projectStageIds!=null){
                            for (String projectStageId : projectStageIds) {
                                if (projectStageId.equals(cityBean.name)) {
                                    cityBean.seleced = true;
                                    areaBean.anySelected = true;
                                    if (!allSelectedProvinceList.contains(areaBean)) {
                                        allSelectedProvinceList.add(areaBean);
                                    }
                                }
                            }
                        }
                    }
                }
                areaBean.hasCity =cityBeans;

                if (projectStageIds!=null){
                    for (String projectStageId : projectStageIds) {
                        if (projectStageId.equals(areaBean.name)) {
                            areaBean.selected = true;
                            areaBean.anySelected = true;
                            if (!allSelectedProvinceList.contains(areaBean)) {
                                allSelectedProvinceList.add(areaBean);
                            }
                            for (int ii = 0; ii < areaBean.hasCity.size(); ii++) {
                                areaBean.hasCity.get(ii).seleced = true;
                            }
                        }
                    }
                }
                areaList.add(areaBean);
            }
        }
    }


    /**
     *  获取省直辖市list
     */
    private void getProvinceAreaList() {
        // Builds regions from province.json, with their provinces as entries. An entry whose id is
        // in "areas" is checked and puts its region into the result list.
        String json = FileIOUtil.getJsonForAssets(activity, "province.json");
        Gson gson = new GsonBuilder().create();
        List<ProvincesBean> arrayList = gson.fromJson(json, new TypeToken<List<ProvincesBean>>() {}.getType());
        if (arrayList == null) return;
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        for (int i = 0; i < arrayList.size(); i++) {
            ProvincesBean provincesBean = arrayList.get(i);
            AreaBean areaBean = new AreaBean(provincesBean.id,provincesBean.territory);
            List<CityBean> cityBeans = new ArrayList<>();
            if (provincesBean.provinceList!=null) {
                for (ProvinceBean provinceBean : provincesBean.provinceList) {
                    CityBean cityBean = new CityBean(provinceBean.id,provinceBean.name);
                    if (areaIds!=null) {
                        for (String areaId : areaIds) {
                            if (areaId.equals(cityBean.id)) {
                                cityBean.seleced = true;
                                areaBean.anySelected = true;
                                if (!allSelectedProvinceList.contains(areaBean)) {
                                    allSelectedProvinceList.add(areaBean);
                                }
                            }
                        }
                    }

                    cityBeans.add(cityBean);
                }
            }
            areaBean.hasCity = cityBeans;
            areaList.add(areaBean);
            // A matching region id only highlights the row. Unlike the project lists, it neither
            // checks the entries nor adds the region to the result list.
            if (areaIds!=null) {
                for (String areaId : areaIds) {
                    if (areaId.equals(areaBean.id)) {
                        areaBean.selected = true;
                    }
                }
            }
        }
    }

    /**
     * 地区下城市全选 是否选中逻辑
     */
    private void toggleAllCities(View view) {
        if (areaBean == null) return;
        int count = 0;
        for (int i = 0; i < areaBean.hasCity.size(); i++) {
            if (areaBean.hasCity.get(i).seleced) {
                count++;
            }
        }
        if (count == areaBean.hasCity.size()) {
            for (int i = 0; i < areaBean.hasCity.size(); i++) {
                areaBean.hasCity.get(i).seleced = false;
            }
            areaBean.anySelected = false;
            allCheckTv.setTextColor(ContextCompat.getColor(this, R.color.black));
            allCheckTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.city_uncheck, 0);
            allSelectedProvinceList.remove(areaBean);

        } else {
            for (int i = 0; i < areaBean.hasCity.size(); i++) {
                areaBean.hasCity.get(i).seleced = true;
            }
            areaBean.anySelected = true;
            allCheckTv.setTextColor(ContextCompat.getColor(this, com.eltarix.common_base.R.color.blue));
            allCheckTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.city_checked, 0);
            if (!allSelectedProvinceList.contains(areaBean)) {
                allSelectedProvinceList.add(areaBean);
            }
        }
        cityAdapter.notifyDataSetChanged();

        // 全国与其他地区的选中互斥
        if (areaBean != areaList.get(0)) {
            // Only checking a non-nationwide area clears the nationwide row. Unchecking leaves
            // that row as it is.
            if (areaBean.anySelected) {
                if (areaList.get(0).anySelected || areaList.get(0).selected) {
                    areaList.get(0).selected = false;
                    areaList.get(0).anySelected = false;
                    for (CityBean cityAll : areaList.get(0).hasCity) {
                        cityAll.seleced = false;
                    }
                    allSelectedProvinceList.remove(areaList.get(0));
                    areaAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Moves the highlight to the tapped area. In city mode anySelected is cleared as well, so only
     * the tapped area stays marked.
     */
    private void onAreaItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        for (AreaBean bean : areaList) {
            bean.selected = false;
            if (pageType.equals("city")) {
                bean.anySelected = false;
            }
        }
        areaBean = areaList.get(position);
        areaBean.selected = true;

        areaAdapter.notifyDataSetChanged();
        changeCityLsit();
    }

    /**
     * City mode returns the chosen name and id, both null if nothing was picked. The other modes
     * return the selected areas, which needs AreaBean to be Parcelable. The class set on the
     * intent plays no part in delivering the result.
     */
    private void onSaveClick(View view) {
        Intent intent;
        if ("city".equals(pageType)) {
            intent = new Intent();
            intent.putExtra("name", singleCityName);
            intent.putExtra("cityId", singleCityId);
        } else {
            intent = new Intent(activity, EditSubscribeSettingActivity.class);
            intent.putParcelableArrayListExtra("selectList", (ArrayList) allSelectedProvinceList);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if ("province".equals(pageType)) {
            PageId.INSTANCE.setCurrentPageId("/selectArea");
        } else if ("city".equals(pageType)) {
            PageId.INSTANCE.setCurrentPageId("/areaSelectPage");
            // This event is logged only on the city page, on every resume.
            BuryingPointUtil.save(3000300017L, "");
        }
    }

    /**
     * Called by CityAdapter when an entry is checked or unchecked; cityId is that entry's id.
     */
    @Override
    public void updateHeaderView(String cityId, boolean checkedOrNot) {
        if (areaBean != null) {
            if (checkedOrNot) {
                if (!allSelectedProvinceList.contains(areaBean)) {
                    allSelectedProvinceList.add(areaBean);
                }
                // Identity check. Checking inside the nationwide row clears every other area, and
                // otherwise the nationwide row is cleared.
                if (areaList.get(0) == areaBean) {
                    // 取消互斥选省
                    for (int i = 1; i < areaList.size(); i++) {
                        areaList.get(i).selected = false;
                        areaList.get(i).anySelected = false;
                        for (CityBean cityBean : areaList.get(i).hasCity) {
                            cityBean.seleced = false;
                        }
                        allSelectedProvinceList.remove(areaList.get(i));
                    }
                } else {
                    // 取消互斥选全国
                    areaList.get(0).selected = false;
                    areaList.get(0).anySelected = false;
                    for (CityBean cityBean : areaList.get(0).hasCity) {
                        cityBean.seleced = false;
                    }
                    allSelectedProvinceList.remove(areaList.get(0));
                }
                areaBean.anySelected = true;
                if ("city".equals(pageType)) {
                    // City mode keeps one city across all areas. Every other entry is unchecked,
                    // and the kept one becomes the result.
                    for (AreaBean bean : areaList) {
                        for (CityBean cityBean : bean.hasCity) {
                            if (!TextUtils.equals(cityId, cityBean.id)) {
                                cityBean.seleced = false;
                            } else {
                                singleCityName = cityBean.name;
                                singleCityId = cityBean.id;
                            }
                        }
                    }
                }
                changAllCheck();
            } else {
                // 取消选中城市
                allCheckTv.setTextColor(ContextCompat.getColor(this, com.eltarix.common_base.R.color.black));
                allCheckTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        R.drawable.city_uncheck, 0);
                // Requires the area to have at least one entry. Unchecking any entry also unchecks
                // a leading "全部" entry.
                if (areaBean.hasCity.get(0).name.equals("全部")) {
                    areaBean.hasCity.get(0).seleced = false;
                    cityAdapter.notifyDataSetChanged();
                }
                int count = 0;
                for (int i = 0; i < areaBean.hasCity.size(); i++) {
                    if (!areaBean.hasCity.get(i).seleced) {
                        count++;
                     }
                }
                if (count == areaBean.hasCity.size()) {
                    areaBean.anySelected = false;
                }
                if (!areaBean.anySelected) {
                    allSelectedProvinceList.remove(areaBean);
                }
            }
            areaAdapter.notifyDataSetChanged();
        }
        if ("city".equals(pageType)) {
            // performClick runs the listener even though the button is GONE, so in city mode any
            // tap closes the screen with its result.
            binding.saveSelectTv.performClick();
        }
    }

}

package com.eltarix.common_base.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.PopupDismissCallback;
import com.eltarix.common_base.callback.PopupShowCallback;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.common_base.callback.UpdateHeaderInterface;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.adapter.CityAdapter;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.CityBean;
import com.eltarix.yfb.bean.ProjectStage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AreaSelectorPopwindow extends PartShadowPopupView implements UpdateHeaderInterface {
    RecyclerView provinceRecycler;
    ListView cityListView;
    TextView submitView;
    LinearLayout searchLayout;
    ImageView resetIcon;
    private View headerView;
    TextView headerCheckText;
    Context context;
    List<AreaBean> provinceList;
    List<CityBean> cityList;
    SearchSubmitInterface submitInterface;
    BaseQuickAdapter<AreaBean, BaseViewHolder> provinceAdapter;
    CityAdapter cityAdapter;
    private AreaBean areaBean;
    String areaType = "city";
    /**
     * Provinces holding at least one ticked child. Most additions check contains first, but
     * setSelectedData and the reset handler add without checking.
     */
    private List<AreaBean> allSelectedProvinceList = new ArrayList<>();
    private AreaBean lastClickProvince;
    private String payAreas = "";
    private String defaultId = "2073";
    PopupShowCallback showCallback;
    private PopupDismissCallback dismissCallback;

    public void setShowCallback(PopupShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void setDismissCallback(PopupDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    private ArraySet<CityBean> selectedCityList = new ArraySet<CityBean>();

    /**
     * A repeat of the same non-empty value is ignored. Null or empty input leaves payAreas and all
     * flags unchanged. Only isAlreadyBuy flags are set here; earlier flags are never cleared.
     * Requires provinceList to be non-null.
     */
    public void addPayAreas(String payAreas) {
        if (!this.payAreas.isEmpty()) {
            if (this.payAreas.equals(payAreas)) {
                return;
            }
        }
        //标记已购地区
        if (!TextUtils.isEmpty(payAreas)) {
            String[] split = payAreas.split(",");
            for (String s : split) {
                for (AreaBean areaBean : provinceList) {
                    if (TextUtils.equals(areaBean.id, s)) {
                        areaBean.isAlreadyBuy = true;
                    }
                }
            }

            if (provinceAdapter != null) {
                provinceAdapter.setNewData(provinceList);
            }

            this.payAreas = payAreas;
        }
    }

    /**
     * Data is read from assets synchronously, so provinceList is filled before any view exists. An
     * empty areaType falls back to "city".
     */
    public AreaSelectorPopwindow(@NonNull Context context, String areaType, SearchSubmitInterface searchSubmitInterface) {
        super(context);
        this.context = context;
        this.submitInterface = searchSubmitInterface;

        if (!TextUtils.isEmpty(areaType)) {
            this.areaType = areaType;
        }
        switch (this.areaType) {
            case "city":
                getProvinceAreaList(context);
                break;
            case "projectType":
            case "projectStage":
                getProjectStageList(context);
                break;
            case "monitor":
                getDefaultProvinceAreaList(context);
                break;
            default:
                getProvinceAreaList(context);
        }
    }

    /**
     * Shows the children of areaBean. The header is removed first, so it is never added twice. The
     * select-all header appears only for more than one child. When payAreas holds several ids, it
     * is also hidden if areaBean.id equals that whole string. cityAdapter and cityListView must
     * already exist.
     */
    public void changeCityLsit() {
        cityList = areaBean.hasCity;
        cityListView.removeHeaderView(headerView);
        if (TextUtils.isEmpty(payAreas) || !payAreas.contains(",")) {
            if (cityList.size() > 1) {
                cityListView.addHeaderView(headerView);
                changAllCheck();
            }
        } else {
            if (payAreas.contains(",") && cityList.size() > 1 && !TextUtils.equals(areaBean.id, payAreas)) {
                cityListView.addHeaderView(headerView);
                changAllCheck();
            }
        }
        cityAdapter.setData(cityList);
    }

    /**
     * Unticks every province and child but keeps allSelectedProvinceList. Its beans then count as
     * zero in updateConfirmNum. The first province is re-highlighted only once provinceAdapter
     * exists.
     */
    public void clearSelect() {
        if (provinceList != null && provinceList.size() > 0) {
            for (AreaBean bean : provinceList) {
                bean.selected = false;
                bean.anySelected = false;
                List<CityBean> hasCity = bean.hasCity;
                if (hasCity != null && hasCity.size() > 0) {
                    for (int i = 0; i < bean.hasCity.size(); i++) {
                        bean.hasCity.get(i).seleced = false;
                    }
                }
            }
            if (provinceAdapter != null) {
                provinceAdapter.setNewData(provinceList);
                areaBean = provinceList.get(0);
                areaBean.selected = true;
                changeCityLsit();
            }
        }
    }

    /**
     * Syncs the select-all header with areaBean. An empty child list counts as all selected, since
     * 0 equals 0.
     */
    private void changAllCheck() {
        int selectNum = 0;
        for (int i = 0; i < areaBean.hasCity.size(); i++) {
            if (areaBean.hasCity.get(i).seleced) {
                selectNum++;
            }
        }
        if (selectNum == areaBean.hasCity.size()) {
            areaBean.allSelected = true;
            headerCheckText.setTextColor(getResources().getColor(R.color.blue));
            headerCheckText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
        } else {
            areaBean.allSelected = false;
            headerCheckText.setTextColor(getResources().getColor(R.color.black));
            headerCheckText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
        }
    }

    private void getDefaultProvinceAreaList(Context context) {
        String json = FileIOUtil.getJsonForAssets(context, "area.json");
        Gson gson = new GsonBuilder().create();
        List<AreaBean> list = gson.fromJson(json, new TypeToken<List<AreaBean>>() {
        }.getType());
        provinceList = list;
    }

    /**
     * Item and child ids become strings via + "". The projectType branch replaces provinceList,
     * while the other branch appends to any existing list.
     */
    private void getProjectStageList(Context context) {
        String json = FileIOUtil.getJsonForAssets(context, "project.json");
        Gson gson = new GsonBuilder().create();
        ProjectStage projectStage = gson.fromJson(json, new TypeToken<ProjectStage>() {
        }.getType());
        if ("projectType".equals(areaType)) {
            if (projectStage != null && projectStage.getProjectTypeSearch() != null) {
                provinceList = new ArrayList<>();
                // This handles a child toggled inside the current province. Choosing a child of
                // the 2703 or 1000 entry clears every other province, and choosing a child
                // anywhere else clears those two entries, so the two kinds of selection never
                // coexist. Outside city and monitor mode only 1000 is kept; in those two modes
                // only 2703 is kept.
                List<ProjectStage.ProjectTypeSearchBean> projectTypeSearch = projectStage.getProjectTypeSearch();
                for (ProjectStage.ProjectTypeSearchBean bean : projectTypeSearch) {
                    AreaBean areaBean = new AreaBean(bean.getId() + "", bean.getName());
                    List<CityBean> list = new ArrayList<>();

                    if (bean.getHasType() != null) {
                        for (ProjectStage.ProjectTypeSearchBean.HasTypeBean typeBean : bean.getHasType()) {
                            CityBean cityBean = new CityBean(typeBean.getId() + "", typeBean.getName());
                            list.add(cityBean);
                        }
                    }

                    areaBean.hasCity = list;
                    provinceList.add(areaBean);
                }
            }
        } else {
            if (projectStage != null && projectStage.getProjectStageSearch() != null) {
                if (provinceList == null) {
                    provinceList = new ArrayList<>();
                }
                List<ProjectStage.ProjectStageSearchBean> projectStageSearch = projectStage.getProjectStageSearch();
                for (ProjectStage.ProjectStageSearchBean bean : projectStageSearch) {
                    AreaBean areaBean = new AreaBean(bean.getId() + "", bean.getName());
                    List<CityBean> list = new ArrayList<>();

                    if (bean.getHasType() != null) {
                        for (ProjectStage.ProjectStageSearchBean.HasTypeBeanX typeBean : bean.getHasType()) {
                            CityBean cityBean = new CityBean(typeBean.getId() + "", typeBean.getName());
                            list.add(cityBean);
                        }
                    }

                    areaBean.hasCity = list;
                    provinceList.add(areaBean);
                }
            }
        }
    }

    /**
     * Requires area.json to contain at least one province whose first child exists; otherwise
     * get(0) throws. Each call appends that first province to allSelectedProvinceList again.
     */
    private void getProvinceAreaList(Context context) {
        String json = FileIOUtil.getJsonForAssets(context, "area.json");
        Gson gson = new GsonBuilder().create();
        List<AreaBean> list = gson.fromJson(json, new TypeToken<List<AreaBean>>() {
        }.getType());
        provinceList = list;
        //默认选中第一个地区及其第一个城市
        provinceList.get(0).selected = true;
        provinceList.get(0).anySelected = true;
        provinceList.get(0).hasCity.get(0).seleced = true;
        allSelectedProvinceList.add(provinceList.get(0));
    }

    /**
     * Rebuilds the count from allSelectedProvinceList. The ArraySet drops repeats, so a province
     * listed twice is not counted twice. The entry named 购买地区 is skipped so its mirrored children
     * are not counted.
     */
    private void updateConfirmNum() {
        selectedCityList.clear();
        for (AreaBean bean : allSelectedProvinceList) {
            if ("购买地区".equals(bean.name)) {
                continue;
            }
            for (CityBean cityBean : bean.hasCity) {
                if (cityBean.seleced) {
                    selectedCityList.add(cityBean);
                }
            }
        }

        if (submitView != null && resetIcon != null) {
            if (selectedCityList.isEmpty()) {
                submitView.setEnabled(false);
            } else {
                submitView.setEnabled(true);
            }
            // With 3 children ticked the label reads 确定（已选3个）, and with 0 the button is disabled.
            // Both are skipped until the views exist.
            submitView.setText("确定（" + "已选" + selectedCityList.size() + "个" + "）");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_area_search;
    }

    @Override
    protected int getMaxHeight() {
        // The popup is capped at 54% of screen height, e.g. 1080 px on a 2000 px screen.
        return (int) (ScreenUtils.getScreenHeight(context) * 0.54F);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        headerView = LayoutInflater.from(context).inflate(R.layout.city_list_header_view, null, false);
        provinceRecycler = findViewById(R.id.recyclerView);
        cityListView = findViewById(R.id.city_list_view);
        submitView = findViewById(R.id.submit_tv);
        searchLayout = findViewById(R.id.search_view);
        resetIcon = findViewById(R.id.iv_reset);

        ViewGroup.LayoutParams layoutParams = searchLayout.getLayoutParams();
        // 63% of a 2000 px screen gives 1260 px for the search layout.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.63);
        searchLayout.setLayoutParams(layoutParams);

        headerCheckText = headerView.findViewById(R.id.item_header_city_tv);
        cityAdapter = new CityAdapter(context, cityList);
        cityAdapter.setUpdateHeaderCallback(this);
        // The city adapter gets "search" only for city or empty areaType.
        cityAdapter.setEntry(("city".equals(areaType) || "".equals(areaType)) ? "search" : "");
        cityListView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();

        //省份列表
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        switch (areaType) {
            case "projectType":
            case "projectStage":
                headerCheckText.setText("全部");
                break;
        }
        provinceAdapter = new BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.item_province, provinceList) {
            @Override
            protected void convert(BaseViewHolder helper, AreaBean item) {
                LinearLayout linearLayout = helper.getView(R.id.ll_province);
                TextView textView = helper.getView(R.id.tv_province);
                ImageView alreadyImg = helper.getView(R.id.iv_area_already_buy);
                if (item.selected || item.anySelected) {
                    textView.getPaint().setFakeBoldText(true);
                    linearLayout.setSelected(true);
                    textView.setSelected(true);
                } else {
                    textView.getPaint().setFakeBoldText(false);
                    linearLayout.setSelected(false);
                    textView.setSelected(false);
                }

                String name = item.name;
                if (name != null) {
                    textView.setText(name);
                }

                alreadyImg.setVisibility(item.isAlreadyBuy ? View.VISIBLE : View.GONE);
            }
        };
        provinceRecycler.setAdapter(provinceAdapter);

        //省份点击
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (AreaBean areaBean : provinceList) {
                areaBean.selected = false;
            }

            areaBean = provinceList.get(position);
            areaBean.selected = true;
            provinceAdapter.notifyDataSetChanged();

            if (("".equals(areaType) || "city".equals(areaType))) {
                // Tracking events here and below are recorded only for city or empty areaType.
                BuryingPointUtil.save(3000201209L, "{\"areaId\":\"" + areaBean.id + "\"}");
            }

            changeCityLsit();

        });

        //全选省份
        headerCheckText.setOnClickListener(view -> {

            if (("".equals(areaType) || "city".equals(areaType))) {
                BuryingPointUtil.save(3000201210L, "{\"areaId\":\"" + areaBean.id + "\"}");
            }
            //选中其他省份时取消“全部”项的选中
            if (areaBean != provinceList.get(0)) {
                if (provinceList.get(0).name.contains("全部")) {
                    provinceList.get(0).selected = false;
                    provinceList.get(0).anySelected = false;
                    for (int i = 0; i < provinceList.get(0).hasCity.size(); i++) {
                        provinceList.get(0).hasCity.get(i).seleced = false;
                    }
                    provinceAdapter.notifyDataSetChanged();
                }
            }

            if (areaBean != null) {
                int selectNum = 0;
                for (int i = 0; i < areaBean.hasCity.size(); i++) {
                    if (areaBean.hasCity.get(i).seleced) {
                        selectNum++;
                    }
                }
                if (selectNum == areaBean.hasCity.size()) {
                    for (int i = 0; i < areaBean.hasCity.size(); i++) {
                        areaBean.hasCity.get(i).seleced = false;
                    }

                    areaBean.anySelected = false;

                    headerCheckText.setTextColor(getResources().getColor(R.color.black));
                    headerCheckText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);

                    allSelectedProvinceList.remove(areaBean);

                } else {
                    for (int i = 0; i < areaBean.hasCity.size(); i++) {
                        areaBean.hasCity.get(i).seleced = true;
                    }
                    areaBean.anySelected = true;

                    headerCheckText.setTextColor(getResources().getColor(R.color.blue));
                    headerCheckText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);

                    if (!allSelectedProvinceList.contains(areaBean)) {
                        allSelectedProvinceList.add(areaBean);
                    }
                }
                cityAdapter.notifyDataSetChanged();

                // Selecting anything outside the first entry also clears the first entry and
                // removes it from the list.
                if (areaBean != provinceList.get(0)) {
                    if (areaBean.anySelected && (provinceList.get(0).anySelected || provinceList.get(0).selected)) {
                        provinceList.get(0).selected = false;
                        provinceList.get(0).anySelected = false;
                        for (CityBean city : provinceList.get(0).hasCity) {
                            city.seleced = false;
                        }
                        allSelectedProvinceList.remove(provinceList.get(0));
                        provinceAdapter.notifyDataSetChanged();
                    }
                }

                // This keeps the first entry's child with this province's id in step with the
                // toggle: cleared on deselect, set on select. When its last ticked child goes, the
                // first entry is dropped.
                if (!TextUtils.isEmpty(payAreas) && areaBean != provinceList.get(0) && payAreas.contains(areaBean.id)) {
                    //取消选中已购模块的单个子条目
                    if (selectNum == areaBean.hasCity.size()) {
                        int selectId = 0;
                        for (int i = 0; i < provinceList.get(0).hasCity.size(); i++) {
                            if (TextUtils.equals(areaBean.id, provinceList.get(0).hasCity.get(i).id)) {
                                provinceList.get(0).hasCity.get(i).seleced = false;
                            }
                            if (provinceList.get(0).hasCity.get(i).seleced) {
                                selectId++;
                            }
                        }
                        cityAdapter.notifyDataSetChanged();
                        if (selectId == 0) {
                            provinceList.get(0).selected = false;
                            provinceList.get(0).anySelected = false;
                            allSelectedProvinceList.remove(provinceList.get(0));
                            provinceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (int i = 0; i < provinceList.get(0).hasCity.size(); i++) {
                            if (TextUtils.equals(areaBean.id, provinceList.get(0).hasCity.get(i).id)) {
                                provinceList.get(0).hasCity.get(i).seleced = true;
                                provinceList.get(0).anySelected = true;
                            }
                        }
                        if (!allSelectedProvinceList.contains(provinceList.get(0))) {
                            allSelectedProvinceList.add(provinceList.get(0));
                        }
                        provinceAdapter.notifyDataSetChanged();
                    }
                }
            }
            updateConfirmNum();
        });

        //初始显示城市列表
        areaBean = provinceList.get(0);
        // In monitor mode the start province is the one whose id equals defaultId, and it is not
        // marked selected. If nothing matches, the first province stays current.
        if ("monitor".equals(areaType)) {
            for (int i = 0; i < provinceList.size(); i++) {
                if (provinceList.get(i).id.equals(defaultId)) {
                    areaBean = provinceList.get(i);
                    break;
                }
            }
        } else {
            areaBean.selected = true;
        }

        changeCityLsit();

        submitView.setOnClickListener(view -> {
            onSubmitClick(view);
        });

        resetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored.
                if (ViewClickUtilsKt.isFastClick()) return;
                if (("".equals(areaType) || "city".equals(areaType))) {
                    BuryingPointUtil.save(3000201211L, "");
                }
                clearSelect();
                //重置后默认选中 id 为 2703（或非 city 类型下 1000）的条目
                if (provinceList != null && !provinceList.isEmpty()) {
                    for (AreaBean areaBean : provinceList) {
                        if (areaBean.hasCity != null && !areaBean.hasCity.isEmpty()) {
                            for (CityBean bean : areaBean.hasCity) {
                                // Any province holding child 2703, or child 1000 outside city
                                // mode, is re-ticked. The first province is then appended without
                                // a contains check.
                                if ("2703".equals(bean.id) || ((areaType != "city") && "1000".equals(bean.id))) {
                                    areaBean.selected = true;
                                    areaBean.anySelected = true;
                                    bean.seleced = true;
                                }
                            }
                        }
                    }
                    allSelectedProvinceList.add(provinceList.get(0));
                }
                updateConfirmNum();
                CustomToast customToast = new CustomToast(context, "重置成功");
                customToast.show(Toast.LENGTH_SHORT);
            }
        });
    }

    private void onSubmitClick(View view) {
        // Remembered so setSelectedData can restore this highlight next time.
        lastClickProvince = areaBean;

        HashSet<String> ids = new HashSet<>();
        HashSet<String> names = new HashSet<>();
        for (AreaBean province : allSelectedProvinceList) {
            // Entries marked neither selected nor anySelected are skipped even if they are still
            // listed.
            if (province.hasCity == null || (!province.anySelected && !province.selected)) {
                continue;
            }

            if (province.id.equals("2703") || province.id.equals("1000")) {
                ids.clear();
                ids.add(province.id);

                names.clear();
                names.add(province.name);
                break;
            }

            int selectNum = 0;
            for (int i = 0; i < province.hasCity.size(); i++) {
                if (province.hasCity.get(i).seleced) {
                    selectNum++;
                }
            }

            for (int i = 0; i < province.hasCity.size(); i++) {
                if (selectNum == province.hasCity.size()) {
                    ids.add(province.id);
                    names.add(province.name);
                    break;
                }
                if (province.hasCity.get(i).seleced) {
                    ids.add(province.hasCity.get(i).id);
                    names.add(province.hasCity.get(i).name);
                }
            }
        }

        //拼参数
        StringBuilder idsStringBuilder = new StringBuilder();
        StringBuilder namesStringBuilder = new StringBuilder();

        if (!ids.isEmpty()) {
            for (String s : ids) {
                idsStringBuilder.append(s).append(",");
            }
        }

        if (!names.isEmpty()) {
            for (String s : names) {
                namesStringBuilder.append(s).append(",");
            }
        }

        if (submitInterface != null) {
            LogUtils.e(idsStringBuilder.toString() + namesStringBuilder.toString());
            submitInterface.searchAreaSubmit(idsStringBuilder.toString(), namesStringBuilder.toString());
        }

        this.dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Every time this runs, the selection and count are reset, and the callback gets 2 for
        // projectStage and 3 otherwise.
        clearSelect();
        updateConfirmNum();
        if (dismissCallback != null) {
            if ("projectStage".equals(areaType)) {
                dismissCallback.onPopupDismiss(2);
            } else {
                dismissCallback.onPopupDismiss(3);
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (showCallback != null) {
            showCallback.onPopupShow();
        }
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        }
        // The adapters and count are refreshed from the current flags each time this runs.
        changeCityLsit();
        updateConfirmNum();
    }

    /**
     * A lone "2703" or empty input keeps the full list. Otherwise the list is reloaded from
     * assets, which resets it, and only provinces whose id is listed are kept, e.g. "11,12" keeps
     * those two. The default first province may be filtered away.
     */
    public void setAreaIds(String areaIds) {
        if ("2703".equals(areaIds)) {
            return;
        }

        if (TextUtils.isEmpty(areaIds)) {
            return;
        }
        allSelectedProvinceList.clear();
        getProvinceAreaList(context);
        String[] split = areaIds.split(",");
        if (provinceList != null && provinceList.size() > 0) {
            Iterator<AreaBean> iterator = provinceList.iterator();
            while (iterator.hasNext()) {
                AreaBean next = iterator.next();
                if (!Arrays.asList(split).contains(next.id)) {
                    iterator.remove();
                }
            }

            if (provinceAdapter != null) {
                provinceAdapter.setNewData(provinceList);
            }
        }
    }

    /**
     * Matches by name. A child name ticks that child and its parent; a province name ticks all its
     * children. Input must be non-null. Earlier flags are cleared, but earlier list entries stay.
     */
    public void setProjectStage(String projectStageNames) {
        String[] split = projectStageNames.split(",");
        //设置project
        if (provinceList != null && provinceList.size() > 0) {
            for (int i = 0; i < provinceList.size(); i++) {
                AreaBean areaBean = provinceList.get(i);
                areaBean.selected = false;
                areaBean.anySelected = false;
                List<CityBean> hasCity = areaBean.hasCity;
                if (hasCity != null && hasCity.size() > 0) {
                    for (int k = 0; k < areaBean.hasCity.size(); k++) {
                        areaBean.hasCity.get(k).seleced = false;
                        for (String split1 : split) {
                            if (split1.equals(areaBean.hasCity.get(k).name)) {
                                if (!allSelectedProvinceList.contains(areaBean)) {
                                    allSelectedProvinceList.add(areaBean);
                                }
                                areaBean.hasCity.get(k).seleced = true;
                                areaBean.selected = true;
                                areaBean.anySelected = true;
                            }
                        }
                    }
                }
                for (String s : split) {
                    if (s.equals(areaBean.name)) {
                        areaBean.selected = true;
                        areaBean.anySelected = true;
                        List<CityBean> hasCity1 = areaBean.hasCity;
                        if (hasCity1 != null && hasCity1.size() > 0) {
                            for (int k = 0; k < areaBean.hasCity.size(); k++) {
                                areaBean.hasCity.get(k).seleced = true;
                            }
                        }
                        if (!allSelectedProvinceList.contains(areaBean)) {
                            allSelectedProvinceList.add(areaBean);
                        }
                    }
                }
            }
            if (provinceAdapter != null) {
                provinceAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setProjectTypeIds(String projectTypeIds) {
        // The whole comma list becomes defaultId, so monitor mode finds its start province only
        // when a single id is passed.
        this.defaultId = projectTypeIds;
        // Same as setProjectStage, but matching by id.
        String[] split = projectTypeIds.split(",");
        //设置project
        if (provinceList != null && provinceList.size() > 0) {
            for (int i = 0; i < provinceList.size(); i++) {
                AreaBean areaBean = provinceList.get(i);
                areaBean.selected = false;
                areaBean.anySelected = false;
                List<CityBean> hasCity = areaBean.hasCity;
                if (hasCity != null && hasCity.size() > 0) {
                    for (int x = 0; x < areaBean.hasCity.size(); x++) {
                        areaBean.hasCity.get(x).seleced = false;
                        for (String s : split) {
                            if (s.equals(areaBean.hasCity.get(x).id)) {
                                if (!allSelectedProvinceList.contains(areaBean)) {
                                    allSelectedProvinceList.add(areaBean);
                                }
                                areaBean.hasCity.get(x).seleced = true;
                                areaBean.selected = true;
                                areaBean.anySelected = true;
                            }
                        }
                    }
                }
                for (String s : split) {
                    if (s.equals(areaBean.id)) {
                        areaBean.selected = true;
                        areaBean.anySelected = true;
                        List<CityBean> hasCity1 = areaBean.hasCity;
                        if (hasCity1 != null && hasCity1.size() > 0) {
                            for (int x = 0; x < areaBean.hasCity.size(); x++) {
                                areaBean.hasCity.get(x).seleced = true;
                            }
                        }
                        if (!allSelectedProvinceList.contains(areaBean)) {
                            allSelectedProvinceList.add(areaBean);
                        }
                    }
                }
            }
            if (provinceAdapter != null) {
                provinceAdapter.notifyDataSetChanged();
            }
        }
    }

    //从外部设置当前选择
    public void setSelectedData(String checkedIds, String checkedNames) {
        // Ids take precedence, and names are used only when ids are empty. With both empty,
        // nothing changes.
        boolean isUserId = true;
        if (TextUtils.isEmpty(checkedIds)) {
            if (!TextUtils.isEmpty(checkedNames)) {
                checkedIds = checkedNames;
                isUserId = false;
            } else {
                checkedIds = "";
            }
        }

        if (TextUtils.isEmpty(checkedIds)) {
            return;
        }

        allSelectedProvinceList.clear();
        //根据ID或名称选择
        String[] idArray = checkedIds.split(",");
        AreaBean matchProvince = null;
        // For every token, all provinces are rescanned and their highlight reset, so only the last
        // pass decides highlight. A province is added once per matching child, which is why the
        // list can hold repeats. Each province needs a non-null hasCity.
        for (String s : idArray) {
            if (!provinceList.isEmpty()) {
                for (AreaBean province : provinceList) {
                    province.selected = false;
                    //恢复上一次选择高亮
                    if (lastClickProvince != null && userAreaIdOrNameVerify(isUserId, lastClickProvince, null).equals(userAreaIdOrNameVerify(isUserId, province, null))) {
                        areaBean = province;
                        province.selected = true;
                    }
                    //全选匹配
                    if (userAreaIdOrNameVerify(isUserId, province, null).equals(s)) {
                        province.anySelected = true;
                        province.allSelected = true;
                        for (CityBean item : province.hasCity) {
                            item.seleced = true;
                        }
                        allSelectedProvinceList.add(province);
                        matchProvince = province;
                    } else { //选择单个匹配
                        for (CityBean city : province.hasCity) {
                            if (userAreaIdOrNameVerify(isUserId, null, city).equals(s)) {
                                province.anySelected = true;
                                city.seleced = true;
                                allSelectedProvinceList.add(province);
                                matchProvince = province;
                            }
                        }
                    }
                }
            }
        }
        //恢复上一次选择高亮
        if (lastClickProvince == null && matchProvince != null) {
            for (AreaBean province : provinceList) {
                if (province == matchProvince) {
                    province.selected = true;
                    areaBean = province;
                }
            }
        }
    }

    /**
     * Returns the province value when a province is given, otherwise the child value. It returns
     * "" when both are null.
     */
    private String userAreaIdOrNameVerify(boolean isUseId, AreaBean province, CityBean bean) {
        String areaIdOrName = "";
        if (isUseId) {
            if (province != null) {
                areaIdOrName = province.id;
            } else if (bean != null) {
                areaIdOrName = bean.id;
            }
        } else {
            if (province != null) {
                areaIdOrName = province.name;
            } else if (bean != null) {
                areaIdOrName = bean.name;
            }
        }

        return areaIdOrName;
    }

    @Override
    public void updateHeaderView(String coutId, boolean isSelected) {
        if (areaBean == null) {
            return;
        }
        if (isSelected) {
            if (!allSelectedProvinceList.contains(areaBean)) {
                allSelectedProvinceList.add(areaBean);
            }

            if ("2703".equals(areaBean.id) || "1000".equals(areaBean.id)) {
                for (int x = 0; x < provinceList.size(); x++) {
                    if (!"city".equals(areaType) && !"monitor".equals(areaType)) {
                        if (!"1000".equals(provinceList.get(x).id)) {
                            provinceList.get(x).selected = false;
                            provinceList.get(x).anySelected = false;
                            for (CityBean city : provinceList.get(x).hasCity) {
                                city.seleced = false;
                            }
                        }
                    } else {
                        if (!"2703".equals(provinceList.get(x).id)) {
                            provinceList.get(x).selected = false;
                            provinceList.get(x).anySelected = false;
                            for (CityBean city : provinceList.get(x).hasCity) {
                                city.seleced = false;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < allSelectedProvinceList.size(); i++) {
                    AreaBean province = allSelectedProvinceList.get(i);
                    if ("2703".equals(province.id) || "1000".equals(province.id)) {
                        province.selected = false;
                        province.anySelected = false;
                        for (int j = 0; j < province.hasCity.size(); j++) {
                            province.hasCity.get(j).seleced = false;
                        }
                    }
                }
            }

            //添加头部逻辑
            if (!TextUtils.isEmpty(payAreas) && TextUtils.equals(areaBean.id, payAreas)) {
                for (int x = 1; x < provinceList.size(); x++) {
                    if (TextUtils.equals(provinceList.get(x).id, coutId)) {
                        provinceList.get(x).selected = true;
                        provinceList.get(x).anySelected = true;
                        for (int i = 0; i < provinceList.get(x).hasCity.size(); i++) {
                            provinceList.get(x).hasCity.get(i).seleced = true;
                        }
                        if (!allSelectedProvinceList.contains(provinceList.get(x))) {
                            allSelectedProvinceList.add(provinceList.get(x));
                        }
                        break;
                    }

                }
            }

            areaBean.anySelected = true;

            changAllCheck();

            // If the current province is listed in payAreas and is not the first entry, its fully
            // selected state is mirrored onto the child of the first entry with the same id. A
            // partial selection unticks that mirror, and the first entry stays marked only while
            // some mirrored child is still ticked.
            if (!TextUtils.isEmpty(payAreas) && areaBean != provinceList.get(0) && payAreas.contains(areaBean.id)) {
                if (areaBean.allSelected) {
                    for (int i = 0; i < provinceList.get(0).hasCity.size(); i++) {
                        if (TextUtils.equals(areaBean.id, provinceList.get(0).hasCity.get(i).id)) {
                            provinceList.get(0).anySelected = true;
                            provinceList.get(0).hasCity.get(i).seleced = true;
                        }
                    }
                    if (!allSelectedProvinceList.contains(provinceList.get(0))) {
                        allSelectedProvinceList.add(provinceList.get(0));
                    }
                } else {
                    //取消选中已购模块的单个子条目
                    int selectId = 0;
                    for (int i = 0; i < provinceList.get(0).hasCity.size(); i++) {
                        if (TextUtils.equals(areaBean.id, provinceList.get(0).hasCity.get(i).id)) {
                            provinceList.get(0).hasCity.get(i).seleced = false;
                        }
                        if (provinceList.get(0).hasCity.get(i).seleced) {
                            selectId++;
                        }
                    }
                    if (selectId > 0) {
                        provinceList.get(0).anySelected = true;
                    } else {
                        provinceList.get(0).anySelected = false;
                        allSelectedProvinceList.remove(provinceList.get(0));
                    }
                }
            }

            provinceAdapter.notifyDataSetChanged();
        } else {

            // Unticking any child drops a 2703 or 1000 first entry together with all its children.
            if ("2703".equals(provinceList.get(0).id) || "1000".equals(provinceList.get(0).id)) {
                provinceList.get(0).selected = false;
                provinceList.get(0).anySelected = false;
                for (CityBean city : provinceList.get(0).hasCity) {
                    city.seleced = false;
                }
                allSelectedProvinceList.remove(provinceList.get(0));
            }

            headerCheckText.setTextColor(getResources().getColor(R.color.black));
            headerCheckText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
            int unSelectNum = 0;
            for (int i = 0; i < areaBean.hasCity.size(); i++) {
                if (!areaBean.hasCity.get(i).seleced) {
                    unSelectNum++;
                }
            }
            // anySelected is cleared, and the province leaves the list, only once every child is
            // unticked.
            if (unSelectNum == areaBean.hasCity.size()) {
                areaBean.anySelected = false;
            }

            if (!areaBean.anySelected) {
                allSelectedProvinceList.remove(areaBean);
            }

            if (!TextUtils.isEmpty(payAreas) && areaBean != provinceList.get(0) && payAreas.contains(areaBean.id)) {
                int selectId = 0;
                for (int i = 0; i < provinceList.get(0).hasCity.size(); i++) {
                    if (TextUtils.equals(areaBean.id, provinceList.get(0).hasCity.get(i).id)) {
                        provinceList.get(0).hasCity.get(i).seleced = false;
                    }
                    if (provinceList.get(0).hasCity.get(i).seleced) {
                        selectId++;
                    }
                }
                if (selectId == 0) {
                    provinceList.get(0).selected = false;
                    provinceList.get(0).anySelected = false;
                    allSelectedProvinceList.remove(provinceList.get(0));
                }
            }

            // This is the reverse of the step above for coutId: unticking a child of the first
            // entry deselects the province whose id matches it.
            if (!TextUtils.isEmpty(payAreas) && areaBean == provinceList.get(0)) {
                for (int x = 1; x < provinceList.size(); x++) {
                    if (TextUtils.equals(coutId, provinceList.get(x).id)) {
                        provinceList.get(x).selected = false;
                        provinceList.get(x).anySelected = false;
                        for (int i = 0; i < provinceList.get(x).hasCity.size(); i++) {
                            provinceList.get(x).hasCity.get(i).seleced = false;
                        }
                        allSelectedProvinceList.remove(provinceList.get(x));
                    }
                }
            }
        }
        updateConfirmNum();
        provinceAdapter.notifyDataSetChanged();
    }
}

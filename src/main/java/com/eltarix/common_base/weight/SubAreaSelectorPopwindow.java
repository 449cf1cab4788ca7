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
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.ProjectStage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索页面区域选择弹窗
 */
public class SubAreaSelectorPopwindow extends PartShadowPopupView implements UpdateHeaderInterface {
    /**
     * areaList is the first level on the left, and each entry's hasCity is the second level on the
     * right. allSelectedProvinceList holds the entries with checked children, and submitting and
     * counting read from it.
     */
    Context context;
    RecyclerView provinceRecycler;
    List<AreaBean> areaList = new ArrayList<>();
    BaseQuickAdapter<AreaBean, BaseViewHolder> provinceAdapter;
    ListView cityListView;
    TextView submitView;
    LinearLayout searchLayout;
    ImageView resetView;    // 重置按钮
    TextView headerCityView;
    CityAdapter cityAdapter;
    SearchSubmitInterface submitCallback;
    /**
     * The focused first-level entry whose children are listed.
     */
    private AreaBean areaBean;
    List<CityBean> cityList;
    private View headerView;
    String selectMode = "city";
    private AreaBean lastClickProvince;
    private String cityId;
    private List<AreaBean> allSelectedProvinceList = new ArrayList<>();
    private List<AreaBean> allProvinceList = new ArrayList<>();
    private ArraySet<CityBean> selectedCityList = new ArraySet<>();
    // 区域范围
    private String areaIds;
    // 项目类型范围
    private String xmlx;
    // 项目阶段
    private final String PROJECT_STAGE = "projectStage";
    // 项目类型
    private final String PROJECT_TYPE = "projectType";
    private PopupShowCallback showCallback;
    private PopupDismissCallback dismissCallback;
    private boolean isSubNjEntry = false;
    private String payAreas = "";

    public SubAreaSelectorPopwindow(@NonNull Context context, String selectMode, SearchSubmitInterface callback) {
        super(context);
        this.context = context;
        this.submitCallback = callback;
        if (!TextUtils.isEmpty(selectMode)) {
            this.selectMode = selectMode;
        }
        // Stage and type mode fill areaList from project.json here. City mode only loads the full
        // area.json list, and areaList stays empty until setAreaIds.
        switch (this.selectMode) {
            case PROJECT_STAGE:
            case PROJECT_TYPE:
                getProjectStageList(context);
                break;
            default:
                allProvinceList = getProvinceAreaList(context);
                break;
        }

    }


    @Override
    protected int getMaxHeight() {
        // For example, a 2000px screen gives 1080px.
        return (int) (ScreenUtils.getScreenHeight(context) * 0.54f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_area_search;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        headerView = LayoutInflater.from(context).inflate(R.layout.city_list_header_view, null, false);
        provinceRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        cityListView = (ListView) findViewById(R.id.city_list_view);
        areaList.size();
        submitView = (TextView) findViewById(R.id.submit_tv);
        searchLayout = (LinearLayout) findViewById(R.id.search_view);
        resetView = (ImageView) findViewById(R.id.iv_reset);
        ViewGroup.LayoutParams layoutParams = searchLayout.getLayoutParams();
        // The content is 63% of the screen height, for example 1260px on a 2000px screen.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.63);
        searchLayout.setLayoutParams(layoutParams);
        headerCityView = (TextView) headerView.findViewById(R.id.item_header_city_tv);
        cityAdapter = new CityAdapter(context, cityList);
        cityAdapter.setType(selectMode);
        cityAdapter.setUpdateHeaderCallback(this);
        cityListView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        switch (selectMode) {
            case PROJECT_STAGE:
            case PROJECT_TYPE:
                headerCityView.setText("全部");
                break;
            default:
                break;
        }
        provinceAdapter = new BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.item_province, areaList) {
            @Override
            protected void convert(BaseViewHolder helper, AreaBean item) {
                LinearLayout llProvince = helper.getView(R.id.ll_province);
                TextView tvProvince = helper.getView(R.id.tv_province);
                ImageView ivAlreadyBuy = helper.getView(R.id.iv_area_already_buy);
                if (item.selected) {
                    tvProvince.getPaint().setFakeBoldText(true);
                    llProvince.setSelected(true);
                    tvProvince.setSelected(true);
                } else if (item.anySelected) {
                    tvProvince.getPaint().setFakeBoldText(true);
                    llProvince.setSelected(false);
                    tvProvince.setSelected(true);
                } else {
                    tvProvince.getPaint().setFakeBoldText(false);
                    llProvince.setSelected(false);
                    tvProvince.setSelected(false);
                }
                if (item.name != null)
                    tvProvince.setText(item.name);
                ivAlreadyBuy.setVisibility(item.isAlreadyBuy ? View.VISIBLE : View.GONE);

            }
        };
        provinceRecycler.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            onProvinceItemClick(adapter, view, position);
        });

        headerCityView.setOnClickListener(this::toggleAllCities);

        // On first creation, focus the first entry unless a setter already focused one, and show
        // its children.
        if (areaList != null && areaList.size() > 0) {
            if (!getFirstLevelIsSelected()) {
                areaBean = areaList.get(0);
                areaBean.selected = true;
                changeCityList();
            }
        }
        submitView.setOnClickListener(this::submitSelection);
        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are ignored.
                if (ViewClickUtilsKt.isFastClick()) {
                    return;
                }

                switch (selectMode) {
                    case PROJECT_STAGE:
                        if (isSubNjEntry) {
                            BuryingPointUtil.save(3000117214L, "");
                        }
                        break;
                    case PROJECT_TYPE:
                        if (isSubNjEntry) {
                            BuryingPointUtil.save(3000117215L, "");
                        }
                        break;
                    case "city":
                        BuryingPointUtil.save(3000103203L, "");
                        break;
                    default:
                        break;
                }

                //清空列表key选中状态
                clearCurrentList();
                //清空大城市列表选中
                clearAllSelectedProvince();
                // Child flags and the collected list are cleared before setSelectedData reapplies
                // the cityId selection. clearProvinceSelected then clears all flags when cityId is
                // set. updateConfirmNum(true) runs last so an empty result falls back to the mode
                // defaults.
                setSelectedData(cityId, null);
                clearProvinceSelected();
                //更新一级城市UI选中
                if (provinceAdapter != null) {
                    provinceAdapter.notifyDataSetChanged();
                }
                changeCityList();
                updateConfirmNum(true);
                new CustomToast(context, "重置成功").show(0);
            }
        });
    }

    /**
     * 提交选择
     *
     * @param view
     */
    private void submitSelection(View view) {

        // Remember the focused entry so setSelectedData can refocus it when the popup is filled
        // again.
        lastClickProvince = areaBean;
        StringBuilder cityStr = new StringBuilder();
        StringBuilder cityNameStr = new StringBuilder();
        // HashSet drops repeats and gives no fixed order, so the joined ids and names come out in
        // no set order.
        HashSet<String> provinceIds = new HashSet<>();
        HashSet<String> provinceName = new HashSet<>();

        for (AreaBean province : allSelectedProvinceList) {
            if (province.hasCity != null) {
                if (province.anySelected || province.selected) {
                    // An entry with id "2703" or "1000" overrides everything. The sets are
                    // emptied, only that entry's id and name are kept, and the outer loop stops,
                    // so later entries are ignored as well.
                    if (province.id.equals("2703") || province.id.equals("1000")) {
                        provinceIds.clear();
                        provinceIds.add(province.id);
                        provinceName.clear();
                        provinceName.add(province.name);
                        break;
                    }
                    int selectCitySize = 0;
                    for (int i = 0; i < province.hasCity.size(); i++) {
                        if (province.hasCity.get(i).seleced) {
                            selectCitySize++;
                        }
                    }
                    // A fully selected entry is sent as its own id instead of its children. For
                    // example, 3 of 3 children checked gives one id, and 2 of 3 gives two child
                    // ids. The "购买地区" entry is always sent child by child. An entry with no
                    // children adds nothing, because this loop never runs.
                    for (int i = 0; i < province.hasCity.size(); i++) {
                        if (selectCitySize == province.hasCity.size() && !"购买地区".equals(province.name)) {
                            provinceIds.add(province.id);
                            provinceName.add(province.name);
                            break;
                        } else {
                            if (province.hasCity.get(i).seleced) {
                                provinceIds.add(province.hasCity.get(i).id);
                                provinceName.add(province.hasCity.get(i).name);
                            }
                        }
                    }
                }
            }
        }
        if (!provinceIds.isEmpty()) {
            for (String s : provinceIds) {
                cityStr.append(s).append(",");
            }
        }
        if (!provinceName.isEmpty()) {
            for (String s : provinceName) {
                cityNameStr.append(s).append(",");
            }
        }
        // Drops the last comma of the id list; for example, "A,B," becomes "A,B".
        if (cityStr.length() > 0) {
            cityStr.deleteCharAt(cityStr.length() - 1);
        }
        // The callback runs before dismiss(), because onDismiss clears every selection flag.
        if (submitCallback != null) {
            LogUtils.e(cityStr.toString() + cityNameStr.toString());
            submitCallback.searchAreaSubmit(cityStr.toString(), cityNameStr.toString());
        }
        dismiss();
    }

    /**
     * 判断刷新更多列表里全选或者取消全选角标显示
     */
    private void changAllCheck() {
        int selectCityNumber = 0;
        // An entry with no children counts as fully selected.
        for (int i = 0; i < areaBean.hasCity.size(); i++) {
            if (areaBean.hasCity.get(i).seleced) {
                selectCityNumber++;
            }
        }
        if (selectCityNumber == areaBean.hasCity.size()) {
            areaBean.allSelected = true;
            headerCityView.getPaint().setFakeBoldText(true);
            headerCityView.setTextColor(getResources().getColor(R.color.blue));
            headerCityView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
        } else {
            areaBean.allSelected = false;
            headerCityView.getPaint().setFakeBoldText(false);
            headerCityView.setTextColor(getResources().getColor(R.color.black));
            headerCityView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
        }
    }

    /**
     * 刷新更多列表
     */
    private void changeCityList() {
        // The header is removed first so it is never added twice. It appears only when the entry
        // has more than one child. When payAreas holds several ids, it is also hidden for an entry
        // whose id equals the whole payAreas string.
        if (areaBean != null) {
            cityList = areaBean.hasCity;
            cityListView.removeHeaderView(headerView);
            if (!TextUtils.isEmpty(payAreas) && payAreas.contains(",")) {
                if (payAreas.contains(",") && cityList.size() > 1 && !TextUtils.equals(areaBean.id, payAreas)) {
                    cityListView.addHeaderView(headerView);
                    changAllCheck();
                }
            } else {
                if (cityList.size() > 1) {
                    cityListView.addHeaderView(headerView);
                    changAllCheck();
                }
            }

            cityAdapter.setData(cityList);
        }
    }


    /**
     * True when any first-level entry is focused.
     */
    private boolean getFirstLevelIsSelected() {
        for (AreaBean datum : areaList) {
            if (datum.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取项目阶段列表
     * @param mContext
     */
    private void getProjectStageList(Context mContext) {
        String province = FileIOUtil.getJsonForAssets(mContext, "project.json");
        final GsonBuilder builder = new GsonBuilder();
        final Gson gson = builder.create();
        Type partType = new TypeToken<ProjectStage>() {
        }.getType();
        ProjectStage projectStage = gson.fromJson(province, partType);
        // Type mode replaces areaList while stage mode appends to it. Both copy each group into an
        // AreaBean and its items into CityBean, turning ids into strings.
        if (PROJECT_TYPE.equals(selectMode)) {
            if ((projectStage != null) && (projectStage.getProjectTypeSearch() != null)) {
                areaList = new ArrayList<>();
                for (ProjectStage.ProjectTypeSearchBean item : projectStage.getProjectTypeSearch()) {
                    AreaBean areaBean = new AreaBean("" + item.getId(), item.getName());
                    List<CityBean> hasCityBeans = new ArrayList<>();
                    if (item.getHasType() != null) {
                        for (ProjectStage.ProjectTypeSearchBean.HasTypeBean hasCityBean : item.getHasType()) {
                            hasCityBeans.add(new CityBean("" + hasCityBean.getId(), hasCityBean.getName()));
                        }
                    }
                    areaBean.hasCity = hasCityBeans;
                    areaList.add(areaBean);
                }
            }
        } else {
            if ((projectStage != null) && (projectStage.getProjectStageSearch() != null)) {
                if (areaList == null) {
                    areaList = new ArrayList<>();
                }
                for (ProjectStage.ProjectStageSearchBean item : projectStage.getProjectStageSearch()) {
                    AreaBean areaBean = new AreaBean("" + item.getId(), item.getName());
                    List<CityBean> hasCityBeans = new ArrayList<>();
                    if (item.getHasType() != null) {
                        for (ProjectStage.ProjectStageSearchBean.HasTypeBeanX hasCityBean : item.getHasType()) {
                            hasCityBeans.add(new CityBean("" + hasCityBean.getId(), hasCityBean.getName()));
                        }
                    }
                    areaBean.hasCity = hasCityBeans;
                    areaList.add(areaBean);
                }
            }
        }

    }

    /**
     * 获取地区列表
     *
     * @param context
     * @return
     */
    private List<AreaBean> getProvinceAreaList(Context context) {
        String province = FileIOUtil.getJsonForAssets(context, "area.json");
        final GsonBuilder builder = new GsonBuilder();
        final Gson gson = builder.create();
        Type partType = new TypeToken<List<AreaBean>>() {
        }.getType();
        List<AreaBean> areaBeans = gson.fromJson(province, partType);
        return areaBeans;
    }

    /**
     * 筛选存储的二级地区
     */
    private void updateSelectedAreas() {
        // The "购买地区" entry is skipped, so its children are never counted. ArraySet keeps one copy
        // of equal beans.
        for (AreaBean allSelectedProvince : allSelectedProvinceList) {
            if ("购买地区".equals(allSelectedProvince.name)) {
                continue;
            }
            for (CityBean cityBean : allSelectedProvince.hasCity) {
                if (cityBean.seleced) {
                    selectedCityList.add(cityBean);
                }
            }
        }
    }

    /**
     * The count is rebuilt from allSelectedProvinceList each time. An empty result falls back to
     * changedSelectedByType, and the confirm button stays disabled while the count is zero. The
     * null check covers calls made before onCreate created the views.
     */
    public void updateConfirmNum(boolean isReset) {
        selectedCityList.clear();
        updateSelectedAreas();
        if (selectedCityList.isEmpty()) {
            changedSelectedByType(selectMode, isReset);
        }
        if (submitView != null && resetView != null) {
            submitView.setEnabled(!selectedCityList.isEmpty());
            submitView.setText("确定（已选" + selectedCityList.size() + "个）");
        }
    }

    /**
     * In stage and type mode the first child of the first entry is forced on, so the count there
     * never stays zero when that entry has children. This needs a non-empty areaList and an
     * existing provinceAdapter. In city mode only a reset acts, restoring the cityId selection.
     */
    private void changedSelectedByType(String selectMode, boolean isReset) {
        switch (selectMode) {
            case PROJECT_STAGE:
            case PROJECT_TYPE:
                AreaBean stageBean = areaList.get(0);
                if (isReset) {
                    clearSelect();
                    areaBean = stageBean;
                }
                stageBean.selected = true;
                if (stageBean.hasCity != null && !stageBean.hasCity.isEmpty()) {
                    stageBean.hasCity.get(0).seleced = true;
                    if (!selectedCityList.contains(stageBean.hasCity.get(0))) {
                        selectedCityList.add(stageBean.hasCity.get(0));
                    }
                }
                if (areaBean != null) {
                    areaBean.selected = true;
                }
                if (!allSelectedProvinceList.contains(stageBean)) {
                    allSelectedProvinceList.add(stageBean);
                }
                provinceAdapter.notifyDataSetChanged();
                break;
            default:
                if (isReset) {
                    clearSelect();
                    setSelectedData(cityId, "");
                    changeCityList();
                    updateSelectedAreas();
                }
                break;
        }
    }

    @Override
    public void updateHeaderView(String areaId, boolean isSelected) {
        if (areaBean != null) {
            if (isSelected) { // 已全选
                if (!allSelectedProvinceList.contains(areaBean)) {
                    allSelectedProvinceList.add(areaBean);
                }
                // Choosing an ordinary entry clears any "2703" or "1000" entry and its children.
                if (!"2703".equals(areaBean.id) && !"1000".equals(areaBean.id)) {
                    for (int j = 0; j < allSelectedProvinceList.size(); j++) {
                        AreaBean prov = allSelectedProvinceList.get(j);
                        if ("2703".equals(prov.id) || "1000".equals(prov.id)) {
                            prov.selected = false;
                            prov.anySelected = false;
                            for (int k = 0; k < prov.hasCity.size(); k++) {
                                prov.hasCity.get(k).seleced = false;
                            }

                            if ("city".equals(selectMode) && "2703".equals(areaList.get(j).id)) {
                                areaList.get(j).selected = false;
                                areaList.get(j).anySelected = false;
                            }
                        }
                    }
                } else {
                    // 全部未选中
                    for (int j = 0; j < areaList.size(); j++) {
                        // Choosing a "2703" or "1000" entry clears every other entry. In city mode
                        // the one spared is "2703"; in the other modes it is "1000".
                        if ("city".equals(selectMode)) { // 城市选择时
                            if (!"2703".equals(areaList.get(j).id))  {
                                areaList.get(j).selected = false;
                                areaList.get(j).anySelected = false;
                            }
                        }else{
                            if (!"1000".equals(areaList.get(j).id))  {
                                areaList.get(j).selected = false;
                                areaList.get(j).anySelected = false;
                            }
                        }
                    }
                    for (int j = 0; j < allSelectedProvinceList.size(); j++) {
                        AreaBean prov = allSelectedProvinceList.get(j);
                        if (!"2703".equals(prov.id) && !"1000".equals(prov.id)) {
                            prov.selected = false;
                            prov.anySelected = false;
                            for (int k = 0; k < prov.hasCity.size(); k++) {
                                prov.hasCity.get(k).seleced = false;
                            }
                        }
                    }
                }

                // When the focused entry's id equals the whole payAreas string, checking one of
                // its children fully selects the first-level entry (searched from index 1) whose
                // id equals areaId.
                if (!TextUtils.isEmpty(payAreas) && TextUtils.equals(areaBean.id, payAreas)) {
                    // 从第二项开始查找
                    for (int j = 1; j < areaList.size(); j++) {
                        if (TextUtils.equals(areaList.get(j).id, areaId)) {
                            areaList.get(j).selected = true;
                            areaList.get(j).anySelected = true;
                            for (int k = 0; k < areaList.get(j).hasCity.size(); k++) {
                                areaList.get(j).hasCity.get(k).seleced = true;
                            }
                            if (!allSelectedProvinceList.contains(areaList.get(j))) {
                                allSelectedProvinceList.add(areaList.get(j));
                            }
                            break;
                        }
                    }
                }

                areaBean.anySelected = true;
                changAllCheck();

                // 已购地区
                if (!(TextUtils.isEmpty(payAreas)) && areaBean != areaList.get(0) && payAreas.contains(areaBean.id)) {
                    // When the focused entry is not the first and its id appears in payAreas, its
                    // state is mirrored onto the first entry's child with the same id. That child
                    // is checked while the focused entry is fully selected and unchecked
                    // otherwise. The first entry leaves allSelectedProvinceList once none of its
                    // children is checked.
                    if (areaBean.allSelected) { // 子区域全选
                        for (int j = 0; j < areaList.get(0).hasCity.size(); j++) {
                            if (TextUtils.equals(areaBean.id, areaList.get(0).hasCity.get(j).id)) {
                                areaList.get(0).anySelected = true;
                                areaList.get(0).hasCity.get(j).seleced = true;
                            }
                        }
                        if (!allSelectedProvinceList.contains(areaList.get(0))) {
                            allSelectedProvinceList.add(areaList.get(0));
                        }

                    } else { // 没有全选
                        int index = 0; // 子区域选中的数量
                        for (int j = 0; j < areaList.get(0).hasCity.size(); j++) {
                            if (TextUtils.equals(areaBean.id, areaList.get(0).hasCity.get(j).id)) {
                                areaList.get(0).hasCity.get(j).seleced = false;
                            }

                            if (areaList.get(0).hasCity.get(j).seleced) {
                                index++;
                            }
                        }
                        if (index > 0) {
                            areaList.get(0).anySelected = true;
                        } else {
                            areaList.get(0).anySelected = false;
                            allSelectedProvinceList.remove(areaList.get(0));
                        }
                    }
                }

                provinceAdapter.notifyDataSetChanged();
            } else {
                // 第一项为2703或1000时取消其选中
                if ("2703".equals(areaList.get(0).id) || "1000".equals(areaList.get(0).id)) {
                    areaList.get(0).selected = false;
                    areaList.get(0).anySelected = false;
                    for (int k = 0; k < areaList.get(0).hasCity.size(); k++) {
                        areaList.get(0).hasCity.get(k).seleced = false;
                    }
                    allSelectedProvinceList.remove(areaList.get(0));
                }
                headerCityView.getPaint().setFakeBoldText(false);
                headerCityView.setTextColor(getResources().getColor(R.color.black));
                headerCityView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
                int num = 0;
                // On uncheck, the entry keeps anySelected while any child is still checked. It
                // leaves allSelectedProvinceList only when none is.
                for (int i = 0; i < areaBean.hasCity.size(); i++) {
                    if (!areaBean.hasCity.get(i).seleced) {
                        num++;
                    }
                }
                if (num == areaBean.hasCity.size()) {
                    areaBean.anySelected = false;
                }
                if (!areaBean.anySelected) {
                    allSelectedProvinceList.remove(areaBean);
                }
                // 已购地区
                if (!(TextUtils.isEmpty(payAreas)) && areaBean != areaList.get(0) && payAreas.contains(areaBean.id)) {
                    int index = 0; // 子区域选中的数量
                    for (int j = 0; j < areaList.get(0).hasCity.size(); j++) {
                        if (TextUtils.equals(areaBean.id, areaList.get(0).hasCity.get(j).id)) {
                            areaList.get(0).hasCity.get(j).seleced = false;
                        }

                        if (areaList.get(0).hasCity.get(j).seleced) {
                            index++;
                        }
                    }
                    if (index == 0) {
                        areaList.get(0).anySelected = false;
                        areaList.get(0).selected = false;
                        allSelectedProvinceList.remove(areaList.get(0));
                    }
                }
                // 当前点击已购地区移除已选
                if (!(TextUtils.isEmpty(payAreas)) && this.areaBean == areaList.get(0)) {
                    // When the focused entry is the first one, unchecking its child with id areaId
                    // also clears the first-level entry with that id. The scan starts at 1 to skip
                    // the first entry itself.
                    for (int j = 1; j < areaList.size(); j++) {
                        if (TextUtils.equals(areaId, areaList.get(j).id)) {
                            areaList.get(j).selected = false;
                            areaList.get(j).anySelected = false;
                            for (int k = 0; k < areaList.get(j).hasCity.size(); k++) {
                                areaList.get(j).hasCity.get(k).seleced = false;
                            }
                            allSelectedProvinceList.remove(areaList.get(j));
                        }
                    }
                }
            }

            updateConfirmNum(false);
            provinceAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 通过id设置默认选中项，页面回填
     *
     * @param ids
     */
    public void setSelectedData(String ids, String areaNames) {
        // ids is a comma-separated list. When it is empty, areaNames is used instead and matching
        // is by name rather than id. With both empty nothing changes and earlier selections stay.
        boolean isUserRegionId = true; //是否使用区域id,默认为true
        if (TextUtils.isEmpty(ids)) {
            if (!TextUtils.isEmpty(areaNames)) {
                ids = areaNames;
                isUserRegionId = false;
            } else {
                isUserRegionId = true;
                ids = "";
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            // Everything is cleared first, so this call replaces the selection rather than adding
            // to it.
            allSelectedProvinceList.clear();
            for (AreaBean areaBean : areaList) {
                areaBean.selected = false;
                areaBean.anySelected = false;
                areaBean.allSelected = false;
                for (CityBean cityBean : areaBean.hasCity) {
                    cityBean.seleced = false;
                }
            }
            String[] cityIds = ids.split(",");
            AreaBean checked = null;
            // Each token either matches a whole entry, which then gets all its children, or one
            // child, which marks its entry as partly selected. For example, with "A,B" where A is
            // an entry and B a child of another entry, all of A is selected and only B in the
            // other. An entry is added to allSelectedProvinceList once per matching token.
            for (String id : cityIds) {
                if (!areaList.isEmpty()) {
                    for (AreaBean area : areaList) {
                        area.selected = false;
                        // Focus goes back to the entry last submitted, matched by id or by name.
                        if (lastClickProvince != null) {
                            if (userAreaIdOrNameVerify(isUserRegionId, lastClickProvince, null).equals(userAreaIdOrNameVerify(isUserRegionId, area, null))) {
                                areaBean = area;
                                area.selected = true;
                            }
                        }

                        if (userAreaIdOrNameVerify(isUserRegionId, area, null).equals(id)) {
                            area.anySelected = true;
                            area.allSelected = true;
                            for (CityBean cityBean : area.hasCity) {
                                cityBean.seleced = true;
                            }
                            allSelectedProvinceList.add(area);
                            checked = area;
                        } else {
                            for (CityBean cityBean : area.hasCity) {
                                if (userAreaIdOrNameVerify(isUserRegionId, null, cityBean).equals(id)) {
                                    area.anySelected = true;
                                    cityBean.seleced = true;
                                    allSelectedProvinceList.add(area);
                                    checked = area;
                                }
                            }
                        }
                    }
                }
            }
            // Without a remembered entry, focus goes to the last entry that matched.
            if (lastClickProvince == null && checked != null) {
                for (AreaBean area : areaList) {
                    if (area == checked) {
                        area.selected = true;
                        areaBean = checked;
                    }
                }
            }

        }
    }

    /**
     * 检查二级地区所在一级是否选中，首页显示第一级没有选中
     */
    public void hasAnySelectedFocusFirst() {
        // If no entry holds a checked child, all flags are reset, the first entry is focused and
        // allSelectedProvinceList is emptied. Otherwise nothing changes.
        boolean hasSelected = areaList.stream().anyMatch(item -> item != null && item.anySelected);
        if (!hasSelected) {
            AreaBean firstArea = areaList != null && !areaList.isEmpty() ? areaList.get(0) : null;
            if (firstArea != null) {
                areaList.forEach(item -> {
                    if (item != null) {
                        item.selected = false;
                        item.anySelected = false;
                        item.allSelected = false;
                        if (item.hasCity != null) {
                            item.hasCity.forEach(city -> city.seleced = false);
                        }
                    }
                });
                firstArea.selected = true;
                areaBean = firstArea;
            }
            allSelectedProvinceList.clear();
        }
    }

    /**
     * 设置数据光标位置  -- ~重置~
     *
     * @param selectedCity
     */
    public void setSelectedByIndex(int selectedCity) {
        // Focuses the first entry that is both fully and partly selected and unfocuses the rest.
        // If none qualifies, no entry stays focused.
        boolean find = false;
        for (int i = 0; areaList != null && i < areaList.size(); i++) {
            AreaBean area = areaList.get(i);
            if (!find && area.allSelected && area.anySelected) {
                find = true;
                area.selected = true;
                areaBean = area;
            } else {
                area.selected = false;
            }
        }
    }

    public void setShowCallback(PopupShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void setSubScribeArea(String cityId) {
        this.cityId = cityId;
    }

    /**
     * "2703" loads the full list, and empty input leaves areaList empty. Otherwise only area.json
     * entries whose id is listed are kept, in area.json order rather than input order.
     */
    public void setAreaIds(String areaIds) {
        areaList.clear();
        if ("2703".equals(areaIds)) {
            areaList = getProvinceAreaList(context);
            if (provinceAdapter != null) {
                provinceAdapter.setNewData(areaList);
            }
            return;
        }
        if (TextUtils.isEmpty(areaIds)) {
            return;
        }
        allProvinceList = getProvinceAreaList(context);
        String[] areaIdArray = areaIds.split(",");
        this.areaIds = areaIds;
        if ((allProvinceList != null) && (allProvinceList.size() > 0)) {

            for (AreaBean item : this.allProvinceList) {
                if (Arrays.asList(areaIdArray).contains(item.id)) {
                    areaList.add(item);
                }
            }
            if (provinceAdapter != null) {
                provinceAdapter.setNewData(areaList);
            }
        }
    }

    /**
     * Matches both child ids and entry ids. A matched child marks its entry, and a matched entry
     * selects all its children. Several entries can end up focused.
     */
    public void setProjectTypeIds(String projectTypeIds) {
        xmlx = projectTypeIds;
        String[] projectTypeIdArray = projectTypeIds.split(",");
        if ((areaList != null) && (areaList.size() > 0)) {
            for (int i = 0; i < areaList.size(); i++) {
                AreaBean areaBean = areaList.get(i);
                areaBean.selected = false;
                areaBean.anySelected = false;
                if ((areaBean.hasCity != null) && (areaBean.hasCity.size() > 0)) {
                    for (int j = 0; j < areaBean.hasCity.size(); j++) {
                        areaBean.hasCity.get(j).seleced = false;
                        for (String s : projectTypeIdArray) {
                            if (s.equals(areaBean.hasCity.get(j).id)) {
                                if (!allSelectedProvinceList.contains(areaBean)) {
                                    allSelectedProvinceList.add(areaBean);
                                }
                                areaBean.hasCity.get(j).seleced = true;
                                areaBean.selected = true;
                                areaBean.anySelected = true;
                            }
                        }

                    }
                }
                for (String s : projectTypeIdArray) {
                    if (s.equals(areaBean.id)) {
                        areaBean.selected = true;
                        areaBean.anySelected = true;
                        if ((areaBean.hasCity != null) && (areaBean.hasCity.size() > 0)) {
                            for (int j = 0; j < areaBean.hasCity.size(); j++) {
                                areaBean.hasCity.get(j).seleced = true;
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

    /**
     * Same rules as setProjectTypeIds, but matching is by name.
     */
    public void setProjectStage(String proStage) {
        String[] projectTypeIdArray = proStage.split(",");
        if ((areaList != null) && (areaList.size() > 0)) {
            for (int i = 0; i < areaList.size(); i++) {
                AreaBean areaBean = areaList.get(i);
                areaBean.selected = false;
                areaBean.anySelected = false;
                if ((areaBean.hasCity != null) && (areaBean.hasCity.size() > 0)) {
                    for (int j = 0; j < areaBean.hasCity.size(); j++) {
                        areaBean.hasCity.get(j).seleced = false;
                        for (String s : projectTypeIdArray) {
                            if (s.equals(areaBean.hasCity.get(j).name)) {
                                if (!allSelectedProvinceList.contains(areaBean)) {
                                    allSelectedProvinceList.add(areaBean);
                                }
                                areaBean.hasCity.get(j).seleced = true;
                                areaBean.selected = true;
                                areaBean.anySelected = true;
                            }
                        }
                    }
                }
                for (String s : projectTypeIdArray) {
                    if (s.equals(areaBean.name)) {
                        areaBean.selected = true;
                        areaBean.anySelected = true;
                        if ((areaBean.hasCity != null) && (areaBean.hasCity.size() > 0)) {
                            for (int j = 0; j < areaBean.hasCity.size(); j++) {
                                areaBean.hasCity.get(j).seleced = true;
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

    /**
     * 返回项目阶段名称，逗号拼接
     */
    public String getProjectNameById(String id) {
        StringBuilder areaStr = new StringBuilder();
        List<String> provinceName = new ArrayList<>();

        for (AreaBean province : allSelectedProvinceList) {
            if (province.hasCity != null) {
                if (province.anySelected || province.selected) {
                    if (province.id.equals("2703") || province.id.equals("1000")) {
                        provinceName.add(province.name);
                        break;
                    }
                    int selectCitySize = 0;
                    for (int i = 0; i < province.hasCity.size(); i++) {
                        if (province.hasCity.get(i).seleced) {
                            selectCitySize++;
                        }
                    }
                    for (int i = 0; i < province.hasCity.size(); i++) {
                        if (selectCitySize == province.hasCity.size() && !"购买地区".equals(province.name)) {
                            provinceName.add(province.name);
                            break;
                        } else {
                            if (province.hasCity.get(i).seleced) {
                                provinceName.add(province.hasCity.get(i).name);
                            }
                        }
                    }
                }
            }
        }

        if (!provinceName.isEmpty()) {
            for (String s : provinceName) {
                areaStr.append(s).append(",");
            }
        }
        if (areaStr.length() > 0) {
            areaStr.deleteCharAt(areaStr.length() - 1);
        }
        return areaStr.toString();
    }

    /**
     * Refreshes both lists and the count from state set while the popup was hidden.
     */
    @Override
    protected void onShow() {
        super.onShow();
        if (showCallback != null) {
            showCallback.onPopupShow();
        }
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        }
        changeCityList();
        updateConfirmNum(false);
        EventBus.getDefault().post(new EventBusBean(EventBusTag.CLOSE_FLOAT_WINDOW));
    }

    /**
     * 判断是用区域id还是区域name
     *
     * @return
     */
    private String userAreaIdOrNameVerify(boolean isUserRegionId, AreaBean area, CityBean city) {
        // The area is used when both are given.
        String areaCode = "";
        if (isUserRegionId) {
            if (area != null) {
                areaCode = area.id;
            } else if (city != null) {
                areaCode = city.id;
            }
        } else {
            if (area != null) {
                areaCode = area.name;
            } else if (city != null) {
                areaCode = city.name;
            }
        }
        return areaCode;
    }

    /**
     * Every close wipes the selection, so callers must restore it through setSelectedData,
     * setProjectTypeIds or setProjectStage before the next show. In stage and type mode,
     * updateConfirmNum below finds nothing selected and turns the first child of the first entry
     * back on.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        //清空列表key选中状态
        clearSelect();
        //清空大城市列表选中
        clearAllSelectedProvince();
        updateConfirmNum(false);
        if (dismissCallback != null) {
            // The callback gets 2 in stage mode and 3 in every other mode.
            if (PROJECT_STAGE.equals(selectMode)) {
                dismissCallback.onPopupDismiss(2);
            } else {
                dismissCallback.onPopupDismiss(3);
            }
        }
    }


    /**
     * 清空当前二级列表选中状态
     */
    public void clearCurrentList() {
        if (cityList != null) {
            for (CityBean cityBean : cityList) {
                cityBean.seleced = false;
            }
        }
    }

    /**
     * 重置清空所有选中大城市
     */
    public void clearAllSelectedProvince() {
        if (allSelectedProvinceList != null) {
            allSelectedProvinceList.clear();
        }
    }

    /**
     * 有订阅地区时清除所有一级和二级选中状态
     */
    public void clearProvinceSelected() {
        // Does nothing without a subscribed cityId.
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        for (AreaBean area : areaList) {
            area.selected = false;
            area.anySelected = false;
            area.allSelected = false;
            for (CityBean cityBean : area.hasCity) {
                cityBean.seleced = false;
            }
        }
    }

    /**
     * 清除筛选框所有数据
     */
    public void clearSelect() {
        // Clears child and entry flags, but allSelected keeps its value. The first entry is
        // refocused only once provinceAdapter exists.
        if (areaList != null && areaList.size() > 0) {
            for (AreaBean areaBean : areaList) {
                areaBean.selected = false;
                areaBean.anySelected = false;
                if (areaBean.hasCity != null && areaBean.hasCity.size() > 0) {
                    for (int i = 0; i < areaBean.hasCity.size(); i++) {
                        areaBean.hasCity.get(i).seleced = false;
                    }
                }
            }
            if (provinceAdapter != null) {
                provinceAdapter.setNewData(areaList);
                areaBean = areaList.get(0);
                areaBean.selected = true;
                changeCityList();
            }
        }
    }

    public void setDismissCallback(PopupDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setIsSubNjEntry(boolean isSubNjEntry) {
        this.isSubNjEntry = isSubNjEntry;
    }

    /**
     * Empty input or an empty areaList changes nothing and payAreas is not stored, so call this
     * after areaList is filled. Repeated ids are dropped while keeping their order, but the raw
     * string is what gets stored.
     */
    public void addPayAreas(String payAreas) {
        if (TextUtils.isEmpty(payAreas)) {
            return;
        }
        if (areaList.isEmpty()) {
            return;
        }
        LinkedHashSet<String> set = new LinkedHashSet<>(Arrays.asList(payAreas.split(",")));
        String[] areaIds = set.toArray(new String[0]);
        for (AreaBean area : areaList) {
            area.isAlreadyBuy = false;
        }
        for (String s : areaIds) {
            for (AreaBean area : areaList) {
                if (TextUtils.equals(area.id, s)) {
                    area.isAlreadyBuy = true;
                }
            }
        }
        if (provinceAdapter != null) {
            provinceAdapter.setNewData(areaList);
        }
        this.payAreas = payAreas;
    }

    /**
     * anySelected is recomputed from the children for every entry, then only the tapped entry is
     * focused.
     */
    private void onProvinceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 取消选中
        for (AreaBean area : areaList) {
            area.selected = false;
            area.anySelected = false;
            for (CityBean cityBean : area.hasCity) {
                if (cityBean.seleced) {
                    area.anySelected = true;
                }
            }
        }
        //选中当前颜色
        areaBean = areaList.get(position);
        areaBean.selected = true;
        provinceAdapter.setNewData(areaList);
        changeCityList();
        switch (selectMode) {
            case PROJECT_STAGE:
                BuryingPointUtil.save(3000117203L, "{\"stage\":\"1\",\"value\":\"" + areaBean.name + "\"}");
                break;
            case PROJECT_TYPE:
                BuryingPointUtil.save(3000117204L, "{\"type\":\"1\",\"value\":\"" + areaBean.name + "\"}");
                break;
            default:
                BuryingPointUtil.save(3000103201L, "{\"state\":\"" + (areaBean.isAlreadyBuy ? "有已购标签" : "无已购标签") + "\", \"value\":\"" + areaBean.name + "\"}");
                break;
        }
    }

    private void toggleAllCities(View view) {
        if (areaBean != null) {
            switch (selectMode) {
                case PROJECT_STAGE:
                    BuryingPointUtil.save(3000117203L, "{\"stage\":\"2\", \"value\":\"" + areaBean.name + "\"}");
                    break;
                case PROJECT_TYPE:
                    BuryingPointUtil.save(3000117204L, "{\"type\":\"2\",\"value\":\"" + areaBean.name + "\"}");
                    break;
                default:
                    BuryingPointUtil.save(3000103202L, "{\"value\":\"本省所有城市-" + areaBean.name + "\"}");
                    break;
            }
            int selectCityNumber = 0;
            for (int i = 0; i < areaBean.hasCity.size(); i++) {
                if (areaBean.hasCity.get(i).seleced) {
                    selectCityNumber++;
                }
            }

            // Tapping the header when every child is checked clears them all. Any lower count,
            // including none, checks them all. An entry with no children counts as all checked, so
            // it takes the clearing path.
            if (selectCityNumber == areaBean.hasCity.size()) {
                for (int i = 0; i < areaBean.hasCity.size(); i++) {
                    areaBean.hasCity.get(i).seleced = false;
                }
                areaBean.anySelected = false;
                headerCityView.getPaint().setFakeBoldText(false);
                headerCityView.setTextColor(getResources().getColor(R.color.black));
                headerCityView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_uncheck, 0);
                allSelectedProvinceList.remove(areaBean);
            } else {
                for (int i = 0; i < areaBean.hasCity.size(); i++) {
                    areaBean.hasCity.get(i).seleced = true;
                }
                areaBean.anySelected = true;
                headerCityView.getPaint().setFakeBoldText(true);
                headerCityView.setTextColor(getResources().getColor(R.color.blue));
                headerCityView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.city_checked, 0);
                if (!allSelectedProvinceList.contains(areaBean)) {
                    allSelectedProvinceList.add(areaBean);
                }
            }
            // 选中其他区域时取消第一项(2703或1000)的选中
            cityAdapter.notifyDataSetChanged();
            // Selecting any other entry takes the selection off a first entry whose id is "2703"
            // or "1000", so the two kinds stay exclusive.
            if (areaBean != areaList.get(0) && areaBean.anySelected && ("2703".equals(areaList.get(0).id) || "1000".equals(areaList.get(0).id))) {
                if (areaList.get(0).anySelected || areaList.get(0).selected) {
                    areaList.get(0).selected = false;
                    areaList.get(0).anySelected = false;
                    for (int k = 0; k < areaList.get(0).hasCity.size(); k++) {
                        areaList.get(0).hasCity.get(k).seleced = false;
                    }
                    allSelectedProvinceList.remove(areaList.get(0));
                    provinceAdapter.notifyDataSetChanged();
                }
            }

            // This keeps the first entry's child whose id equals the toggled entry's id in step
            // with it. selectCityNumber was counted before the toggle. If it equals the child
            // count, the entry was just cleared, so the mirror child is cleared. Otherwise the
            // entry was just filled, so the mirror child is checked. payAreas.contains is a
            // substring test on the raw comma string.
            if (!(TextUtils.isEmpty(payAreas)) && areaBean != areaList.get(0) && payAreas.contains(areaBean.id)) {
                if (selectCityNumber == areaBean.hasCity.size()) {
                    int index = 0; // 子区域选中的数量
                    for (int j = 0; j < areaList.get(0).hasCity.size(); j++) {
                        if (TextUtils.equals(areaBean.id, areaList.get(0).hasCity.get(j).id)) {
                            areaList.get(0).hasCity.get(j).seleced = false;
                        }

                        if (areaList.get(0).hasCity.get(j).seleced) {
                            index++;
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                    if (index == 0) {
                        areaList.get(0).selected = false;
                        areaList.get(0).anySelected = false;
                        allSelectedProvinceList.remove(areaList.get(0));
                        provinceAdapter.notifyDataSetChanged();
                    }
                } else { // 没有全选
                    for (int j = 0; j < areaList.get(0).hasCity.size(); j++) {
                        if (TextUtils.equals(areaBean.id, areaList.get(0).hasCity.get(j).id)) {
                            areaList.get(0).hasCity.get(j).seleced = true;
                            areaList.get(0).anySelected = true;
                        }
                    }
                    if (!allSelectedProvinceList.contains(areaList.get(0))) {
                        allSelectedProvinceList.add(areaList.get(0));
                    }
                    provinceAdapter.notifyDataSetChanged();
                }
            }

            updateConfirmNum(false);
        }
    }
}

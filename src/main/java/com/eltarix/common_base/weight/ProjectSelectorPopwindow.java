package com.eltarix.common_base.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.noober.background.view.BLLinearLayout;
import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.PopupDismissCallback;
import com.eltarix.common_base.callback.PopupShowCallback;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.common_base.callback.SubmitSelectAreaInterface;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 区域选择
 * */
@SuppressLint("ViewConstructor")
public class ProjectSelectorPopwindow extends PartShadowPopupView {
    RecyclerView recyclerView;
    BaseQuickAdapter<AreaBean, BaseViewHolder> adapter;
    TextView submitTv;
    SearchSubmitInterface searchSubmitInterface;
    SubmitSelectAreaInterface submitSelectAreaInterface;
    List<AreaBean> areaList;
    PopupShowCallback showCallback;

    private String areaIds;
    //已开通地区的顶部布局
    private LinearLayout ll_top_all_area;
    //已开通地区
    private BLLinearLayout ll_have_buy_area;
    //标题布局
    private LinearLayout ll_select_title;
    //标题文字
    private TextView tv_head_title;
    //已开通地区选中的图标
    private ImageView iv_icon;
    //已开通地区名称
    private TextView tv_pay_area;
    //搜索显示
    private LinearLayout searchView;
    //重置icon
    private ImageView ivReset;
    //用于重置
    private String subAreaIds;
    private String headTxt = "选择已订阅的地区";
    /**
     * True while the subscribed-area row is chosen; submit then sends its names instead of area
     * ids.
     */
    private boolean isSelectedAllBuyArea = false;
    Context context;
    private int entryType = 0;
    //埋点上报的tab类型
    private int companyType = 1;

    //重置的时候用到。
    private boolean useGroupSub = false;

    //为true时才读取已开通地区
    private boolean isNjEntry = false;
    /**
    * 已开通地区
    * */
    private ArrayList<String> payAreaName = new ArrayList<>();

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setUseGroupSub(boolean useGroupSub) {
        this.useGroupSub = useGroupSub;
    }

    private PopupDismissCallback dismissCallback;

    public void setDismissCallback(PopupDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setShowCallback(PopupShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public void setIsNjEntry(boolean isNjEntry){
        this.isNjEntry = isNjEntry;
    }

    public void setPayArea(){
        if (!isNjEntry){
            return;
        }
        // Ids are matched as strings against item.id. Ids not found in areaList add nothing, and
        // each call rebuilds the names from scratch.
        List<Integer> payAreaIds = UserInfoManager.getInstance().getUserInfo().njPayArea;
        payAreaName.clear();
        if (payAreaIds!=null&&!payAreaIds.isEmpty()){
            for (int areaId:payAreaIds) {
                for (AreaBean item:areaList){
                    if (String.valueOf(areaId).equals(item.id)){
                        payAreaName.add(item.name);
                    }
                }
            }
        }
    }

    public ProjectSelectorPopwindow(@NonNull Context context, SearchSubmitInterface searchSubmitInterface, SubmitSelectAreaInterface submitSelectAreaInterface, String headTxt, boolean isSelectedAll) {
        super(context);
        this.searchSubmitInterface = searchSubmitInterface;
        this.submitSelectAreaInterface = submitSelectAreaInterface;
        this.context = context;
        this.areaList = getProvinceAreaList(context, isSelectedAll);
        this.headTxt = headTxt;

    }

    public ProjectSelectorPopwindow(@NonNull Context context, SearchSubmitInterface searchSubmitInterface, SubmitSelectAreaInterface submitSelectAreaInterface) {
        super(context);
        this.searchSubmitInterface = searchSubmitInterface;
        this.submitSelectAreaInterface = submitSelectAreaInterface;
        this.context = context;
        this.areaList = getProvinceAreaList(context, true);

    }

    /**
     * Without submitSelectAreaInterface, submitting the subscribed-area choice only closes the
     * popup.
     */
    public ProjectSelectorPopwindow(@NonNull Context context, SearchSubmitInterface searchSubmitInterface, String headTxt) {
        super(context);
        this.searchSubmitInterface = searchSubmitInterface;
        this.context = context;
        this.areaList = getProvinceAreaList(context, true);
        this.headTxt = headTxt;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_project_search;
    }

    private AreaBean areaBean;

    /**
     * Number of selected areas, including item 0; set by updateBottomView and setAreaIds.
     */
    int selectedCount = 0;

    /**
    * 初始化控件
    * */
    @Override
    protected void onCreate() {
        super.onCreate();
        //中间的控件
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_project_area_top, null, false);
        //头部的布局
        ll_top_all_area = linearLayout.findViewById(R.id.ll_top_all_area);
        //已开通地区布局
        ll_have_buy_area = linearLayout.findViewById(R.id.ll_have_buy_area);
        //标题布局
        ll_select_title = linearLayout.findViewById(R.id.ll_select_title);
        //头部的标题
        tv_head_title = linearLayout.findViewById(R.id.tv_head_title);
        //选中的图标
        iv_icon = linearLayout.findViewById(R.id.iv_icon);
        //显示已开通地区名称
        tv_pay_area = linearLayout.findViewById(R.id.tv_pay_area);
        //底部提交按钮
        submitTv = findViewById(R.id.submit_tv);
        //重置按钮
        ivReset = findViewById(R.id.iv_reset);
        //搜索布局
        searchView = findViewById(R.id.search_view);
        //设置布局高度
        ViewGroup.LayoutParams layoutParams = searchView.getLayoutParams();
        // Uses 63% of screen height, so 2000 px gives 1260. getMaxHeight returns 54%, which is
        // 1080 there.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.63);
        searchView.setLayoutParams(layoutParams);

        //获取用户已开通地区
        setPayArea();

        //如果已开通地区不为空
        if (!payAreaName.isEmpty()){
            StringBuilder payAreaNameStr = new StringBuilder();
            for (String item:payAreaName) {
                payAreaNameStr.append(item).append("、");
                // The text is reset on each pass, and the last pass drops the final "、", so [A, B]
                // shows "A、B".
                tv_pay_area.setText(payAreaNameStr.toString().substring(0, payAreaNameStr.length() - 1));
            }
        }

        //有已开通地区才显示顶部布局
        ll_top_all_area.setVisibility(payAreaName.isEmpty()?View.GONE:View.VISIBLE);

        //设置展示地区时每行展示3个
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        //展示地区的适配器
        adapter = new BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.item_project_province, areaList) {
            @Override
            protected void convert(BaseViewHolder holder, AreaBean data) {
                RadioButton btn = holder.getView(R.id.btn_provice);
                if (data.selected) {
                    btn.setTypeface(null, Typeface.BOLD);
                    btn.setChecked(true);
                } else {
                    btn.setTypeface(null, Typeface.NORMAL);
                    btn.setChecked(false);
                }
                if (data.name != null)
                    btn.setText(data.name);
            }
        };
        adapter.setHeaderView(linearLayout);
        recyclerView.setAdapter(adapter);

        //没有标题时隐藏标题布局
        ll_select_title.setVisibility(TextUtils.isEmpty(headTxt) ? View.GONE : View.VISIBLE);

        //显示头部的标题布局
        if (!TextUtils.isEmpty(headTxt)) {
            tv_head_title.setText(headTxt);
        }
        // position counts data items only, so it indexes areaList, the adapter's own list. Item 0
        // is the no-limit entry. It can't be deselected, and selecting it clears all others.
        // Selecting any other item clears it, and deselecting the last other item reselects it.
        // One item is always selected after a click.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AreaBean item = (AreaBean) adapter1.getData().get(position);
            if (entryType == 0) {
                // Event id and payload depend on entryType. 0 sends tab and area id as JSON, 1 and
                // 2 send the name as JSON, and 3 sends the bare name. Other values send nothing.
                BuryingPointUtil.save(3000322205L, "{\"tab\":\""
                        + companyType + "\",\"areaId\":\"" + item.id + "\"}");
            }
            if (entryType == 1 || entryType == 2) {
                BuryingPointUtil.save(3000322251L, "{\"area\":\""
                        + item.name + "\"}");
            }

            if (entryType == 3) {
                BuryingPointUtil.save(3010072374L, item.name);
            }

            //清空选中状态
            ll_have_buy_area.setSelected(false);
            tv_pay_area.setSelected(false);
            iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.city_uncheck));
            isSelectedAllBuyArea = false;

            areaBean = areaList.get(position);
            areaBean.selected = !areaBean.selected;
            //当前是第一项（不限），查看不限当前是否为选中状态
            if (areaBean == areaList.get(0)) {
                if (areaBean.selected) {
                    //不限状态选中，则全部未选中
                    for (AreaBean itemBean : areaList) {
                        itemBean.selected = false;
                    }
                    //确认不限为选中状态
                    areaBean.selected = true;
                    adapter.notifyDataSetChanged();

                } else {
                    //不限不能取消，保持选中
                    areaBean.selected = true;
                    adapter.notifyDataSetChanged();

                }
            } else {
                //当前地区如果选中
                if (areaBean.selected) {
                    //每次选中一个就取消不限选中状态
                    areaList.get(0).selected = false;
                    adapter.notifyDataSetChanged();
                } else {
                    //判断所有地区是否未选中
                    boolean noSelected = false;
                    // noSelected ends true when any item is still selected.
                    for (AreaBean beanItem : areaList) {
                        if (beanItem.selected) {
                            noSelected = true;
                        }
                    }
                    //如果所有地区都未选中，将第一项设置为选中状态
                    if (!noSelected) {
                        areaList.get(0).selected = true;
                    }
                }
                adapter.notifyDataSetChanged();
            }
            //更新底部选中省份状态
            updateBottomView();
        });

        /**
        * 提交按钮点击事件
        * */
        submitTv.setOnClickListener(v -> {
            //选中了已开通地区
            if (isSelectedAllBuyArea) {
                //有回调，有已开通地区
                if (submitSelectAreaInterface != null && !payAreaName.isEmpty()) {
                    // Sends the joined subscribed names as shown, such as "A、B". Without the
                    // callback nothing is sent, but the popup still closes.
                    submitSelectAreaInterface.seclectedAllAreaSubmit(tv_pay_area.getText().toString());
                }
            } else {//没有选中已开通地区
                //所有省市区的名字
                StringBuilder areaName = new StringBuilder();
                //所有省市区的id
                StringBuilder areaId = new StringBuilder();

                //遍历所有省市区是否有选中情况，并且拼接id和name
                for (AreaBean item : areaList) {
                    if (item.selected) {
                        areaId.append(item.id).append(",");
                        areaName.append(item.name).append(",");
                    }
                }
                //如果只选择了不限，点击确定
                if (areaBean == areaList.get(0)) {
                    if (areaBean.selected) {
                        areaId.delete(0, areaId.length()).append(areaBean.id);
                    }
                }
                //名字
                String name;
                //如果最后一个是,就去掉
                if (areaName.toString().lastIndexOf(",") > 0) {
                    name = areaName.substring(0, areaName.toString().lastIndexOf(","));
                } else {
                    name = areaName.toString();
                }
                //id
                String ids;
                if (areaId.toString().lastIndexOf(",") > 0) {
                    ids = areaId.substring(0, areaId.toString().lastIndexOf(","));
                } else {
                    ids = areaId.toString();
                }

                //提交
                if (searchSubmitInterface != null) {
                    if (entryType == 0) {
                        BuryingPointUtil.save(3000322207L, "{\"tab\":\""
                                + companyType + "\",\"areaId\":\"" +
                                ids + "\"}");
                    }
                    if (entryType == 1 || entryType == 2) {
                        BuryingPointUtil.save(3000322253L, "{\"area\":\""
                                + name + "\"}");
                    }

                    if (entryType == 3) {
                        BuryingPointUtil.save(3010072379L, name);
                    }
                    //把选中的地区id和name传回去
                    searchSubmitInterface.searchAreaSubmit(ids, name);
                }
            }
            //结束弹窗
            dismiss();
        });

        /**
        * 点击已订阅地区
        * */
        ll_have_buy_area.setOnClickListener(viewLargess -> {
            //如果已订阅地区已经选中，不做任何操作
            if (viewLargess.isSelected()) {
                return;
            }
            //已订阅地区选中状态
            viewLargess.setSelected(true);
            tv_pay_area.setSelected(true);
            //选中标识
            iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.city_checked));
            isSelectedAllBuyArea = true;
            //设置地区为未选择状态，因为已订阅地区选中后，其他地区不选中
            for (AreaBean beanItem : areaList) {
                beanItem.selected = false;
            }
            adapter.notifyDataSetChanged();
            //更新底部已选择地区
            updateBottomView();
        });

        /**
        * 重置按钮点击事件
        * */
        ivReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewClickUtilsKt.isFastClick()) {
                    return;
                }
                //三类埋点事件，不同页面的埋点事件
                if (entryType == 0) {
                    BuryingPointUtil.save(3000322206L, "");
                }

                if (entryType == 1 || entryType == 2) {
                    BuryingPointUtil.save(3000322252L, "");
                }

                if (entryType == 3) {
                    BuryingPointUtil.save(3000206201L, "");
                }
                //当前已订阅状态为false
                isSelectedAllBuyArea = false;
                //清空全部地区选中状态
                clearSelect();

                //如果当前地区adapter不为空
                if (adapter != null) {
                    // Returns to the ids from setAreaIds or setSubId instead of an empty
                    // selection.
                    if (!TextUtils.isEmpty(areaIds)) {
                        setAreaIds(areaIds);
                    }
                    adapter.notifyDataSetChanged();
                }
                //如果有地区
                if (areaList!=null&&!areaList.isEmpty()){
                    //entryType为0且useGroupSub时不设置默认选中
                    int useGroupSubChanged = (entryType == 0 && useGroupSub) ? 1 : 0;

                    //遍历选择的省市
                    for (AreaBean areaBean : areaList) {
                        // With no subAreaIds, provinces holding city 2703 are marked, except when
                        // entryType is 0 with useGroupSub. Otherwise only the ids listed in
                        // subAreaIds are marked.
                        if (TextUtils.isEmpty(subAreaIds)){
                            //找到含有下级城市的省
                            if (areaBean.hasCity != null&&!areaBean.hasCity.isEmpty()) {
                                //遍历该省下的所有地区
                                for (CityBean subAreaBeanItem: areaBean.hasCity) {
                                    //id为2703的城市设为默认选中
                                    if ("2703".equals(subAreaBeanItem.id) && useGroupSubChanged == 0) {
                                        areaBean.selected = true;
                                        areaBean.anySelected = true;
                                        subAreaBeanItem.seleced = true;
                                    }
                                }
                            }
                        }else {
                            String[] ids = subAreaIds.split(",");
                            for (String id : ids) {
                                if (id.equals(areaBean.id)) {
                                    areaBean.selected = true;
                                }
                            }
                        }
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                updateBottomView();
                CustomToast toast = new CustomToast(context, "重置成功");
                toast.show(0);
            }
        });

    }

    /**
     * Loads area.json from assets. Item 0 is the no-limit entry that the click, submit and reset
     * logic relies on. With selectFirst it starts selected and becomes areaBean.
     */
    private List<AreaBean> getProvinceAreaList(Context context, boolean selectFirst) {
        //获取assets下的area.json文件读取出地区数据
        String str = FileIOUtil.getJsonForAssets(context, "area.json");
        Gson gson = new GsonBuilder().create();
        //解析地区数据，转类
        List<AreaBean> areaList = gson.fromJson(str, new TypeToken<List<AreaBean>>() {
        }.getType());
        if (selectFirst) {
            //默认选择第一个
            areaList.get(0).selected = true;
            areaBean = areaList.get(0);
        }
        return areaList;
    }


    /**
    * 更新底部地区选择状态
    * */
    private void updateBottomView() {
        // Counts item 0 too, so the no-limit choice shows 1, and submit is disabled at 0. Needs
        // the views created in onCreate().
        selectedCount = 0;
        for (AreaBean item : areaList) {
            if (item.selected) selectedCount++;
        }
        if (ll_have_buy_area.isSelected()) {//已开通地区选中
            submitTv.setEnabled(!payAreaName.isEmpty());
            submitTv.setText("确定（已选" + payAreaName.size() + "个）");
        } else {
            submitTv.setEnabled(selectedCount > 0 );
            submitTv.setText("确定（已选" + selectedCount + "个）");
        }
    }


    /**
    * 弹窗关闭事件
    * */
    @Override
    protected void onDismiss() {
        // Selection does not survive closing; list items, cities and the subscribed row are all
        // cleared.
        super.onDismiss();
        isSelectedAllBuyArea = false;
        //清空地区所有选中状态
        clearSelect();
        //更新选择状态
        updateBottomView();
        if (adapter != null) {
            //刷新列表
            adapter.notifyDataSetChanged();
        }
        //通知弹窗已关闭
        if (dismissCallback != null) {
            dismissCallback.onPopupDismiss(1);
        }
    }

    /**
    * 清空地区选择状态
    * */
    public void clearSelect() {
        if (areaList != null && areaList.size() > 0) {
            for (AreaBean item : areaList) {
                item.selected = false;
                item.anySelected = false;
                if (item.hasCity != null && item.hasCity.size() > 0) {
                    for (int i = 0; i < item.hasCity.size(); i++) {
                        item.hasCity.get(i).seleced = false;
                    }
                }
            }
        }

        // The views exist only after onCreate(); iv_icon is set there together with them.
        if (ll_have_buy_area != null && tv_pay_area != null) {
            ll_have_buy_area.setSelected(false);
            tv_pay_area.setSelected(false);
            iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.city_uncheck));
        }
    }


    @Override
    protected void onShow() {
        // Runs on each show and rebuilds the subscribed names, so the button count uses the
        // current user info.
        super.onShow();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setPayArea();
        updateBottomView();
        if (showCallback != null) {
            showCallback.onPopupShow();
        }
    }

    @Override
    protected int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(context) * 0.54f);
    }


    /*
     * 设置地区选中
     * */
    public void setAreaIds(String areaIds) {
        // Also kept as the target the reset button returns to.
        this.areaIds = areaIds;
        String[] areas = areaIds.split(",");
        if (areaList != null && areaList.size() > 0) {
            for (int i = 0; i < areaList.size(); i++) {
                AreaBean item = areaList.get(i);
                item.selected = false;
                for (int j = 0; j < areas.length; j++) {
                    if (areas[j].equals(item.id)) {
                        item.selected = true;
                    }
                }
            }
            // Counts the ids given, not the matches. "1,99" gives 2 even if 99 is absent, and ""
            // gives 1. updateBottomView recounts later.
            selectedCount = areas.length;
        }
    }

    /**
     * Only sets the reset target; the current selection is unchanged.
     */
    public void setSubId(String areaId) {
        this.areaIds = areaId;
    }


    public void setSelectedData(String selectedIds,boolean selectAll) {
        // Copies the current areaIds, not selectedIds, as the reset target.
        subAreaIds = areaIds;
        // Only marks the row and icon, and does nothing to them before onCreate() has created the views.
        if (selectAll) {
            if (ll_have_buy_area != null && tv_pay_area != null) {
                ll_have_buy_area.setSelected(true);
                tv_pay_area.setSelected(true);
                iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.city_checked));
                isSelectedAllBuyArea = true;
            }
            return;
        }
        // Empty ids keep the current selection.
        if (TextUtils.isEmpty(selectedIds)) return;
        if (areaList != null && !areaList.isEmpty()) {
            for (AreaBean item : areaList) {
                item.selected = false;
            }
            String[] cityIds = selectedIds.split(",");
            for (String cityId : cityIds) {
                for (AreaBean item : areaList) {
                    if (cityId.equals(item.id)) {
                        item.selected = true;
                    }
                }
            }
        }
    }


}

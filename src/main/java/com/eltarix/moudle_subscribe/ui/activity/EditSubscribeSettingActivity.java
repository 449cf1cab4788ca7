package com.eltarix.moudle_subscribe.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.AreaProjectJdManger;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.weight.CommonSelectAreaPop;
import com.eltarix.common_base.weight.SelectStageAndTypePop;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.databinding.ActivityEditSubscribeSetingBinding;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.bean.AreaBean;
import com.eltarix.yfb.bean.ProjectStage;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.SubNzxSettingBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for editing a subscription's project stages, project types, business areas and push
 * switch. It returns the edited SubNzxSettingBean to the caller. Each of the three flow layouts
 * always ends with one "add/reset" chip, so a child count of 1 means nothing is selected there.
 */
@Route(path = "/module_subscribe/activity/EditSubscribeSettingActivity")
public class EditSubscribeSettingActivity
        extends BaseActivity<ActivityEditSubscribeSetingBinding>
{
    /**
     * These mode keys tell SelectStageAndTypePop which list to offer. One pop instance is kept per
     * mode.
     */
    private static final String PROJECT_STAGE = "projectStage";
    private static final String PROJECT_TYPE = "projectType";
    private SubNzxSettingBean settingBean;
    private boolean ischecked;
    private SelectStageAndTypePop TypePop;
    private SelectStageAndTypePop StagePop;
    /**
     * ARouter fills this by path through the generated injector. It stays package-private so that
     * injector can assign it, and it may still be null when saving.
     */
    @Autowired(name = "/business/service/SubService")
    BusinessSubService subService;
    /**
     * Compared with the request code in onActivityResult. With this code, the first city of each
     * province is skipped and a fully selected province is not collapsed into its own id.
     */
    private final int requestCode_area = 12;

    //推送设置区域是否展开
    private boolean isOpenPushSwitch = false;

    private void onAddTypeClick(View view) {
        if (settingBean == null) {
            return;
        }
        BuryingPointUtil.save(3000116201L, "");
        showTypePop();
    }

    private void onAddAreaClick(View view) {
        if (settingBean == null) {
            return;
        }
        BuryingPointUtil.save(3000116202L, "");
        showBottomSelectArea();
    }

    /**
     * Drops the tapped chip and the id at the same position in the comma-joined areaId. This
     * relies on the chip list and the id string sharing one order, e.g. areaId "11,12,13" with
     * chips [A,B,C]; removing B gives "11,13".
     */
    private void removeAreaItem(List list, String s, View view) {
        StringBuilder sb = new StringBuilder();
        int indexOf = list.indexOf(s);
        if (list.remove(s)) {
            String[] split = settingBean.getAreaId().split(",");
            for (int i = 0; i < split.length; i++) {
                if (i != indexOf) {
                    sb.append(split[i]);
                    sb.append(",");
                }
            }
        }
        // Trims the trailing comma left by the loop, e.g. "11,13," becomes "11,13".
        if (sb.toString().lastIndexOf(",") > 0) {
            settingBean.setAreaId(sb.substring(0, sb.toString().lastIndexOf(",")));
        } else {
            settingBean.setAreaId(sb.toString());
        }
        binding.flowLayoutBusinessArea.removeView(view);
        // Only the trailing add chip is left, so swap back to the empty-state prompt.
        if (binding.flowLayoutBusinessArea.getChildCount() == 1) {
            binding.llAddArea.setVisibility(View.VISIBLE);
            binding.flowLayoutBusinessArea.setVisibility(View.GONE);
        }
        updateBottomSave();
        BuryingPointUtil.save(3000117213L, "");
    }
    private void onAreaAddItemClick(View view) {
        showBottomSelectArea();
    }

    /**
     * Same positional removal as removeAreaItem, applied to the stage ids in xmjd.
     */
    private void removeStageItem(List list, String s, View view) {
        StringBuilder sb = new StringBuilder();
        int indexOf = list.indexOf(s);
        if (list.remove(s)) {
            String[] split = settingBean.getXmjd().split(",");
            for (int i = 0; i < split.length; i++) {
                if (i != indexOf) {
                    sb.append(split[i]);
                    sb.append(",");
                }
            }
        }
        if (sb.toString().lastIndexOf(",") > 0) {
            settingBean.setXmjd(sb.substring(0, sb.toString().lastIndexOf(",")));
        } else {
            settingBean.setXmjd(sb.toString());
        }
        binding.flowLayoutProjectStage.removeView(view);
        if (binding.flowLayoutProjectStage.getChildCount() == 1) {
            binding.llAddStage.setVisibility(View.VISIBLE);
            binding.flowLayoutProjectStage.setVisibility(View.GONE);
        }
        updateBottomSave();
        BuryingPointUtil.save(3000117208L, "");
    }

    private void onStageAddItemClick(View view) {
        BuryingPointUtil.save(3000117205L, "");
        showStagePop();
    }

    /**
     * Same positional removal as removeAreaItem, applied to the type ids in xmlx.
     */
    private void removeTypeItem(List list, String s, View view) {
        StringBuilder sb = new StringBuilder();
        int indexOf = list.indexOf(s);
        if (list.remove(s)) {
            String[] split = settingBean.getXmlx().split(",");
            for (int i = 0; i < split.length; i++) {
                if (i != indexOf) {
                    sb.append(split[i]);
                    sb.append(",");
                }
            }
        }
        if (sb.toString().lastIndexOf(",") > 0) {
            settingBean.setXmlx(sb.substring(0, sb.toString().lastIndexOf(",")));
        } else {
            settingBean.setXmlx(sb.toString());
        }
        binding.flowLayoutProjectType.removeView(view);
        if (binding.flowLayoutProjectType.getChildCount() == 1) {
            binding.llAddType.setVisibility(View.VISIBLE);
            binding.flowLayoutProjectType.setVisibility(View.GONE);
        }
        updateBottomSave();
        BuryingPointUtil.save(3000117212L, "");
    }

    private void onResetTypeClick(View view) {
        BuryingPointUtil.save(3000117206L, "");
        showTypePop();
    }





    /**
     * Reports only the first missing section, checked in the order stage, type, area. The count
     * must exceed 1 because the add chip is always present.
     */
    private boolean checkEmpty()
    {
        if (settingBean == null){
            return false;
        }
        if (binding.flowLayoutProjectStage.getChildCount() <= 1) {
            new CustomToast(this, "请选择项目阶段").show(0);
            return false;
        } else if (binding.flowLayoutProjectType.getChildCount() <= 1) {
            new CustomToast(this, "请选择项目类型").show(0);
            return false;
        } else if (binding.flowLayoutBusinessArea.getChildCount() <= 1) {
            new CustomToast(this, "请选择业务所在地").show(0);
            return false;
        } else {
            return true;
        }
    }

    private void showBottomSelectArea() {

        // The current areaId is turned into a province list so the pop opens with the existing
        // selection ticked.
        ArrayList<ProvincesBean> list = AreaProjectJdManger.getInstance().selectedStrToProvinceList(settingBean.getAreaId());
        CommonSelectAreaPop pop = new CommonSelectAreaPop(this, "选择业务所在地", list, false, false, false, true, true, true, () -> {

            return null;
        }, list1 -> {
            if (list1 != null) {
                updateSelectedArea(list1);
            }
            return null;
        });
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(pop).show();
    }

    private void showStagePop() {
        // Built once and reused, so later opens only refresh its selection through
        // setSelectedData.
        if (StagePop == null) {
            StagePop = new SelectStageAndTypePop(this, PROJECT_STAGE, (title, s) -> {
                ArrayList tempList = new ArrayList(Arrays.asList(s.split(",")));
                updateXmjdFlow(tempList);
                settingBean.setXmjd(s);
                // Evaluated after setXmjd, so the event id reflects whether the new selection is
                // empty.
                BuryingPointUtil.save(TextUtils.isEmpty(settingBean.getXmjd()) ? 3000005477L : 3000005478L, title);
                return null;
            });
        }
        StagePop.setSelectedData("", settingBean.getXmjd());
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(StagePop)
                .show();
    }

    private void showTypePop() {
        if (TypePop == null) {
            TypePop = new SelectStageAndTypePop(this, PROJECT_TYPE, (title, s) -> {
                if (title != null) {
                    // Evaluated before setXmlx, so the event id reflects whether the previous
                    // value was empty.
                    BuryingPointUtil.save(TextUtils.isEmpty(settingBean.getXmlx()) ? 3000005479L : 3000005480L, title);
                    settingBean.setXmlx(title);
                }
                if (s != null) {
                    ArrayList tempList = new ArrayList(Arrays.asList(s.split(",")));
                    updateXmlxFlow(tempList);
                }
                return null;
            });
        }
        TypePop.setSelectedData(settingBean.getXmlx(), "");
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(TypePop)
                .show();
    }

    private void togglePushLayout(View view) {
        if (isOpenPushSwitch) {
            binding.pushLayout.setVisibility(View.GONE);
            // The arrow shows the action a tap will perform: up when collapsed, down when
            // expanded. The flag flips only after the views are updated.
            binding.subscribeOpenPushTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.open_up_icon, 0);
        } else {
            binding.pushLayout.setVisibility(View.VISIBLE);
            binding.subscribeOpenPushTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pack_up_icon, 0);
        }
        isOpenPushSwitch = !isOpenPushSwitch;
    }

    private void updateAreaFlow(List<String> list) {
        binding.flowLayoutBusinessArea.removeAllViews();
        for (String s : list) {
            // An empty area string would split into a single "", and this skip keeps it from
            // becoming a blank chip.
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            LinearLayout adds = (LinearLayout) View.inflate(activity, R.layout.item_product_sub_tv,
                    null);
            BLTextView tv = adds.findViewById(R.id.area_tv);
            tv.setText(s);
            binding.flowLayoutBusinessArea.addView(adds);
            adds.setOnClickListener(v -> removeAreaItem(list, s, v));
        }
        LinearLayout adds = (LinearLayout) View.inflate(activity, R.layout.item_add_tv,
                null);
        BLTextView tv1 = adds.findViewById(R.id.area_tv);
        tv1.setText(R.string.nzj_rest_area);
        binding.flowLayoutBusinessArea.addView(adds);
        adds.setOnClickListener(v -> onAreaAddItemClick(v));
        // A count other than 1 means at least one real chip exists before the add chip.
        if (binding.flowLayoutBusinessArea.getChildCount() != 1) {
            binding.llAddArea.setVisibility(View.GONE);
            binding.flowLayoutBusinessArea.setVisibility(View.VISIBLE);
        } else {
            binding.llAddArea.setVisibility(View.VISIBLE);
            binding.flowLayoutBusinessArea.setVisibility(View.GONE);
        }
        updateBottomSave();
    }

    /**
     * The save button gets pressable colours only when all three sections have a selection, and a
     * flat light colour otherwise. It stays clickable, and checkEmpty reports what is missing.
     */
    private void updateBottomSave() {

        if (binding.flowLayoutProjectStage.getChildCount() > 1 &&
                binding.flowLayoutProjectType.getChildCount() > 1 &&
                binding.flowLayoutBusinessArea.getChildCount() > 1) {
            Drawable buildNomal = new DrawableCreator.Builder()
                    .setPressedSolidColor(ContextCompat.getColor(this, R.color.color_2B6AD9), ContextCompat.getColor(this, R.color.blue))
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_6))
                    .build();
            binding.subscribeOpenTv.setBackgroundDrawable(buildNomal);
        } else {
            Drawable buildNomal = new DrawableCreator.Builder()
                    .setSolidColor(ContextCompat.getColor(this, R.color.color_ADCAFF))
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_6))
                    .build();
            binding.subscribeOpenTv.setBackgroundDrawable(buildNomal);
        }
    }

    /**
     * Rebuilds areaId and areaName from the pop's province list. A province with every child
     * selected contributes its own id and name; otherwise each selected child is listed. For
     * example, 3 of 3 cities gives "P", while 2 of 3 gives "c1,c2".
     */
    private void updateSelectedArea(List<ProvincesBean> list) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        for (ProvincesBean bean : list) {
            // Entries without a child list contribute nothing.
            if (bean.provinceList == null) {
                continue;
            }

            int count = 0;
            for (int i = 0; i < bean.provinceList.size(); i++) {
                if (bean.provinceList.get(i).selected) {
                    count++;
                }
            }

            for (int i = 0; i < bean.provinceList.size(); i++) {
                // Checked on the first pass, so a full province appends once and leaves the loop.
                if (count == bean.provinceList.size()) {
                    sb.append(bean.id);
                    sb.append(",");
                    sb1.append(bean.name);
                    sb1.append(",");
                    break;
                } else {
                    if (bean.provinceList.get(i).selected) {
                        sb.append(bean.provinceList.get(i).id);
                        sb.append(",");
                        sb1.append(bean.provinceList.get(i).name);
                        sb1.append(",");
                    }
                }
            }


        }

        String temp;
        if (sb1.toString().lastIndexOf(",") > 0) {
            temp = sb1.substring(0, sb1.toString().lastIndexOf(","));
        } else {
            temp = sb1.toString();
        }


        String tempId;
        if (sb.toString().lastIndexOf(",") > 0) {
            tempId = sb.substring(0, sb.toString().lastIndexOf(","));
        } else {
            tempId = sb.toString();
        }

        settingBean.setAreaId(tempId);
        BuryingPointUtil.save(3000005481L, tempId);
        // A blank temp gives a one-element list holding "", which updateAreaFlow drops.
        ArrayList areaList = new ArrayList<>(Arrays.asList(temp.split(",")));
        settingBean.setAreaName(temp);
        updateAreaFlow(areaList);
    }

    private void updateXmjdFlow(List<String> list) {
        binding.flowLayoutProjectStage.removeAllViews();
        for (String s : list) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            LinearLayout adds = (LinearLayout) View.inflate(activity, R.layout.item_product_sub_tv,
                    null);
            BLTextView tv = adds.findViewById(R.id.area_tv);
            tv.setText(s);
            adds.setOnClickListener(v -> removeStageItem(list, s, v));
            binding.flowLayoutProjectStage.addView(adds);
        }
        LinearLayout adds = (LinearLayout) View.inflate(activity, R.layout.item_add_tv,
                null);
        BLTextView tv1 = adds.findViewById(R.id.area_tv);
        tv1.setText(R.string.nzj_rest_period);
        binding.flowLayoutProjectStage.addView(adds);
        adds.setOnClickListener(v -> onStageAddItemClick(v));
        if (binding.flowLayoutProjectStage.getChildCount() != 1) {
            binding.llAddStage.setVisibility(View.GONE);
            binding.flowLayoutProjectStage.setVisibility(View.VISIBLE);
        } else {
            binding.llAddStage.setVisibility(View.VISIBLE);
            binding.flowLayoutProjectStage.setVisibility(View.GONE);
        }

        updateBottomSave();
    }

    private void updateXmlxFlow(List<String> list) {
        binding.flowLayoutProjectType.removeAllViews();
        for (String s : list) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            LinearLayout adds = (LinearLayout) View.inflate(activity, R.layout.item_product_sub_tv,
                    null);
            BLTextView tv = adds.findViewById(R.id.area_tv);
            tv.setText(s);
            binding.flowLayoutProjectType.addView(adds);
            adds.setOnClickListener(v -> removeTypeItem(list, s, v));


        }
        LinearLayout adds = (LinearLayout) View.inflate(activity, R.layout.item_add_tv,
                null);
        BLTextView tv1 = adds.findViewById(R.id.area_tv);
        tv1.setText(R.string.nzj_reset_type);
        adds.setOnClickListener(v -> onResetTypeClick(v));
        binding.flowLayoutProjectType.addView(adds);
        if (binding.flowLayoutProjectType.getChildCount() != 1) {
            binding.llAddType.setVisibility(View.GONE);
            binding.flowLayoutProjectType.setVisibility(View.VISIBLE);
        } else {
            binding.llAddType.setVisibility(View.VISIBLE);
            binding.flowLayoutProjectType.setVisibility(View.GONE);
        }
        updateBottomSave();
    }
    /**
     * Sends the edited bean back under the same "SubNzxSettingBean" key it was read from, then
     * closes. The service result object is not used.
     */
    private void returnResult(Object obj)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SubNzxSettingBean", settingBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
    private void submitSettings(View view)
    {
        // This event is recorded even when the service is missing and nothing is saved.
        BuryingPointUtil.save(3000005483L, "");
        if (subService == null){
            return;
        }
        if (checkEmpty()) {

            String xmlx = settingBean.getXmlx();
            if (!TextUtils.isEmpty(xmlx) && (xmlx.lastIndexOf(",") > 0) && xmlx.endsWith(",")) {
                xmlx = xmlx.substring(0, xmlx.lastIndexOf(","));
                settingBean.setXmlx(xmlx);
            }
            String xmjd = settingBean.getXmjd();
            if (!TextUtils.isEmpty(xmjd) && (xmjd.lastIndexOf(",") > 0) && xmjd.endsWith(",")) {
                xmjd = xmjd.substring(0, xmjd.lastIndexOf(","));
                settingBean.setXmjd(xmjd);
            }
            // The screen closes only from this callback, so a save that never calls back leaves it
            // open.
            subService.modifySubConfigure(settingBean,
                    obj -> returnResult(obj));
        }
    }
    private void onAddStageClick(View view)
    {
        if (settingBean == null){
            return;
        }
        BuryingPointUtil.save(3000116200L, "");
        showStagePop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_subscribe_seting;
    }

    @Override
    public void initView() {
        binding.title.tvTittle.setText(R.string.nzj_subscribe_title);
        binding.tvAddAreaTip.setText(HtmlUtil.loadHtml(getResources().getString(R.string.nzj_add_area)));
        binding.tvAddStageTip.setText(HtmlUtil.loadHtml(getString(R.string.nzj_project_period)));
        binding.tvAddTypeTip.setText(HtmlUtil.loadHtml(getString(R.string.nzj_project_type)));
        List<String> areaList = new ArrayList<>();
        List<String> stageList = new ArrayList<>();
        List<String> xmlxList = new ArrayList<>();
        BuryingPointUtil.save(3000117100L, "");
        // The intent is read only while no bean is held, so an existing bean is not overwritten.
        if ((getIntent() != null) && (settingBean == null)){
            settingBean = (SubNzxSettingBean)getIntent().getSerializableExtra("SubNzxSettingBean");
        }
        if (settingBean != null){

            // Area names come from the bundled area.json. They follow the order of areaId, and ids
            // with no match are skipped.
            String strArea = FileIOUtil.getJsonForAssets(activity,"area.json");
            Gson gson = new GsonBuilder().create();
            List<AreaBean> list = gson.fromJson(strArea,new TypeToken<List<AreaBean>>(){}.getType());
            if (list != null && settingBean.getAreaName() != null){
                String[] areas = settingBean.getAreaId().split(",");
                if (areas.length > 0){
                    for (String s : areas){
                        for (AreaBean bean : list){
                            if (bean.id.equals(s)){
                                areaList.add(bean.name);
                            }
                        }
                    }
                }
            }
            String strStage = FileIOUtil.getJsonForAssets(activity,"project.json");
            ProjectStage projectStageTypesBean = gson.fromJson(strStage,
                    new TypeToken<ProjectStage>() {
                    }.getType());
            if (settingBean.getXmjd() != null){
                String[] stages = settingBean.getXmjd().split(",");
                if (stages.length > 0){
                    // Stages are shown by their raw xmjd values, with no name lookup.
                    stageList.addAll(Arrays.asList(stages));
                }
            }
            if (settingBean.getXmlx() != null){
                String[] xmlxArr = settingBean.getXmlx().split(",");
                for (String s : xmlxArr){
                    for (ProjectStage.ProjectTypeSearchBean bean : projectStageTypesBean.getProjectTypeSearch()){
                        // Id "1000" never matches a top-level type. Other ids are matched at the
                        // top level or among that type's hasType children, and a name is added for
                        // each match found.
                        if (s.equals((bean.getId() + "")) && !s.equals("1000")){
                            xmlxList.add(bean.getName());
                        }else{
                            List<ProjectStage.ProjectTypeSearchBean.HasTypeBean> hasTypeList = bean.getHasType();
                            for (ProjectStage.ProjectTypeSearchBean.HasTypeBean hasTypeBean : hasTypeList){
                                if (s.equals((hasTypeBean.getId() + ""))){
                                    xmlxList.add(hasTypeBean.getName());
                                }
                            }
                        }
                    }
                }
            }

            // Only 1 means push is on; any other value shows as off.
            if (settingBean.getIsPush() == 1){
                ischecked = true;
                binding.pushSwitch.setBackground(ContextCompat.getDrawable(this, R.drawable.attention_on));
            }else {
                ischecked = false;
                binding.pushSwitch.setBackground(ContextCompat.getDrawable(this, R.drawable.attention_off));
            }
            binding.subscribeOpenPushTv.setText(getString(settingBean.getIsPush() == 1? R.string.nzj_open:
                    R.string.nzj_close));
            binding.pushTitleTv.setText(getString(settingBean.getIsPush() == 1? R.string.nzj_open_push:
                    R.string.nzj_close_push));

        }
        // These run even without a bean, leaving each section showing only its add chip and the
        // save button in its disabled colour.
        updateAreaFlow(areaList);
        updateXmjdFlow(stageList);
        updateXmlxFlow(xmlxList);
        binding.subscribeOpenPushTv.setOnClickListener(v -> togglePushLayout(v));
        binding.subscribeOpenTv.setOnClickListener(v -> submitSettings(v));



        binding.pushSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps ischecked and settingBean.isPush in step, with 1 for on and 0 for off.
                ischecked = !ischecked;
                if (ischecked) {
                    binding.pushSwitch.setBackground(ContextCompat.getDrawable(EditSubscribeSettingActivity.this, R.drawable.attention_on));
                    settingBean.setIsPush(1);
                    binding.subscribeOpenPushTv.setText(R.string.nzj_open);
                    binding.pushTitleTv.setText(R.string.nzj_open_push);
                } else {
                    binding.pushSwitch.setBackground(ContextCompat.getDrawable(EditSubscribeSettingActivity.this, R.drawable.attention_off));
                    settingBean.setIsPush(0);
                    binding.subscribeOpenPushTv.setText(R.string.nzj_close);
                    binding.pushTitleTv.setText(R.string.nzj_close_push);
                }
                BuryingPointUtil.save(3000005482L, String.valueOf(ischecked));
            }
        });
        binding.tvAddStage.setOnClickListener(v -> onAddStageClick(v));
        binding.tvAddType.setOnClickListener(v -> onAddTypeClick(v));
        binding.tvAddArea.setOnClickListener(v -> onAddAreaClick(v));


    }

    @Override
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only an OK result with data is handled. A missing bean is replaced by an empty one
        // first.
        if (i2 == RESULT_OK) {
            if (intent == null) {
                return;
            }
            if (settingBean == null){
                settingBean = new SubNzxSettingBean();
            }
            List list = intent.getParcelableArrayListExtra("selectList");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            Iterator it = list.iterator();
            while (true) {
                String str = ",";
                if (!it.hasNext()) {
                    break;
                }
                AreaBean bean = (AreaBean) it.next();
                if (bean.hasCity == null) {
                    continue;
                }

                // Ids "2703" and "1000" discard everything gathered so far, keep only this id and
                // its first city name, and end the loop.
                if (bean.id.equals("2703") || bean.id.equals("1000")) {
                    sb.delete(0, sb.length());
                    sb1.delete(0, sb1.length());
                    sb.append(bean.id);
                    sb1.append(bean.hasCity.get(0).name);
                    break;
                }

                int count = 0;
                for (int i3 = 0; i3 < bean.hasCity.size(); i3++) {
                    if (bean.hasCity.get(i3).seleced) {
                        count++;
                    }
                }

                for (int i3 = 0; i3 < bean.hasCity.size(); i3++) {
                    // A province with all cities selected is stored as the province itself, unless
                    // the request code is requestCode_area.
                    if (count == bean.hasCity.size() && requestCode_area != i) {
                        sb.append(bean.id);
                        sb.append(str);
                        sb1.append(bean.name);
                        sb1.append(str);
                        break;
                    } else if (bean.hasCity.get(i3).seleced) {
                        if (requestCode_area != i) {
                            sb.append(bean.hasCity.get(i3).id);
                            sb.append(str);
                            sb1.append(bean.hasCity.get(i3).name);
                            sb1.append(str);
                        } else if (i3 > 0) {
                            sb.append(bean.hasCity.get(i3).id);
                            sb.append(str);
                            sb1.append(bean.hasCity.get(i3).name);
                            sb1.append(str);
                        }

                    }

                }

            }

            if (sb1.toString().lastIndexOf(",") > 0) {
                sb1.substring(0, sb1.toString().lastIndexOf(","));
            } else {
                sb1.toString();
            }


            if (sb.toString().lastIndexOf(",") > 0) {
                sb.substring(0, sb.toString().lastIndexOf(","));
            } else {
                sb.toString();
            }
        }
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so returning from another page restores this page id for tracking.
        PageId.INSTANCE.setCurrentPageId("/proposedSubscriptionPage");
    }

}

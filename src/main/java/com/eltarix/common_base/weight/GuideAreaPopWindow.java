package com.eltarix.common_base.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.AreaBean;

import java.util.List;

/**
 * 地区选择弹框
 */
@SuppressLint("ViewConstructor")
public class GuideAreaPopWindow extends BottomPopupView {

    /**
     * Index 0 is treated throughout as the "all" entry.
     */
    List<AreaBean> areaList;
    RecyclerView recyclerView;

    ImageView closeImage;
    BLTextView submitTv;
    private AreaBean areaBean;
    SearchSubmitInterface submitCallback;
    BaseQuickAdapter<AreaBean, BaseViewHolder> adapter;
    Context context;

    public GuideAreaPopWindow(@NonNull Context context, SearchSubmitInterface submitCallback) {
        super(context);
        this.submitCallback = submitCallback;
        this.context = context;
        // Parsed before the view is built, so setAreaIds can mark selections early. The adapter is
        // still null then, and the notify is skipped.
        areaList = getProvinceAreaList(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_area_guide;
    }

    @Override
    protected int getMaxHeight() {
        // 88% of the screen height, so 2000px gives 1760. The same value is used as the minimum
        // height below, which keeps the sheet at a fixed size.
        return (int) (ScreenUtils.getScreenHeight(context) * 0.88);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        BuryingPointUtil.save(3000101300L, "");
        BLLinearLayout llContent = (BLLinearLayout) findViewById(R.id.ll_content);
        llContent.setMinimumHeight((int) (ScreenUtils.getScreenHeight(context) * 0.88));
        recyclerView = findViewById(R.id.recyclerView);
        closeImage = findViewById(R.id.iv_close);
        submitTv = findViewById(R.id.submit_tv);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewClickUtilsKt.isFast600Click()){
                    return;
                }
                BuryingPointUtil.save(3000104225L, "");
                dismiss();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.item_project_province, areaList) {
            @Override
            protected void convert(BaseViewHolder helper, AreaBean item) {
                RadioButton btnProvice = helper.getView(R.id.btn_provice);
                // Runs on every bind of a selected row, including each rebind after
                // notifyDataSetChanged.
                if (item.selected) {
                    BuryingPointUtil.save(3000104224L, "");
                    btnProvice.setChecked(true);
                } else {
                    btnProvice.setChecked(false);
                }
                if (item.name != null) {
                    btnProvice.setText(item.name);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, i) -> onAreaItemSelected(adapter1, view1, i));
        submitTv.setOnClickListener(this::submitSelection);
    }

    /**
     * Joins selected ids with "," and names with "、", then strips the trailing separator, so
     * "11,12," becomes "11,12".
     */
    private void submitSelection(View view) {
        // 包含全部，只显示全部
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder areaStr = new StringBuilder();
        for (AreaBean bean : areaList) {
            if (bean.selected) {
                stringBuilder.append(bean.id).append(",");
                areaStr.append(bean.name).append("、");
            }
        }
        // Only checks the last clicked entry. If entry 0 is selected there, only its id is sent.
        if (areaBean == areaList.get(0)) {
            if (areaBean.selected) {
                stringBuilder.delete(0, stringBuilder.length()).append(areaBean.id);
            }
        }
        String areaString = areaStr.toString();
        String lastName = areaStr.toString();
        if (areaStr.toString().lastIndexOf("、") > 0) {
            lastName = areaString.substring(0, areaStr.toString().lastIndexOf("、"));
        }
        String lastId = stringBuilder.toString();
        if (lastId.lastIndexOf(",") > 0) {
            lastId = stringBuilder.substring(0, stringBuilder.toString().lastIndexOf(","));
        }
        if (submitCallback != null) {
            submitCallback.searchAreaSubmit(lastId, lastName);
        }
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Recounts the selection each time this runs, so selections made through setAreaIds show on
     * the button.
     */
    @Override
    protected void onShow() {
        super.onShow();
        // 更新确定按钮状态
        updateSubmitBtn();
    }


    /**
     * 更新确定按钮状态
     */
    private void updateSubmitBtn() {
        int subjectCount = 0;
        for (AreaBean bean : areaList) {
            if (bean.selected) {
                subjectCount++;
            }
        }

        submitTv.setEnabled(subjectCount > 0);
        submitTv.setText(subjectCount > 0 ? "确定（已选" + subjectCount + "个）" : "确定");
    }

    /**
     * The order of area.json sets the grid order. Its first element must be the "all" entry.
     */
    private List<AreaBean> getProvinceAreaList(Context context) {
        String areasJson = FileIOUtil.getJsonForAssets(context, "area.json");
        return new GsonBuilder().create().fromJson(areasJson, new TypeToken<List<AreaBean>>() {
        }.getType());
    }

    /**
     * 选择地区项
     */
    private void onAreaItemSelected(BaseQuickAdapter adapter, View view, int position) {
        areaBean = areaList.get(position);
        areaBean.selected = !areaBean.selected;
        if (areaBean == areaList.get(0)) {
            // 点击的是全部
            if (!areaBean.selected) {
                // 选择全部之后，取消选择的设置
                // 当前的是取消选中操作
                this.adapter.notifyDataSetChanged();
            } else {
                // 选中全部操作，将其它的都取消
                for (AreaBean bean : areaList) {
                    bean.selected = false;
                }
                areaBean.selected = true;
                this.adapter.notifyDataSetChanged();
            }
        } else {
            // 点击的非全部的时候, 全部按钮置为false
            if (areaBean.selected) {
                areaList.get(0).selected = false;
                this.adapter.notifyDataSetChanged();
            }
            this.adapter.notifyDataSetChanged();
        }
        updateSubmitBtn();
    }

    /**
     * Replaces the whole selection. areaIds must be non-null. Ids are matched as exact strings
     * with no trimming, so " 12" does not match "12".
     */
    public void setAreaIds(String areaIds) {
        String[] areaId = areaIds.split(",");
        if (areaList != null && areaList.size() > 0) {
            for (int i = 0; i < areaList.size(); i++) {
                AreaBean bean = areaList.get(i);
                bean.selected = false;
                for (int j = 0; j < areaId.length; j++) {
                    if (areaId[j].equals(bean.id)) {
                        bean.selected = true;
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}

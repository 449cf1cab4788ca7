package com.eltarix.common_base.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.yfb.bean.AreaBean;

import java.util.List;

/**
 * Single-choice grid of areas read from area.json. Picking one reports its id and name through
 * submitInterface and closes the popup.
 */
@SuppressLint("ViewConstructor")
public class SingleProjectSelectorPopwindow extends PartShadowPopupView {
    List<AreaBean> provinceAreas;
    Context context;
    RecyclerView recyclerView;
    BaseQuickAdapter<AreaBean, BaseViewHolder> itemAdapter;
    SearchSubmitInterface submitInterface;
    private PopupDismissCallback dismissCallback;
    PopupShowCallback showCallback;
    private AreaBean areaBean;
    private String headTxt = "选择已订阅的地区";
    private boolean showAll = false;

    public SingleProjectSelectorPopwindow(@NonNull Context context, SearchSubmitInterface submitInterface) {
        super(context);
        this.submitInterface = submitInterface;
        this.context = context;
        provinceAreas = getProvinceAreaList(context);
    }

    public SingleProjectSelectorPopwindow(@NonNull Context context, boolean showAll, SearchSubmitInterface submitInterface) {
        super(context);
        this.submitInterface = submitInterface;
        this.context = context;
        this.showAll = showAll;
        provinceAreas = getProvinceAreaList(context);
    }

    public SingleProjectSelectorPopwindow(@NonNull Context context, SearchSubmitInterface submitInterface, String headTxt) {
        super(context);
        this.submitInterface = submitInterface;
        this.context = context;
        provinceAreas = getProvinceAreaList(context);
        this.headTxt = headTxt;
    }

    /**
     * Parses area.json from assets on every construction. The file must hold at least one entry:
     * the first is preselected and becomes the current choice, and get(0) throws on an empty list.
     */
    private List<AreaBean> getProvinceAreaList(Context context) {
        List<AreaBean> areaBeans;
        String json = FileIOUtil.getJsonForAssets(context, "area.json");
        Gson gson = new GsonBuilder().create();
        areaBeans = gson.fromJson(json, new TypeToken<List<AreaBean>>() {
        }.getType());
        areaBeans.get(0).selected = true;
        areaBean = areaBeans.get(0);
        return areaBeans;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.single_select_area_popwindow;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // With showAll, parent_view's height becomes WRAP_CONTENT instead of the layout's value.
        // Its layout params must be LinearLayout.LayoutParams or the cast fails.
        if (showAll) {
            View view = findViewById(R.id.parent_view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
        // Four columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        itemAdapter = new BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.item_project_province, provinceAreas) {

            @Override
            protected void convert(BaseViewHolder helper, AreaBean item) {
                RadioButton radioButton = helper.getView(R.id.btn_provice);
                // Rows are recycled, so the checked state is set explicitly both ways.
                if (item.selected) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                if (item.name != null) {
                    radioButton.setText(item.name);
                }
            }
        };
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> onAreaSelected(adapter, view, position));
    }

    /**
     * The previous choice is cleared first, so the toggle always leaves the tapped item selected,
     * even when it is tapped again. Exactly one item stays marked.
     */
    private void onAreaSelected(BaseQuickAdapter adapter, View view, int position) {
        if (areaBean != null) {
            areaBean.selected = false;
        }
        areaBean = provinceAreas.get(position);
        areaBean.selected = !areaBean.selected;
        // A full refresh redraws both the old and the new selection.
        itemAdapter.notifyDataSetChanged();
        if (submitInterface != null) {
            submitInterface.searchAreaSubmit(areaBean.id, areaBean.name);
        }
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (dismissCallback != null) {
            dismissCallback.onPopupDismiss(1);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (showCallback != null) {
            showCallback.onPopupShow();
        }
    }

    public void setDismissCallback(PopupDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setShowCallback(PopupShowCallback showCallback) {
        this.showCallback = showCallback;
    }
}

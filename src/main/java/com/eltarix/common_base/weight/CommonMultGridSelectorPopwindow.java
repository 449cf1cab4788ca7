package com.eltarix.common_base.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.base.base_kotlin.CommonPopBean;
import com.eltarix.common_base.callback.PopupShowCallback;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Multi-select grid popup whose index 0 is always "不限". Index 0 and the other items exclude each
 * other, and at least one item stays selected.
 */
public class CommonMultGridSelectorPopwindow extends PartShadowPopupView {
    SearchSubmitInterface searchSubmitInterface;
    PopupShowCallback popupShowCallback;

    private BaseQuickAdapter<CommonPopBean, BaseViewHolder> adapter;
    private boolean selectedNoLimited = true;//默认选中不限

    List<CommonPopBean> beans = new ArrayList<>();
    Context context;

    TextView submitTextView;
    RecyclerView recyclerView;

    public CommonMultGridSelectorPopwindow(@NonNull Context context, List<String> provinceAreaList,
                                           SearchSubmitInterface searchSubmitInterface) {
        super(context);
        this.context = context;
        this.searchSubmitInterface = searchSubmitInterface;
        settProvinceAreaList(provinceAreaList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_project_flow;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(context) * 0.54f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView headerTextView = (TextView) findViewById(R.id.tv_header);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_pop);
        submitTextView = (TextView) findViewById(R.id.submit_tv);


        int screenHeight = ScreenUtils.getScreenHeight(context);
        if (screenHeight > 0) {
            // The minimum height equals the 0.54 cap in getMaxHeight, so the panel keeps a fixed
            // height. For example, a 2000px screen gives 1080px.
            findViewById(R.id.ll_content).setMinimumHeight((int) (screenHeight * 0.54));
        }

        adapter = new BaseQuickAdapter<CommonPopBean, BaseViewHolder>(R.layout.item_common_select_subscription,
                beans) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommonPopBean item) {
                RadioButton btnProvice = holder.getView(R.id.btn_provice);
                btnProvice.setText(item.getName());
                btnProvice.setChecked(item.getSelect());

                if (item.getSelect()) {
                    btnProvice.getPaint().setFakeBoldText(true);//加粗
                } else {
                    btnProvice.getPaint().setFakeBoldText(false);//不加粗
                }

                btnProvice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryingPointUtil.save(3000103204L, "{\"value\":\"" + item.getName() + "\"}");
                        //不限
                        if (holder.getLayoutPosition() == 0 && !item.getSelect()) {
                            reset();
                        }

                        if (holder.getLayoutPosition() == 0 && item.getSelect()) {
                            return;
                        }

                        // Picking any other item clears "不限", keeping the two kinds exclusive.
                        if (holder.getAdapterPosition() != 0 && !item.getSelect()) {
                            if (adapter.getData().get(0).getSelect()) {
                                adapter.getData().get(0).setSelect(false);
                            }
                        }

                        item.setSelect(!item.getSelect());
                        btnProvice.setChecked(item.getSelect());

                        // Despite its name, this flag is true when any item after index 0 is
                        // selected. If none is, index 0 is selected again so the grid never ends
                        // up empty.
                        boolean noSelectedItem = false;
                        for (int i = 1; i < adapter.getData().size(); i++) {
                            CommonPopBean bean = adapter.getData().get(i);
                            if (bean.getSelect()) {
                                noSelectedItem = true;
                            }
                        }
                        if (!noSelectedItem) {
                            adapter.getData().get(0).setSelect(true);
                        }
                        // A full refresh is needed because index 0 may have changed along with the
                        // tapped item.
                        adapter.notifyDataSetChanged();
                        updateHeadView();
                    }
                });

            }
        };

        recyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        recyclerView.setAdapter(adapter);
        initData();
        submitTextView.setOnClickListener(v -> submitSelection(v));
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (popupShowCallback != null) {
            popupShowCallback.onPopupShow();
        }
        initData();
        EventBus.getDefault().post(new EventBusBean(EventBusTag.CLOSE_FLOAT_WINDOW));
    }


    //初始化数据
    private void initData() {
        if (adapter != null) {
            adapter.setNewData(beans);
            updateHeadView();
        }
    }

    //重置
    private void reset() {
        // Leaves index 0 untouched; the caller toggles it afterwards.
        if (beans != null && beans.size() > 1) {
            for (int i = 1; i < beans.size(); i++) {
                beans.get(i).setSelect(false);
            }
            initData();
        }
    }

    //显示已选择的个数
    private void updateHeadView() {
        // Starts at 1 so "不限" is never counted. Three picks show "确定（已选3个）".
        int total = 0;
        for (int i = 1; i < beans.size(); i++) {
            if (beans.get(i).getSelect()) {
                total++;
            }
        }
        submitTextView.setText(total > 0 ? ("确定（已选" + total + "个）") : "确定");
    }

    //提交检索
    private void submitSelection(View v) {
        // With no entries besides "不限" the popup stays open and nothing is submitted.
        if (beans.isEmpty() || beans.size() == 1) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1; i < beans.size(); i++) {
            if (beans.get(i).getSelect()) {
                stringBuilder.append(beans.get(i).getName().toString());
                stringBuilder.append(",");
            }
        }

        //去掉末尾的逗号
        String searchStr = stringBuilder.toString().lastIndexOf(",") > 0 ? stringBuilder.substring(0,
                stringBuilder.toString().lastIndexOf(",")) : stringBuilder.toString();

        if (searchSubmitInterface != null) {
            searchSubmitInterface.searchAreaSubmit(searchStr, "");
        }
        dismiss();
    }


    @Override
    public void dismiss() {
        // Clears every selection, including "不限", so selection does not survive a close.
        // setSelectedData restores it.
        super.dismiss();
        if (beans.isEmpty())
            return;
        for (CommonPopBean data : beans) {
            data.setSelect(false);
        }
        initData();
    }

    /**
     * Names must match exactly; unknown names are ignored. If nothing matches, "不限" is selected.
     * Existing selections are not cleared first.
     */
    public void setSelectedData(String selectedData) {
        if (!TextUtils.isEmpty(selectedData)) {
            String[] split = selectedData.split(",");
            boolean select = true;
            for (String str : split) {
                for (CommonPopBean data : beans) {
                    if (str.equals(data.getName())) {
                        data.setSelect(true);
                        select = false;
                    }
                }
            }
            if (select) {
                beans.get(0).setSelect(true);
            }
            initData();
        } else {
            // Does not refresh the adapter, unlike the non-empty branch.
            beans.get(0).setSelect(true);
        }

    }


    /**
     * datas must not be null. "不限" is always inserted at index 0, and each bean's id is its
     * position. When called from the constructor the adapter does not exist yet, so initData does
     * nothing.
     */
    public void settProvinceAreaList(List<String> datas) {
        beans.clear();
        List<String> provinceAreaList = new ArrayList<>();
        provinceAreaList.add("不限");
        provinceAreaList.addAll(datas);

        for (int i = 0; i < provinceAreaList.size(); i++) {
            CommonPopBean bean = new CommonPopBean(provinceAreaList.get(i), i,
                    selectedNoLimited && i == 0);
            beans.add(bean);
        }
        initData();
    }

}

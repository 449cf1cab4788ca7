package com.eltarix.common_base.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.callback.SearchInfoTypeInterface;
import com.eltarix.yfb.bean.InfoBean;
import com.eltarix.yfb.bean.ProgressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * With type "1" this shows a tender content list and a tender progress list plus a submit button.
 * Other types show one list that submits on tap.
 */
public class SearchInfoTypePopup extends PartShadowPopupView {

    private String type;

    /**
     * isFromHomeSub is stored before any list is built, because it picks a label and hides the
     * progress section.
     */
    public SearchInfoTypePopup(@NonNull Context context, SearchInfoTypeInterface searchSubmitInterface, String type, boolean isFromHomeSub) {
        super(context);
        this.searchSubmitInterface = searchSubmitInterface;
        this.type = type;
        this.isFromHomeSub = isFromHomeSub;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_search_info_type;
    }

    private SearchInfoTypeInterface searchSubmitInterface;
    private ConstraintLayout timeTypeContainer;
    private ConstraintLayout infoTypeContainer;

    private final List<InfoBean> searchInfo = new ArrayList<>();
    private final List<InfoBean> tenderInfo = new ArrayList<>();
    private final List<ProgressBean> tenderProgress = new ArrayList<>();
    private final List<InfoBean> winBidInfo = new ArrayList<>();
    private List<InfoBean> infoType = new ArrayList<>();


    private RecyclerView recyclerView;

    private RecyclerView tenderContentRecyclerView;
    private RecyclerView tenderProRecyclerView;

    private TextView tipsTv;
    private View provView3;
    private InfoBean infoBean;
    private ProgressBean progressBean;
    private TextView submitTv;
    private boolean isFromHomeSub = false;

    @Override
    protected void onCreate() {
        // Items are appended without clearing, so running this body twice on one instance would
        // duplicate every entry.
        super.onCreate();

        searchInfo.add(new InfoBean(2, "实时招标"));
        searchInfo.add(new InfoBean(3, "全国中标"));
        searchInfo.add(new InfoBean(5, "采购意向"));
        searchInfo.add(new InfoBean(10, "拟建项目"));
        tenderInfo.add(new InfoBean(0, "全部", true));
        tenderInfo.add(new InfoBean(1, isFromHomeSub ? "采购招标" : "产品招标", false));
        tenderInfo.add(new InfoBean(2, "工程招标", false));
        tenderInfo.add(new InfoBean(3, "服务招标", false));
        // infoBean and progressBean start at the "全部" entries, so submitting without any tap still
        // sends non-null selections.
        infoBean = tenderInfo.get(0);

        tenderProgress.add(new ProgressBean(0, "全部", 2, true));
        tenderProgress.add(new ProgressBean(1, "招标预告", 5, false));
        tenderProgress.add(new ProgressBean(2, "招标公告", 8, false));
        tenderProgress.add(new ProgressBean(3, "招标变更", 6, false));
        // The click handler addresses this entry (id 5) as index 4, so reordering tenderProgress
        // changes which stage gets disabled.
        tenderProgress.add(new ProgressBean(5, "审批项目", 11, false));
        progressBean = tenderProgress.get(0);
        winBidInfo.add(new InfoBean(0, "全部"));
        winBidInfo.add(new InfoBean(1, "采购中标"));
        winBidInfo.add(new InfoBean(2, "工程中标"));
        winBidInfo.add(new InfoBean(3, "服务中标"));
        winBidInfo.add(new InfoBean(4, "其他"));
        // 8dp and 15dp are converted to pixels. At density 2.0 they become 16 and 30 px.
        int leftRightDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        float bottomDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        timeTypeContainer = findViewById(R.id.time_cycle_container);
        infoTypeContainer = findViewById(R.id.info_type_container);
        // Only "1" selects the tender layout. Any other value, including null, shows the single
        // list.
        boolean isCurrentTender = TextUtils.equals(type, "1");
        timeTypeContainer.setVisibility(isCurrentTender ? GONE : VISIBLE);
        infoTypeContainer.setVisibility(isCurrentTender ? VISIBLE : GONE);
        if (isCurrentTender) {
            //招投标展示
            tenderContentRecyclerView = findViewById(R.id.tender_content_recycler_view);
            // Arguments are (right, top, left, bottom, color): 8dp on both sides, no top gap, 15dp
            // below, in white.
            tenderContentRecyclerView.addItemDecoration(new RecyclerViewItemDecoration(leftRightDistance,
                    0, leftRightDistance, (int) bottomDistance, getResources().getColor(R.color.white)));
            BaseQuickAdapter<InfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<InfoBean, BaseViewHolder>(
                    R.layout.item_time_cycle_view, tenderInfo) {
                @Override
                protected void convert(BaseViewHolder holder, InfoBean info) {
                    holder.setText(R.id.time_tv, info.getName());
                    View childAt = holder.getView(R.id.time_tv);
                    if (info.isSelected()) {
                        childAt.setSelected(true);
                    } else {
                        childAt.setSelected(false);
                    }
                }
            };
            tenderContentRecyclerView.setAdapter(adapter);

            tenderProRecyclerView = findViewById(R.id.tender_progress_recycler_view);
            tenderProRecyclerView.addItemDecoration(new RecyclerViewItemDecoration(leftRightDistance,
                    0, leftRightDistance, (int) bottomDistance, getResources().getColor(R.color.white)));
            BaseQuickAdapter<ProgressBean, BaseViewHolder> proAdapter = new BaseQuickAdapter<ProgressBean, BaseViewHolder>(
                    R.layout.item_time_cycle_view, tenderProgress) {
                @Override
                protected void convert(BaseViewHolder holder, ProgressBean bean) {
                    holder.setText(R.id.time_tv, bean.getName());
                    View childAt = holder.getView(R.id.time_tv);
                    if (bean.isEnabled()) {
                        childAt.setEnabled(true);
                        if (bean.isSelected()) {
                            childAt.setSelected(true);
                        } else {
                            childAt.setSelected(false);
                        }
                    } else {
                        childAt.setEnabled(false);
                        childAt.setSelected(false);
                    }
                }
            };
            tenderProRecyclerView.setAdapter(proAdapter);
            tipsTv = findViewById(R.id.tender_progress_tips_tv);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The content list is single-select: every entry is cleared before the tapped
                    // one is marked.
                    infoBean = (InfoBean) adapter.getItem(position);
                    for (int i = 0; i < tenderInfo.size(); i++) {
                        tenderInfo.get(i).setSelected(false);
                    }
                    tenderInfo.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                    // Positions 1 and 3 disable progress index 4. If that entry was selected,
                    // selection falls back to index 0, so progressBean never stays on a disabled
                    // stage.
                    if (position == 1 || position == 3) {
                        tipsTv.setVisibility(isFromHomeSub ? View.GONE : View.VISIBLE);
                        tenderProgress.get(4).setEnabled(false);
                        if (tenderProgress.get(4).isSelected()) {
                            tenderProgress.get(4).setSelected(false);
                            tenderProgress.get(0).setSelected(true);
                            progressBean = tenderProgress.get(0);
                        }
                        proAdapter.notifyDataSetChanged();

                        if (position == 1) {
                            tipsTv.setText("*产品招标无“审批项目”阶段");
                        } else {
                            tipsTv.setText("*服务招标无“审批项目”阶段");
                        }
                    } else {
                        tipsTv.setVisibility(View.GONE);
                        // Any other content choice enables index 4 again, but keeps the current
                        // progress selection.
                        tenderProgress.get(4).setEnabled(true);
                        proAdapter.notifyDataSetChanged();
                    }
                    // From the home filter there is no submit button, so a content tap submits and
                    // closes at once.
                    if (isFromHomeSub) {
                        if (searchSubmitInterface != null && (infoBean != null || progressBean != null)) {
                            searchSubmitInterface.searchAreaSubmit(infoBean, progressBean);
                        }
                        dismiss();
                    }
                }
            });
            proAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The progress list is single-select in the same way as the content list.
                    progressBean = (ProgressBean) adapter.getItem(position);
                    for (int i = 0; i < tenderProgress.size(); i++) {
                        tenderProgress.get(i).setSelected(false);
                    }
                    tenderProgress.get(position).setSelected(true);
                    proAdapter.notifyDataSetChanged();
                }
            });
            submitTv = findViewById(R.id.submit_tv);
            submitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (searchSubmitInterface != null && (infoBean != null || progressBean != null)) {//筛选不为空才返回
                        searchSubmitInterface.searchAreaSubmit(infoBean, progressBean);
                    }
                    dismiss();
                }
            });
            if (isFromHomeSub) {//主页筛选进来的内容更换
                findViewById(R.id.tender_content_tv).setVisibility(View.GONE);
                findViewById(R.id.tender_progress_tv).setVisibility(View.GONE);
                findViewById(R.id.tender_progress_tips_tv).setVisibility(View.GONE);
                findViewById(R.id.tender_progress_recycler_view).setVisibility(View.GONE);
                submitTv.setVisibility(View.GONE);
            }
        } else {
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.addItemDecoration(new RecyclerViewItemDecoration(leftRightDistance,
                    0, leftRightDistance, (int) bottomDistance, getResources().getColor(R.color.white)));
            // "2" lists the win-bid categories and "0" the search categories. Any other value
            // leaves infoType as an empty list, so no rows show.
            switch (type == null ? "" : type) {
                case "2":
                    infoType = winBidInfo;
                    break;
                case "0":
                    infoType = searchInfo;
                    break;
                default:
                    break;
            }
            BaseQuickAdapter<InfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<InfoBean,
                    BaseViewHolder>(R.layout.item_time_cycle_view, infoType) {
                @Override
                protected void convert(BaseViewHolder holder, InfoBean p) {
                    holder.setText(R.id.time_tv, p.getName());
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap submits with a null progress value and closes the popup.
                    InfoBean p = (InfoBean) adapter.getItem(position);
                    if (searchSubmitInterface != null && p != null) {
                        searchSubmitInterface.searchAreaSubmit(p, null);
                    }
                    // provView3 holds the last tapped row, so only one row stays selected.
                    if (provView3 != null) {
                        provView3.setSelected(false);
                    }
                    view.setSelected(true);
                    provView3 = view;
                    dismiss();
                }
            });
        }
    }
}

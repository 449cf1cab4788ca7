package com.eltarix.yfb.ui.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltarix.common_base.adapter.ProvinceReAdapter;
import com.eltarix.common_base.callback.ProvinceSelectedCallback;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.util.AreaProjectJdManger;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.bean.ProvinceBean;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.contract.ProvinceSearchContract;
import com.eltarix.yfb.presenter.ProvinceSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Area picker. The result always goes back under "ProvinceSearch" with RESULT_CODE, whether the
 * user saves or backs out.
 */
@Route(path = "/module_appactivity/ProvinceSearchActivity")
public class ProvinceSearchActivity extends BaseMvpActivity<ProvinceSearchPresenter> implements ProvinceSearchContract.View, ProvinceSelectedCallback {
    public static final int RESULT_CODE = 712;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(com.vector.update_app.R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.province_search_view)
    RecyclerView mListView;
    @BindView(R.id.save_province_select_tv)
    TextView submitTv;

    private boolean isSingleSelect = false;
    private boolean isChangeVIPSelArea = false;
    private boolean isSupplyOfMaterials = false;//埋点

    private boolean isSearchNotSubPop = false;//搜索区域不订阅浮层

    private ArrayList<ProvincesBean> updateData = new ArrayList<>();
    private ArrayList<ProvincesBean> originalData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_province_search;
    }

    /**
     * Reads the launch flags and the "provinceList" extra. It must run after views are bound,
     * since it may hide submitTv. The list must be present and non-empty when either selection
     * flag is set, because entries are removed from it by index.
     */
    private void initIntent() {
        Intent intent = getIntent();
        isSingleSelect = intent.getBooleanExtra("isSingleSelect", false);
        isChangeVIPSelArea = intent.getBooleanExtra("isChangeVIPSelArea", false);
        isSupplyOfMaterials = intent.getBooleanExtra("isSupplyOfMaterials", false);
        isSearchNotSubPop = intent.getBooleanExtra("isSearchNotSubPop", false);
        originalData = intent.getParcelableArrayListExtra("provinceList");
        // Single select drops the first group and the leading entry of every remaining group, so
        // only individual areas can be picked.
        if (isSingleSelect) {
            submitTv.setVisibility(View.GONE);
            originalData.remove(0);
            for (int i = 0; i < originalData.size(); i++) {
                originalData.get(i).provinceList.remove(0);
            }
        }
        // VIP area change keeps the first group whole but drops the leading entry of every later
        // group.
        if (isChangeVIPSelArea) {
            if (originalData.size() > 1) {
                for (int i = 1; i < originalData.size(); i++) {
                    originalData.get(i).provinceList.remove(0);
                }
            }
        }
        // The adapter edits updateData, which holds clones. originalData is what a back press
        // returns. A group that fails to clone is left out of updateData.
        if (originalData != null && originalData.size() > 0) {
            for (int i = 0; i < originalData.size(); i++) {
                ProvincesBean provincesBean = originalData.get(i);
                try {
                    updateData.add(provincesBean.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initView() {
        presenter = new ProvinceSearchPresenter();
        presenter.attachView(this);
        tvBack.setVisibility(View.VISIBLE);
        tvTittle.setText("选择地区");
        initIntent();
        setSelectedTv(updateData);
        mListView.setFocusableInTouchMode(false);
        ProvinceReAdapter provinceVeAdapter = new ProvinceReAdapter(this);
        provinceVeAdapter.setNewData(updateData);
        provinceVeAdapter.setSingleSelect(isSingleSelect);
        provinceVeAdapter.setIsChangeVIPSelArea(isChangeVIPSelArea);
        mListView.setAdapter(provinceVeAdapter);
    }

    @Override
    public void getProvinceList(ArrayList<ProvincesBean> provinceList) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void clickCallback(String s) {

    }

    @Override
    public void provinceCallback(ArrayList<ProvincesBean> updateData) {
        if (isSearchNotSubPop) {
            BuryingPointUtil.save(3000201207L, "");
        }
        setSelectedTv(updateData);
        // The adapter's list replaces updateData, so a later save returns it. In single select the
        // first pick saves and closes at once.
        this.updateData = updateData;
        if (isSingleSelect) {
            backToAdvancedMember(true);
        }
    }

    /**
     * Updates the submit button's count and enabled state. A null or empty list leaves the button
     * untouched.
     */
    private void setSelectedTv(ArrayList<ProvincesBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        boolean isSelected = false;
        int count = 0;
        outLoop:
        for (int i = 0; i < datas.size(); i++) {
            List<ProvinceBean> provinceList = datas.get(i).provinceList;
            for (int j = 0; j < provinceList.size(); j++) {
                ProvinceBean provinceBean = provinceList.get(j);
                if (provinceBean.selected) {
                    // Any selection in the first group counts as one and ends the scan.
                    if (i == 0) {
                        isSelected = true;
                        break outLoop;
                    }
                    // A selected leading entry adds one per comma-separated id and skips the rest
                    // of its group, so "1,2,3" adds 3. Otherwise each selected entry adds 1.
                    if (j == 0) {
                        // the first entry stands for the whole group; its id lists all members
                        String[] split = provinceBean.id.split(",");
                        count += split.length;
                        break;
                    } else {
                        count++;
                    }
                }
            }
        }
        if (isSelected) {
            count = 1;
        }
        LogUtils.e("=====================" + count);
        submitTv.setText("确定" + "（已选" + count + "个）");
        submitTv.setBackgroundResource(count > 0 ? R.drawable.common_blue5_selector : R.drawable.shape_radio_5_cccccc);
        // Saving is only possible with at least one area selected.
        submitTv.setEnabled(count != 0);
    }

    @OnClick({R.id.tv_back, R.id.save_province_select_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                backToAdvancedMember(false);
                break;
            case R.id.save_province_select_tv:
                if (isSupplyOfMaterials) {
                    BuryingPointUtil.save(3000420201L, "{\"area\":\"" + AreaProjectJdManger.getInstance().getProvincesIdsandNameBySelectList(updateData).name + "\"}");
                }
                if (isSearchNotSubPop) {
                    BuryingPointUtil.save(3000201208L, "");
                }
                backToAdvancedMember(true);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        PageId.INSTANCE.setCurrentPageId("/selectArea");
        if (isChangeVIPSelArea) {
            BuryingPointUtil.save(3000414301L, "");
        }
        if (isSupplyOfMaterials) {
            BuryingPointUtil.save(3000420300L, "");
        }
        if (isSearchNotSubPop) {
            BuryingPointUtil.save(3000201100L, "");
        }
    }

    /**
     * @param isSave 是否保存，true是保存 false 是不保存
     */
    private void backToAdvancedMember(boolean isSave) {
        // Both outcomes use the same result code. Only the returned list tells the caller whether
        // edits were kept.
        Intent intent = new Intent();

        if (isSave) {
            intent.putParcelableArrayListExtra("ProvinceSearch", updateData);
        } else {
            intent.putParcelableArrayListExtra("ProvinceSearch", originalData);
        }

        setResult(RESULT_CODE, intent);
        finish();
    }
}

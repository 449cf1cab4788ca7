package com.eltarix.moudle_search.ui.activity.supplier;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.callback.PopupDismissCallback;
import com.eltarix.common_base.callback.ProvinceSubmitInterface;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.weight.ProvinceSelectorPopup;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivitySupplierSearchBinding;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.KeyboardUtils;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RegexUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.api.ApiService;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.weight.CustomEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Search-input screen for the product library (curPage 0) or the supplier library (any other
 * curPage). It loads the matching search history and returns the chosen keyword and area to the
 * caller through setResult instead of running the search itself.
 */
public class SupplierSearchActivity extends BaseActivity<ActivitySupplierSearchBinding> implements View.OnClickListener, PopupDismissCallback {
   private ArrayList<String> mData = new ArrayList<>();
    private String inputKey;
    private int curPage;
    private CustomEmptyView customEmptyView;

    /**
     * Result code passed to setResult by searchNow; the caller must check for 102, not RESULT_OK.
     */
    public static final int RESULT_CODE = 102;
    private ProvinceSelectorPopup provinceSelectorPopup = null;
    /**
     * Default area id. It is sent when no area list came in the intent and is restored whenever
     * the popup submits an empty address.
     */
    private String areaid = "2703";
    private String areaName;
    /**
     * True while history chips are in delete mode. A chip tap then deletes that keyword instead of
     * searching it.
     */
    private boolean historySearchCanDelete = false;
    /**
     * The chip last tapped in delete mode. itemDelete removes this view once the server confirms
     * the deletion.
     */
    private View clickDeleteHistoryView = null;
    private ArrayList<String> idList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_search;
    }

    @Override
    public void initView() {

        binding.companyMemberCheckTv.setOnClickListener(this);
        binding.searchSubmitTv.setOnClickListener(this);

        binding.ivBack.setOnClickListener(this);
        binding.tvAllDelete.setOnClickListener(this);

        binding.ivHistoryDelete.setOnClickListener(this);
        binding.tvDeleteComplete.setOnClickListener(this);

        KeyboardUtils.showSoftInput(this, binding.companyMemberContentTv);
        RegexUtil.setEditTextInhibitInputSpace(binding.companyMemberContentTv);

        binding.companyMemberContentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // inputKey is updated here on every edit, including programmatic setText calls, so
                // searchNow always sends the current field text.
                inputKey = binding.companyMemberContentTv.getText().toString();
                if (!TextUtils.isEmpty(inputKey)) {
                    binding.searchSubmitTv.setText("搜索");
                } else {
                    binding.searchSubmitTv.setText("取消");
                }
            }
        });
        binding.companyMemberContentTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focusing the input always leaves delete mode.
                if (b) {
                    setHistoryItemCanDelete(false);
                }
            }
        });
        binding.companyMemberContentTv.setClearClick(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                BuryingPointUtil.save(3010170198L, "");
                return null;
            }
        });

        customEmptyView = new CustomEmptyView(this, false);
        binding.llEmpty.removeAllViews();
        binding.llEmpty.addView(customEmptyView);

        View notNetwork = binding.supplierSearchNotNetwork;
        notNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this);

        initData();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.company_member_check_tv) {
            // The tap is recorded before the 600 ms double-tap guard, so rapid repeat taps are
            // still logged.
            BuryingPointUtil.save(3000302209L, "{\"tab\":\"" + (curPage == 0 ? "产品库" : "供应商库") + "\"}");
            if (ViewClickUtilsKt.isFast600Click()) return;
            showPopWindow();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.search_submit_tv) {
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            // With an empty field the button reads "取消", so it closes the screen without returning
            // a result.
            if (TextUtils.isEmpty(binding.companyMemberContentTv.getText().toString())) {
                BuryingPointUtil.save(3000302219L, "");
                finish();
            } else {
                HashMap<String, Object> objectMap =new HashMap<>();
                if(curPage==0){
                    objectMap.put("tab","产品库");
                } else {
                    objectMap.put("tab","供应商库");
                }
                objectMap.put("keyword",inputKey);
                BuryingPointUtil.save(3000257452L, objectMap);
                searchNow();
            }
        } else if (v.getId() == R.id.iv_history_delete) {
            BuryingPointUtil.save(3010170195L, "{\"text\":\"清除\"}");
            // Delete mode only takes effect when chips exist. Focus is cleared so the keyboard
            // hides, and it stays out of delete mode until the field is focused again.
            setHistoryItemCanDelete(true);
            clearEditTextFocus();

        } else if (v.getId() == R.id.tv_delete_complete) {
            BuryingPointUtil.save(3010170195L, "{\"text\":\"完成\"}");
            setHistoryItemCanDelete(false);

        } else if (v.getId() == R.id.tv_all_delete) {
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            delAllHis();

        }  else if (v.getId() == R.id.btn_refresh) {
            // Retries loading the history for the current tab after a failure.
            BuryingPointUtil.saveRefreshPagePoint(true);
            searchHistory(curPage);
        }
    }


    private void setHistoryItemCanDelete(boolean isCanDel) {
        // With no chips the flag is cleared and the buttons are left unchanged. This avoids
        // showing "done" controls over an empty history.
        if (binding.flHistory.getChildCount() == 0) historySearchCanDelete = false;
        if (binding.flHistory.getChildCount() > 0) {
            historySearchCanDelete = isCanDel;
            binding.ivHistoryDelete.setVisibility(isCanDel ? View.GONE : View.VISIBLE);
            binding.llHistoryDelete.setVisibility(isCanDel ? View.VISIBLE : View.GONE);
            for (int i = 0; i < binding.flHistory.getChildCount(); i++) {
                View view = binding.flHistory.getChildAt(i);
                if (view != null) {
                    if (isCanDel) {
                        view.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
                        // Chips get a smaller right padding in delete mode to make room for the
                        // visible delete icon.
                        view.setPadding((int) getResources().getDimension(R.dimen.dp_10), 0, (int) getResources().getDimension(R.dimen.dp_6), 0);
                    } else {
                        view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
                        view.setPadding((int) getResources().getDimension(R.dimen.dp_10), 0, (int) getResources().getDimension(R.dimen.dp_10), 0);
                    }
                }
            }
        }
    }

    private void clearEditTextFocus() {
        KeyboardUtils.hideSoftInput(this);
        binding.companyMemberContentTv.clearFocus();
    }


    /**
     * Only tabs 0 and 1 have a delete endpoint; any other curPage does nothing.
     */
    private void delAllHis() {
        if (curPage==0) {
            delAllProductHistory();
        } else if (curPage==1) {
            delAllSupplierHistory();
        }
    }

    private void delAllProductHistory() {
        RetrofitNocacheApi.Companion.getInstance().getService().deleteSupplierProductSearchRecordByMemberId()
                .timeout(15000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                .subscribe(this::onDelAllProductResult, this::onDelAllProductError);
    }

    private void onDelAllProductResult(HttpResult result) throws Exception {
        // A null result or any status other than 200 shows the busy message. A thrown error or the
        // 15 s timeout shows the no-network message.
        if (result != null && result.getStatus() == 200) {
            allDelete();
        } else {
            showNetWorkErrorMsg(1);
        }
    }

    private void onDelAllProductError(Throwable throwable) throws Exception {
        showNetWorkErrorMsg(0);
    }

    private void delAllSupplierHistory() {
        RetrofitNocacheApi.Companion.getInstance().getService().deleteAllSupplierSearchRecord()
                .timeout(15000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                .subscribe(this::onDelAllSupplierResult, this::onDelAllSupplierError);
    }

    private void onDelAllSupplierResult(HttpResult result) throws Exception {
        if (result != null && result.getStatus() == 200) {
            allDelete();
        } else {
            showNetWorkErrorMsg(1);
        }
    }

    private void onDelAllSupplierError(Throwable throwable) throws Exception {
        showNetWorkErrorMsg(0);
    }


    /**
     * Clears local state only after the server has confirmed the delete-all.
     */
    private void allDelete() {
        BuryingPointUtil.save(3010170195L, "{\"text\":\"全部删除\"}");
        mData.clear();
        customEmptyView.timerFinish();
        binding.flHistory.removeAllViews();

        binding.clContent.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);
    }


    private void delSingleHis(String inputKey) {
        if (curPage==0) {
            delSingleProductHis(inputKey);
        } else if (curPage==1) {
            delSingleSupplierHis(inputKey);
        }
    }

    private void delSingleProductHis(String inputKey) {
        RetrofitNocacheApi.Companion.getInstance().getService().deleteSupplierProductSearchRecordByMemberIdAndKeywords(inputKey)
                .timeout(15000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                .subscribe((result) -> onDelProductResult(inputKey, result), (error) -> onDelProductError(error));
    }

    private void onDelProductResult(String inputKey, HttpResult result) throws Exception {
        if (result != null && result.getStatus() == 200) {
            itemDelete(inputKey);
        } else {
            showNetWorkErrorMsg(1);
        }
    }

    private void onDelProductError(Throwable throwable) throws Exception {
        showNetWorkErrorMsg(0);
    }

    private void delSingleSupplierHis(String inputKey) {
        RetrofitNocacheApi.Companion.getInstance().getService().deleteSingleSupplierSearchRecord(inputKey)
                .timeout(15000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                .subscribe((result) -> onDelSupplierResult(inputKey, result), (error) -> onDelSupplierError(error));
    }


    private void onDelSupplierResult(String inputKey, HttpResult result) throws Exception {
        if (result != null && result.getStatus() == 200) {
            itemDelete(inputKey);
        } else {
            showNetWorkErrorMsg(1);
        }
    }

    private void onDelSupplierError(Throwable throwable) throws Exception {
        showNetWorkErrorMsg(0);
    }


    private void itemDelete(String inputKey) {
        BuryingPointUtil.save(3010170196L, inputKey);
        // Removes the first equal keyword only. Duplicate keywords in the history would leave one
        // entry behind.
        mData.remove(inputKey);
        if (clickDeleteHistoryView != null) {
            binding.flHistory.removeView(clickDeleteHistoryView);
        }
        //删除后尝试查看有没有，无历史记录
        if (mData == null || mData.isEmpty()) {
            binding.clContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.historySearchListContainer.setPadding(0, 0, 0, 0);

        }
    }

    private void initData() {
        // Missing extras fall back to tab 0, the default area id and the "全国" label.
        curPage = getIntent().getIntExtra("curPage", 0);
        idList = getIntent().getStringArrayListExtra("areaIds");
        areaName = getIntent().getStringExtra("areaName");
        if (idList != null && !idList.isEmpty()) {
            // Several ids are joined into one string, e.g. ["11","12"] becomes "11, 12".
            areaid = TextUtils.join(", ", idList);
        }
        binding.companyMemberCheckTv.setText(TextUtils.isEmpty(areaName) ? "全国" : areaName);
        if(curPage==0){
            binding.companyMemberContentTv.setHint("请输入产品/材料/服务名称");
        } else {
            binding.companyMemberContentTv.setHint("请输入供应商名称");
        }
        // History is only requested when an openid is stored. Otherwise the screen shows just the
        // input.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getOpenid())) {
            searchHistory(curPage);
        }
    }


    private void searchHistory(int curPage) {
        // The network is checked up front so the failure layout appears without waiting for the 15
        // s timeout.
        if (NetWorkUtil.hasNet(this.getApplicationContext())) {
            updatePageNetWork(2);
            ApiService service = RetrofitNocacheApi.Companion.getInstance().getService();
            if (curPage==0) {
                service.getSupplierProductSearchRecord()
                        .timeout(15000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                        .subscribe((result) -> onHistoryLoaded(result), (error) -> onHistoryError(error));
            } else {
                service.getSupplierSearchRecord()
                        .timeout(15000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ob_io_main())
                        .subscribe((result) -> onHistoryLoaded(result), (error) -> onHistoryError(error));
            }
        } else {
            updatePageNetWork(0);
        }
    }

    private void onHistoryLoaded(HttpArrayResult result) throws Exception {
        if (result != null && result.getStatus() == 200) {
            // The order matters: updatePageNetWork(1) makes clContent visible before showHistroy
            // possibly hides it again for an empty list.
            updatePageNetWork(1);
            showHistroy(result.getData());
        } else {
            updatePageNetWork(3);
        }
    }

    private void onHistoryError(Throwable throwable) throws Exception {
        updatePageNetWork(0);
    }

    private void showHistroy(List<String> data) {
        if (data != null && !data.isEmpty()) {
            // mData now refers to the server's list, so later removals in itemDelete change that
            // list.
            mData = (ArrayList<String>) data;
            binding.clContent.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            binding.ivHistoryDelete.setVisibility(View.VISIBLE);
            // Chips are rebuilt from scratch, so reloading after a refresh never duplicates them.
            binding.flHistory.removeAllViews();
            for (String keyword : data) {
                View itemView = View.inflate(this, com.eltarix.common_base.R.layout.item_tender_service_history_search, null);
                LinearLayout root = itemView.findViewById(R.id.root);
                TextView rootTextView = root.findViewById(R.id.tv_keyword);
                rootTextView.setText(keyword);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ViewClickUtilsKt.isFast600Click()) {
                            return;
                        }

                        if (historySearchCanDelete) {
                            // The keyword is read back from the chip's own TextView, so it matches
                            // the text the user tapped.
                            clickDeleteHistoryView = itemView;
                            delSingleHis(((TextView) view.findViewById(R.id.tv_keyword)).getText().toString());
                        } else {

                            String inputKey = ((TextView) view.findViewById(R.id.tv_keyword)).getText().toString();
                            HashMap<String, Object> objectMap =new HashMap<>();
                            objectMap.put("tab",curPage==0?"产品库":"供应商库");
                            objectMap.put("keyword",inputKey);
                            BuryingPointUtil.save(3010170740L, objectMap);

                            // setText triggers afterTextChanged, which sets inputKey before
                            // searchNow reads it. The cursor is moved to the end of the text.
                            binding.companyMemberContentTv.setText(inputKey);
                            binding.companyMemberContentTv.setSelection(inputKey.length());
                            searchNow();
                        }
                    }
                });
                binding.flHistory.addView(itemView);
            }
        } else {
            customEmptyView.timerFinish();
            binding.clContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }


    private void showPopWindow() {
        // The popup is built once and reused. Its initial selection (idList) is only applied on
        // this first creation.
        if (provinceSelectorPopup == null) {
            if (idList == null) {
                // With no ids from the intent, the popup starts with the default area id selected.
                idList = new ArrayList<>();
                idList.add("2703");
            }
            provinceSelectorPopup = new ProvinceSelectorPopup(this, new ProvinceSubmitInterface() {
                @Override
                public void searchAreaSubmit(String address, String provinceCityStr, ArrayList<String> areaIdList) {
                    if(curPage==0){
                        BuryingPointUtil.save(3000302250L, "{\"areaId\":\"" + address + "\",\"tab\":\"产品库\"}");
                    } else {
                        BuryingPointUtil.save(3000302250L, "{\"areaId\":\"" + address + "\",\"tab\":\"供应商库\"}");
                    }

                    if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(provinceCityStr)) {
                        // Several selected areas are shortened to the first name plus an ellipsis,
                        // e.g. "A,B,C" becomes "A...".
                        if (provinceCityStr.contains(",")) {
                            areaName = provinceCityStr.substring(0, provinceCityStr.indexOf(",")) + "...";
                        } else {
                            areaName = provinceCityStr;
                        }
                    } else {
                        areaName = null;
                    }
                    idList = areaIdList;
                    // An empty address falls back to the default id. idList takes the popup's list
                    // as given.
                    areaid = TextUtils.isEmpty(address) ? "2703" : address;
                    binding.companyMemberCheckTv.setText(TextUtils.isEmpty(areaName) ? "全国" : areaName);

                }

                @Override
                public void clickCallback(String result) {
                    BuryingPointUtil.save(3000302249L, "{\"areaId\":\"" + result + "\",\"tab\":\"" + (curPage == 0 ? "产品库" : "供应商库") + "\"}");
                }
            });
            provinceSelectorPopup.setAreaId(idList);
            provinceSelectorPopup.setDismissCallback(popupResult -> resetAreaCheckState(popupResult));
        }
        new XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(binding.companyMemberCheckTv)
                .asCustom(provinceSelectorPopup)
                .show();
        // The selector stays highlighted while the popup is open. The dismiss callback clears
        // this.
        binding.companyMemberCheckTv.setSelected(true);

    }

    @Override
    public void onPopupDismiss(int popupResult) {
        resetAreaCheckState(popupResult);
    }

    /**
     * popupResult is ignored; every dismissal just clears the highlight.
     */
    private void resetAreaCheckState(int popupResult) {
        binding.companyMemberCheckTv.setSelected(false);
    }

    private void searchNow() {
        Intent intent = new Intent();
        intent.putExtra("areaid", areaid);
        intent.putStringArrayListExtra("idList",idList);
        // Empty keyword and area name are sent as "" and "全国", so the caller never receives null
        // for these extras.
        intent.putExtra("inputKey", TextUtils.isEmpty(inputKey) ? "" : inputKey);
        intent.putExtra("areaName", TextUtils.isEmpty(areaName) ? "全国" : areaName);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * type codes: 0 = no network or request error, 1 = history loaded, 2 = loading, 3 = server
     * returned non-200. Only 1 shows the content and only 2 shows the spinner. 0 and 3 show the
     * retry layout and log a failed page refresh.
     */
    private void updatePageNetWork(int type) {
        try {
            if (type == 0 || type == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            View supplierSearchNotNetwork = binding.supplierSearchNotNetwork;
            supplierSearchNotNetwork.setVisibility((type == 0 || type == 3) ? View.VISIBLE : View.GONE);
            if (type == 0) {
                showNetWorkErrorMsg(0);
            }
            if (type == 3) {
                showNetWorkErrorMsg(1);
            }
            binding.clContent.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            if (type == 2) {
                ImageView view = binding.supplierSearchLoading.findViewById(R.id.loading);
                ImageLoader.Companion.loadImage(view, R.drawable.loading, true);
            }
            binding.supplierSearchLoading.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean isUseDataBinding() {
        return true;
    }


    /**
     * msgType 0 shows the no-network text; any other value shows the busy text.
     */
    public void showNetWorkErrorMsg(int msgType) {
        new CustomToast(this, msgType == 0 ? "网络不可用，请检查网络设置" : "系统繁忙，请稍后重试~").show(Toast.LENGTH_SHORT);
    }
}

package com.eltarix.yfb.ui.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.internal.FlowLayout;
import com.eltarix.common_base.callback.BaseHttpCallBack;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.weight.ClearEditText;
import com.eltarix.moudle_search.ui.activity.SearchProductActivity;
import com.eltarix.moudle_search.ui.activity.SearchPurchasePurposeActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.KeyboardUtils;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.contract.SearchContract;
import com.eltarix.yfb.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The router opens this screen by this path, so callers that navigate by it break if it changes.
 */
@Route(path = "/module_app/activity/SearchActivity")
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.et_company_member_id)
    ClearEditText et_company_member_id;
    /**
     * Filled by the generated ARouter syringe under this service path. etAfterTextChanged calls
     * it, so it must be set before any non-empty text reaches the input.
     */
    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;

    @BindView(R.id.fl_history)
    FlowLayout fl_history;
    @BindView(R.id.iv_history_delete)
    ImageView iv_history_delete;
    @BindView(R.id.ll_history_delete)
    LinearLayout ll_history_delete;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.emptyview)
    ConstraintLayout emptyView;
    @BindView(R.id.ll_recommend_search)
    LinearLayout ll_recommend_search;
    @BindView(R.id.rv_recommend_search)
    RecyclerView rv_recommend_search;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.search_network_error)
    ConstraintLayout search_network_error;

    private ArrayList<String> historyList;
    private BaseQuickAdapter recommendAdapter;
    /**
     * Never changed here, so every result page gets isquanwen = 1.
     */
    private int isquanwen = 1;
    private String from = null;//页面标志
    private boolean isBrandPayLog = false;

    /**
     * DEL_ONE and DEL_ALL are the mode codes passed to presenter.delSearchHistory.
     */
    private static final int DEL_ONE = 0;
    private static final int DEL_ALL = 1;

    /**
     * While true, tapping a history tag deletes it instead of searching with it.
     */
    private boolean historySearchCanDelete = false;
    /**
     * The tag view to take out of fl_history on a single delete; the tag click handler sets it
     * just before deleteHistorySearch.
     */
    private View clickDeleteHistoryView = null;

    /**
     * -1 when the intent carries no winBidFrom; it is passed on to SearchListActivity unchanged.
     */
    private int winBidFrom=-1;
    /**
     * 0 picks the product hint; any other value picks the business or company hint. It is also
     * passed on to SearchListActivity.
     */
    private int queryType=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.iv_history_delete, R.id.ll_history_delete_confirm, R.id.ll_history_delete_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                BuryingPointUtil.save(3010068197L, "{\"type\":\"" + getSearchType() + "\"}");
                finish();
                break;

            case R.id.tv_submit:
                // Throttled taps are dropped, so a double tap starts one result page, not two.
                if (ViewClickUtilsKt.isFast600Click()) {
                    return;
                }
                // The button label is the state: etAfterTextChanged sets "取消" for empty input and
                // "搜索" otherwise. Changing one label text without the other breaks this branch.
                if ("取消".equals(tv_submit.getText())) {
                    BuryingPointUtil.save(3000201212L, "{\"type\":\"" + getSearchType() + "\"}");
                    SearchActivity.this.finish();
                } else {
                    BuryingPointUtil.save(3010068689L, et_company_member_id.getText().toString());
                    String input_string = et_company_member_id.getText().toString();

                    BuryingPointUtil.save(3010109000L, "{\"keyword\":\"" + input_string + "\",\"type\":\"" + getSearchType() + "\"}");
                    searchNow(input_string, false);
                }
                break;

            case R.id.iv_history_delete:
                BuryingPointUtil.save(3010068195L, getSearchPointMap("清空"));
                setHistoryItemCanDelete(true);

                clearEditTextFocus();//清空搜索框焦点
                break;
            case R.id.ll_history_delete_confirm:
                if (ViewClickUtilsKt.isFast600Click()) {
                    return;
                }
                BuryingPointUtil.save(3010068195L, getSearchPointMap("全部删除"));

                // A null keyword selects the delete-all branch.
                deleteHistorySearch(null);
                break;
            case R.id.ll_history_delete_done:
                BuryingPointUtil.save(3010068195L, getSearchPointMap("完成"));
                setHistoryItemCanDelete(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // The presenter must be attached before getSearchConfigPage below uses it.
        presenter = new SearchPresenter();
        presenter.attachView(this);

        // Reads queryType before the hint is chosen below. The input's text is set before the
        // TextWatcher is attached, so initIntent calls etAfterTextChanged itself.
        initIntent();// 解析入参
        initRecommendRecyclerView();

        getSearchConfigPage();
        if(queryType==0){
            et_company_member_id.setHint("请输入产品、行业或项目名称");
        }
        else{
            et_company_member_id.setHint("输入业务关键词或企业名称");
        }

        et_company_member_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etAfterTextChanged();
            }
        });

        //搜索框获取焦点时，清空搜索历史右侧状态
        et_company_member_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus leaves history delete mode.
                if (hasFocus) {
                    setHistoryItemCanDelete(false);
                }
            }
        });

        search_network_error.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BuryingPointUtil.saveRefreshPagePoint(true);
                getSearchConfigPage();
            }
        });

        et_company_member_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //当用户点击搜索后，应该搜索当前输入框内的关键词
                    BuryingPointUtil.save(3010068689L, et_company_member_id.getText().toString());

                    String input_string = et_company_member_id.getText().toString();
                    searchNow(input_string, false);

                    BuryingPointUtil.save(3010109000L, "{\"keyword\":\"" + input_string + "\",\"type\":\"" + getSearchType() + "\"}");

                    return true;
                }
                return false;
            }
        });

        //删除按钮
        et_company_member_id.setClearClick((view) -> {
            BuryingPointUtil.save(3010068198L, "{\"type\":\"" + getSearchType() + "\"}");
            return null;
        });
    }

    /**
     * 清除输入框焦点，用于清除弹起键盘
     */
    private void clearEditTextFocus() {
        KeyboardUtils.hideSoftInput(this);
        et_company_member_id.clearFocus();
    }

    private void initRecommendRecyclerView() {
        rv_recommend_search.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tender_service_recommend_search, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
                TextView itemTV = baseViewHolder.getView(R.id.tv_content);
                // Recommended words arrive as HTML and are rendered through HtmlUtil.
                itemTV.setText(HtmlUtil.loadHtml(item));
            }
        };
        rv_recommend_search.setAdapter(recommendAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_search_tender_recommend_empty, null, false);
        recommendAdapter.setEmptyView(emptyView);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The HTML is reduced to plain text before tracking and filling the input. setText
                // fires the watcher, which sets the button to "搜索" for non-empty text, so
                // performClick searches. If the text is empty, the button reads "取消" and the click
                // closes the page.
                String keyword = (String) recommendAdapter.getData().get(position);
                BuryingPointUtil.save(3010241000L, "{\"keyword\":\"" + HtmlUtil.loadHtml(keyword).toString() + "\",\"type\":\"" + getSearchType() + "\"}");
                et_company_member_id.setText(HtmlUtil.loadHtml(keyword).toString());
                et_company_member_id.setSelection(et_company_member_id.getText().length());
                tv_submit.performClick();
            }
        });
    }

    /**
     * 深度解析入参
     */
    private void initIntent() {
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        isBrandPayLog = intent.getBooleanExtra("isBrandPayLog", false);
        winBidFrom=intent.getIntExtra("winBidFrom", -1);
        queryType=intent.getIntExtra("queryType",0);

        String keyWord = intent.getStringExtra("keyWord");
        // A missing keyWord makes length() throw. The exception is swallowed, so
        // etAfterTextChanged runs here only when a keyword was passed.
        et_company_member_id.setText(keyWord);
        try {
            et_company_member_id.setSelection(keyWord.length());
            etAfterTextChanged();
        } catch (Exception e) {
        }
        KeyboardUtils.showSoftInput(this, et_company_member_id);
    }


    private void etAfterTextChanged() {
        // Every text change re-evaluates this. Non-empty text starts a new recommendation request
        // each time.
        if (TextUtils.isEmpty(et_company_member_id.getText().toString())) {
            tv_submit.setText("取消");
            showDiffPage(0);// 显示搜索历史页面
        } else {
            tv_submit.setText("搜索");
            showDiffPage(1);// 显示提示标签页面
            businessSubService.getKeywordRecommendedWords(et_company_member_id.getText().toString(), new BaseHttpCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The callback data is assumed to be a List<String>.
                    List<String> list = (List<String>) data;
                    recommendAdapter.setNewData(list);
                }
            });
        }
    }

    /**
     * 搜索历史标签展示控制
     */
    private void showDiffPage(int type) {
        // 0 shows history and 1 shows recommendations; any other value hides both.
        ll_history.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll_recommend_search.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取搜索历史
     */
    private void getSearchConfigPage() {
        // Shows the loading animation until historySearch or loadError changes the state.
        updatePageNetworkState(default_state);
        presenter.getSearchConfigPage();
    }

    /**
     * 搜索历史
     */
    @Override
    public void historySearch(ArrayList<String> data) {
        // Kept only for the tracking map. The single and full deletions below leave it unchanged.
        historyList = data;
        updatePageNetworkState(loadSuccess_state);
        addHistoryData(data);
    }

    /**
     * 添加搜索历史视图
     */
    private void addHistoryData(ArrayList<String> data) {
        if (null != data && !data.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            fl_history.setVisibility(View.VISIBLE);
            iv_history_delete.setVisibility(View.VISIBLE);
            // Cleared first so a reload does not append duplicate tags.
            fl_history.removeAllViews();
            for (String keyword : data) {
                View historyView = View.inflate(this, R.layout.item_tender_service_history_search, null);
                LinearLayout root = historyView.findViewById(R.id.root);
                TextView tv_title = (TextView) root.findViewById(R.id.tv_keyword);
                tv_title.setText(keyword);
                historyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ViewClickUtilsKt.isFast600Click()) {
                            return;
                        }
                        if (historySearchCanDelete) {
                            // Must be set before deleteHistorySearch, which removes this exact
                            // view.
                            clickDeleteHistoryView = historyView;
                            deleteHistorySearch(((TextView) view.findViewById(R.id.tv_keyword)).getText().toString());
                        } else {
                            String history_keyword = ((TextView) view.findViewById(R.id.tv_keyword)).getText().toString();

                            BuryingPointUtil.save(3010068689L, history_keyword);

                            BuryingPointUtil.save(3010240000L, "{\"keyword\":\"" + history_keyword + "\",\"type\":\"" + getSearchType() + "\"}");

                            //给搜索框赋值
                            et_company_member_id.setText(history_keyword);
                            et_company_member_id.setSelection(history_keyword.length());

                            //搜索
                            searchNow(history_keyword, true);
                        }
                    }
                });
                fl_history.addView(historyView);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            fl_history.setVisibility(View.GONE);
            iv_history_delete.setVisibility(View.GONE);
        }
    }

    private HashMap<String, Object> getSearchPointMap(String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", text); // 按钮文字
        map.put("type", getSearchType()); // 搜索类型
        map.put("searchHistoryList", historyList); // 历史记录列表
        return map;
    }

    /**
     * 获取搜索类型
     */
    private String getSearchType() {
        // A null or unknown from, including "0" and "", gives an empty type.
        String type = "";
        if (from == null) {
            return type;
        }
        switch (from) {
            case "1":
                type = "actual";
                break;
            case "2":
                type = "zhongb";
                break;
            case "purchase_purpose"://采购意向
                type = "cgyx";
                break;
            case "product":
                type = "engineering";
                break;
            case "search":
                type = "ds";
                break;
        }
        return type;
    }

    /**
     * 删除搜索历史
     */
    private void deleteHistorySearch(String searchContent) {
        // A null or empty content deletes everything and resets the view; otherwise one entry is
        // deleted.
        if (TextUtils.isEmpty(searchContent)) {
            presenter.delSearchHistory(DEL_ALL, null);
            fl_history.removeAllViews();
            iv_history_delete.setVisibility(View.GONE);

            /** 切换到未编辑状态视图 */
            historySearchCanDelete = false;
            ll_history_delete.setVisibility(View.GONE);

            /** 隐藏历史记录视图 */
            fl_history.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        } else {
            presenter.delSearchHistory(DEL_ONE, searchContent);
            BuryingPointUtil.save(3010068196L, "{\"keyword\":\"" + searchContent + "\",\"type\":\"" + getSearchType() + "\"}");

            /** 删除单个 */
            if (null != clickDeleteHistoryView) {
                fl_history.removeView(clickDeleteHistoryView);
            }

            // After a single removal, the view layout follows how many tags are left.
            if (fl_history.getChildCount() > 0) {
                /** 若集成项大于0则显示 否则隐藏整个搜索历史 */
                ll_history_delete.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                /** 隐藏历史搜索视图 */
                historySearchCanDelete = false;
                fl_history.setVisibility(View.GONE);
                ll_history_delete.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点击搜索
     */
    private void searchNow(String keyword, boolean isHistorySearch) {
        if ("search".equals(from)) {
            BuryingPointUtil.monitorSavePoint(100010, "0", "");
        }

        Intent intent = null;
        int searchType;
        // A null from becomes "", so the extra below is never null. getSearchType gives "" for
        // both.
        if (Objects.equals(null, from)) {
            from = "";
        }

        if ("purchase_purpose".equals(from)) { //采购意向页的搜索
            intent = new Intent(SearchActivity.this, SearchPurchasePurposeActivity.class);
            intent.putExtra("isContractor", "319");

            // History searches and typed searches get different codes, e.g. from "1": history 16,
            // typed 20. from "2" and "" fall to 22/26.
            searchType = isHistorySearch ? 28 : 32;
        } else if ("product".equals(from)) { // 产品列表的搜索
            intent = new Intent(SearchActivity.this, SearchProductActivity.class);
            intent.putExtra("isContractor", "319");

            searchType = isHistorySearch ? 28 : 32;
        } else {
            intent = new Intent(SearchActivity.this, SearchListActivity.class);

            // winBidFrom and queryType are forwarded only to SearchListActivity.
            intent.putExtra("winBidFrom", winBidFrom);
            intent.putExtra("queryType", queryType);//搜索类型

            if ("search".equals(from) || "0".equals(from)) {
                searchType = isHistorySearch ? 10 : 14;
            } else if ("1".equals(from)) {
                searchType = isHistorySearch ? 16 : 20;
            }else {
                searchType = isHistorySearch ? 22 : 26;
            }
        }

        intent.putExtra("diffPath", "大搜列表页");
        intent.putExtra("from", from);
        intent.putExtra("searchType", searchType);

        intent.putExtra("keyword", keyword);
        intent.putExtra("isquanwen", isquanwen);

        intent.putExtra("isBrandPayLog", isBrandPayLog);

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageId.INSTANCE.setCurrentPageId("/searchPage/input");
        // Runs on every return to this page, not only on first open.
        BuryingPointUtil.monitorSavePoint(100002, "0", "");
        BuryingPointUtil.save(3010000001L, "");
        BuryingPointUtil.save(3000201101L, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads the history.
        if (resultCode == 1) {
            getSearchConfigPage();
        }
    }

    /**
     * 设置历史搜索是否可编辑状态
     */
    private void setHistoryItemCanDelete(boolean canDelete) {
        // With no tags, the flag is cleared and the controls stay unchanged, so delete mode cannot
        // be entered on an empty history.
        if (fl_history.getChildCount() == 0) historySearchCanDelete = false;
        if (fl_history.getChildCount() > 0) {
            historySearchCanDelete = canDelete;
            iv_history_delete.setVisibility(canDelete ? View.GONE : View.VISIBLE);
            ll_history_delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            for (int i = 0; i < fl_history.getChildCount(); i++) {
                View itemHistory = fl_history.getChildAt(i);
                if (null != itemHistory) {
                    if (canDelete) {
                        itemHistory.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
                        // Delete mode narrows the right padding from dp_10 to dp_6 to make room
                        // for the delete icon.
                        itemHistory.setPadding((int) getResources().getDimension(R.dimen.dp_10), 0, (int) getResources().getDimension(R.dimen.dp_6), 0);
                    } else {
                        itemHistory.findViewById(R.id.iv_delete).setVisibility(View.GONE);
                        itemHistory.setPadding((int) getResources().getDimension(R.dimen.dp_10), 0, (int) getResources().getDimension(R.dimen.dp_10), 0);
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        new CustomToast(this, msg).show(0);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void loadError(int load_error_type) {
        // 0 means a load error; any other code is treated as a network error.
        updatePageNetworkState(load_error_type == 0 ? loadError_state : netError_state);
    }

    /**
     * 切换网络状态
     */
    private void updatePageNetworkState(int state) {
        try {
            if (state == loadError_state || state == netError_state) {
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            search_network_error.setVisibility(state == loadError_state || state == netError_state ? View.VISIBLE : View.GONE);

            if (state == default_state) {
                /** 默认网络状态 显示动图*/
                ImageView loading = ll_loading.findViewById(R.id.loading);
                // The GIF is reloaded each time the default state is entered.
                Glide.with(this).asGif().load(Integer.valueOf(R.drawable.loading)).into(loading);
            }
            ll_loading.setVisibility(state == default_state ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loadSuccess_state matches no branch in updatePageNetworkState, so it hides both the error
     * and loading views.
     */
    private final static int default_state = 2;
    private final static int loadError_state = 0;
    private final static int netError_state = 3;
    private final static int loadSuccess_state = 1;
}

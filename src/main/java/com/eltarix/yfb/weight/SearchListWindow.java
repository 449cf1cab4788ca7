package com.eltarix.yfb.weight;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.internal.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.util.AreaProjectJdManger;
import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.common_base.util.ScreenUtils;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.YfbInputFilter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RegexUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.ProvinceBean;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.RecommendedWordsBean;
import com.eltarix.yfb.model.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchListWindow extends CenterPopupView {

    private BLTextView addProductTv;
    private LinearLayout llAddProducts;
    private TextView tvSave;
    private FlowLayout areaFlowLayout;
    private static int LIMIT_NUM = 5;//最大限制
    private EditText editText;
    private String keywords = "";

    private ArrayList<ProvincesBean> provincesBeanList = new ArrayList<>();

    private ArrayList<String> provinceList = new ArrayList<>();
    private HashMap<String, String> areaMap = new HashMap<>();

    private Context context;
    private String keyword;
    private String areaId;
    private ArrayList<ProvincesBean> oreal_provincesBeans = null;//本地读取的所有省份

    public SearchListWindow(@NonNull Context context, String areaId, String keyword) {
        super(context);
        this.context = context;
        // context must be assigned first, because getProvinceList reads province.json through it.
        this.provincesBeanList = getProvinceList();
        this.areaId = areaId ;
        this.keyword = keyword ;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        StatisticsUtil.statistics(105210);
        // LIMIT_NUM is static, so the value set here applies to every instance. An enterprise type
        // above 0 gives 20 rows; otherwise vip 0 gives 5 and vip 1 or 2 gives 10. Other vip levels
        // keep whatever value was set before.
        if (UserInfoManager.getInstance().enterPriseType() > 0) {
            LIMIT_NUM = 20;
        } else {
            Integer vip = UserInfoManager.getInstance().getUserInfo().vipLevel;
            if (vip == 0) {
                LIMIT_NUM = 5;
            } else if (vip == 1 || vip == 2) {
                LIMIT_NUM = 10;
            }
        }

        addProductTv = findViewById(R.id.add_product_tv);
        llAddProducts = findViewById(R.id.ll_add_products);
        tvSave = findViewById(com.sytenia.business.R.id.tv_save);
        areaFlowLayout = findViewById(R.id.area_flowLayout);

        LinearLayout addView = (LinearLayout) inflate(context, R.layout.layout_search_product_item, null);
        editText = addView.findViewById(R.id.et_product);
        FlowLayout keywordFlowLayout = addView.findViewById(R.id.keyword_flowlayout);
        TextView tvError = addView.findViewById(R.id.tv_name_pur_error);
        TextView tv_length = addView.findViewById(R.id.tv_length);
        llAddProducts.addView(addView);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editText.addTextChangedListener(new MyTextWatcher(tv_length));
        editText.setOnFocusChangeListener(new MyFocusChangeListener(keywordFlowLayout, tvError));

        updateArea(provinceList);


        setAddProductlistener();
        setDefaultData();
    }


    @Override
    protected int getMaxHeight() {
        // For example, a 2000 px tall screen caps the popup at 1800 px.
        return (int) (ScreenUtils.getScreenHeight(context) * .9);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.search_list_pup;
    }


    private void onSaveClick(View v) {
        // The checks below run in order and only the first failure is shown as a toast.
        changeSaveBtn();
        String buyAreas;
        // provinceList always holds the placeholder, so a size below 2 means no real area is
        // chosen.
        if (provinceList.size() < 2) {
            Toast.makeText(BaseApplication.getInstance(), "\u8bf7\u8f93\u5165\u60a8\u7684\u4e1a\u52a1\u5730\u533a", Toast.LENGTH_SHORT).show();
        } else if (!isTextViewNotEmpty()) {
            Toast.makeText(BaseApplication.getInstance(), "\u8bf7\u8f93\u5165\u60a8\u7684\u4e3b\u8425\u4e1a\u52a1", Toast.LENGTH_SHORT).show();
        } else if (!isTextViewInvalid()) {
            Toast.makeText(BaseApplication.getInstance(), "\u60a8\u8f93\u5165\u7684\u5173\u952e\u8bcd\u65e0\u6548\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_SHORT).show();
        } else if (isTextViewRepeat()) {
            Toast.makeText(BaseApplication.getInstance(), "\u60a8\u8f93\u5165\u7684\u5173\u952e\u8bcd\u91cd\u590d\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_SHORT).show();
        } else if (!checkInput()) {
            Toast.makeText(BaseApplication.getInstance(), "\u6b64\u8303\u56f4\u5173\u952e\u8bcd\u8fc7\u5927\uff0c\u65e0\u6cd5\u7cbe\u51c6\u5339\u914d\u5546\u673a", Toast.LENGTH_SHORT).show();
        } else {
            BuryingPointUtil.save(3191032014L, "");
            StringBuilder builder = new StringBuilder();
            // Stops before the last entry to leave out the placeholder. For example, ids 11 and 12
            // become "11,12" after the trailing comma is cut.
            for (int i = 0; i < provinceList.size() - 1; i++) {
                builder.append(areaMap.get(provinceList.get(i))).append(",");
            }

            if (builder.toString().contains(",")) {
                buyAreas = builder.toString().substring(0, builder.length() - 1);
            } else {
                buyAreas = builder.toString();
            }
            addSubscribe(getKeywords(), buyAreas);
        }
    }

    private void onAddProductClick(View v) {

        // Ignores repeated taps that come within the isFast600Click window.
        if (ViewClickUtilsKt.isFast600Click()) {
            return;
        }

        BuryingPointUtil.save(3191032011L, "");
        // Each child of llAddProducts is one keyword row, capped at LIMIT_NUM. The add button is
        // hidden here, and the focus listener shows it again while the count is still below the
        // limit.
        if (llAddProducts.getChildCount() < LIMIT_NUM) {
            v.setVisibility(View.GONE);

            LinearLayout addView = (LinearLayout) inflate(context, R.layout.layout_search_product_item, null);
            TextView tvError = addView.findViewById(R.id.tv_name_pur_error);
            FlowLayout keywordFlowLayout = addView.findViewById(R.id.keyword_flowlayout);
            EditText editText = addView.findViewById(R.id.et_product);
            TextView tv_length = addView.findViewById(R.id.tv_length);
            // The first row only caps length at 10; rows added here also go through
            // YfbInputFilter.
            editText.setFilters(new InputFilter[]{new YfbInputFilter(), new InputFilter.LengthFilter(10)});
            llAddProducts.addView(addView);
            editText.addTextChangedListener(new MyTextWatcher(tv_length));
            editText.setOnFocusChangeListener(new MyFocusChangeListener(keywordFlowLayout, tvError));
            // Focusing the new row fires the focus listener, which validates the row that lost
            // focus and shows suggestions for this one.
            editText.requestFocus();
            editText.setFocusable(true);
            getAssociationkeyWords(keywordFlowLayout);
        }
        changeSaveBtn();
    }

    private void setAddProductlistener() {
        addProductTv.setOnClickListener(v -> onAddProductClick(v));
        tvSave.setOnClickListener(v -> onSaveClick(v));
    }

    private void getAssociationkeyWords(FlowLayout flowLayout) {
        // The request is built from all rows joined by getKeywords, not from the focused row
        // alone. With no text it is never sent, and request errors are ignored.
        if (NetUtil.hasNet() && !TextUtils.isEmpty(getKeywords())) {
            if (NetUtil.hasNet()) {
                RetrofitNocacheApi.Companion.getInstance()
                        .getService()
                        .associationAppKeywords(getKeywords())
                        .compose(RxSchedulers.ob_io_main())
                        .subscribe(result -> {
                            showAssociationKeywords(flowLayout, result);
                        }, throwable -> {

                        });
            }
        }

    }

    private void showAssociationKeywords(FlowLayout flowLayout, HttpResult<RecommendedWordsBean> result) throws Exception {
        if (result.getStatus() == 200) {
            RecommendedWordsBean data = result.getData();
            if (data.associationKeywords == null || data.associationKeywords.length == 0) {
                return;
            }
            // A label is put at index 0; updateRecommendKeywords gives it its own layout and makes
            // tapping it do nothing.
            ArrayList<String> keywords = new ArrayList<String>(Arrays.asList(data.associationKeywords));
            keywords.add(0, "\u63a8\u8350\u8ba2\u9605\u8bcd\uff1a");
            updateRecommendKeywords(flowLayout, keywords);
        }
    }


    class MyTextWatcher implements TextWatcher {

        private TextView tv_length;

        MyTextWatcher(TextView tv_length) {
            this.tv_length = tv_length;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the count against the 10-character cap, e.g. "3/10", and refreshes the save
            // button on every edit.
            tv_length.setText(s.length() + "/10");
            changeSaveBtn();

        }
    }

    class MyFocusChangeListener implements View.OnFocusChangeListener {
        private FlowLayout flowLayout;
        private TextView tv_error;

        MyFocusChangeListener(FlowLayout flowLayout, TextView tv_error) {
            this.flowLayout = flowLayout;
            this.tv_error = tv_error;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Suggestions are visible only while the row has focus, and they are fetched only when
            // the row is empty.
            if (hasFocus) {
                flowLayout.setVisibility(VISIBLE);
                if (TextUtils.isEmpty(((EditText)v).getText())) {
                    getAssociationkeyWords(flowLayout);
                }
            } else {
                changeTvError(v);
                flowLayout.setVisibility(GONE);
            }

            if (llAddProducts.getChildCount() < LIMIT_NUM) {
                addProductTv.setVisibility(View.VISIBLE);
            } else {
                addProductTv.setVisibility(View.GONE);
            }
        }

        private void changeTvError(View v) {
            if (v instanceof EditText) {
                EditText tv = (EditText) v;
                changeSaveBtn();
                tv_error.setText("");
                String keyword = tv.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                // The too-broad message returns early, so the repeat check below is skipped. The
                // invalid message can still be replaced by the repeat message.
                if (RegexUtil.containKeywords(keyword)) {
                    tv_error.setText("\u6b64\u8303\u56f4\u5173\u952e\u8bcd\u8fc7\u5927\uff0c\u65e0\u6cd5\u7cbe\u51c6\u5339\u914d\u5546\u673a\uff0c\u8bf7\u4fee\u6539");
                    tv_error.setVisibility(VISIBLE);
                    return;
                } else if (RegexUtil.checkIsNumber(keyword) || keyword.length() < 2) {
                    tv_error.setText("\u60a8\u8f93\u5165\u7684\u5173\u952e\u8bcd\u65e0\u6548\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                    tv_error.setVisibility(VISIBLE);
                } else {
                    tv_error.setText("");
                    tv_error.setVisibility(GONE);
                }


                if (checkInputRepeat(tv)) {
                    tv_error.setText("\u60a8\u8f93\u5165\u7684\u5173\u952e\u91cd\u590d\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                    tv_error.setVisibility(VISIBLE);
                }
            }
        }
    }

    private boolean isTextViewNotEmpty() {
        boolean isNotEmpty;
        if (llAddProducts == null) {
            return false;
        }
        for (int i = 0; i < llAddProducts.getChildCount(); i++) {
            View childAt = llAddProducts.getChildAt(i);
            EditText editText = childAt.findViewById(R.id.et_product);
            isNotEmpty = !TextUtils.isEmpty(editText.getText().toString().trim());

            if (!isNotEmpty) {
                return false;
            }
        }
        return true;
    }


    //校验各输入框关键词范围是否过大
    private boolean checkInput() {
        for (int i = 0; i < llAddProducts.getChildCount(); i++) {
            EditText editText = llAddProducts.getChildAt(i).findViewById(R.id.et_product);
            TextView tv_error = llAddProducts.getChildAt(i).findViewById(R.id.tv_name_pur_error);
            if (RegexUtil.containKeywords(editText.getText().toString())) {
                tv_error.setVisibility(VISIBLE);
                tv_error.setText("\u6b64\u8303\u56f4\u5173\u952e\u8bcd\u8fc7\u5927\uff0c\u65e0\u6cd5\u7cbe\u51c6\u5339\u914d\u5546\u673a\uff0c\u8bf7\u4fee\u6539");
                return false;
            }
        }
        return true;
    }

    private boolean checkInputRepeat(EditText v) {
//        先判断是不是只有一个输入框，只有一个输入框没有重复问题
        int count = llAddProducts.getChildCount();
        if (count <= 1) {
            return false;
        }
        String vContent = v.getText().toString();
        for (int i = 0; i < llAddProducts.getChildCount(); i++) {
            View childAt = llAddProducts.getChildAt(i);
            EditText childEditText = childAt.findViewById(R.id.et_product);

            if (v != childEditText) {
                String compairStr = childEditText.getText().toString();
                if (!TextUtils.isEmpty(vContent) && !TextUtils.isEmpty(vContent.trim())
                        && vContent.equals(compairStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when every trimmed row is longer than one character and
     * RegexUtil.checkIsNumber is false for it.
     */
    private boolean isTextViewInvalid() {  //每个输入框是否符合规则
        boolean isInvalid;
        if (llAddProducts == null) {
            return false;
        }
        for (int i = 0; i < llAddProducts.getChildCount(); i++) {
            View childAt = llAddProducts.getChildAt(i);
            EditText editText = childAt.findViewById(R.id.et_product);
            String s = editText.getText().toString().trim();
            isInvalid = !RegexUtil.checkIsNumber(s) && s.length() > 1;
            if (!isInvalid) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares trimmed text, while checkInputRepeat compares the raw text; so "ab" and "ab " count
     * as repeats here only.
     */
    private boolean isTextViewRepeat() {
        if (llAddProducts == null) {
            return false;
        }
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < llAddProducts.getChildCount(); i++) {
            View childAt = llAddProducts.getChildAt(i);
            EditText editText = childAt.findViewById(R.id.et_product);
            String s = editText.getText().toString().trim();
            if (!strings.isEmpty() && strings.contains(s)) {
                return true;
            }
            strings.add(s);
        }
        return false;
    }

    private void changeSaveBtn() {
        // Save is enabled only when every row is non-blank and at least one real area sits before
        // the placeholder.
        if (isTextViewNotEmpty() && provinceList.size() > 1) {
            tvSave.setClickable(true);
            tvSave.setBackground(context.getResources().getDrawable(R.drawable.save_area_bg));
        } else {
            tvSave.setClickable(false);
            tvSave.setBackground(context.getResources().getDrawable(R.drawable.save_area_unfouse_bg));
        }
    }

    /**
     * Joins the non-empty rows with commas, e.g. rows "a", "", "b" give "a,b". When every row is
     * empty, the previous result held in the keywords field is returned unchanged.
     */
    private String getKeywords() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < llAddProducts.getChildCount(); i++) {
            View childAt = llAddProducts.getChildAt(i);
            EditText editText = childAt.findViewById(R.id.et_product);
            try {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    builder.append(editText.getText().toString()).append(",");
                }
            } catch (Exception e) {
            }
        }
        if (builder.toString().length() > 0) {
            keywords = builder.substring(0, builder.length() - 1);
        }

        return keywords;
    }

    private void setDefaultData() {

        if (!TextUtils.isEmpty(keyword)) {
            // Cut to the 10-character LengthFilter so that setSelection(keyword.length()) stays
            // within the text.
            if (keyword.length() > 10){
                keyword = keyword.substring(0,10);
            }
            try {
                editText.setText(keyword);
                editText.setSelection(keyword.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A known areaId replaces any selection with just that area; otherwise only the
        // placeholder is added.
        if (!TextUtils.isEmpty(AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(areaId))) {
            removeData();
            resetSelectBean();
            updateSelectBean(areaId, true);
        }
        else{
            provinceList.add("\u6dfb\u52a0\u5730\u533a");
        }

        changeSaveBtn();
    }

    /**
     * Appends the name of every item whose id is in buyAreas, then the placeholder, and redraws.
     * An id matching several items adds its name several times. An empty buyAreas splits to one
     * blank id, so the list ends up holding only the placeholder.
     */
    private void strToSelectedProvince(String buyAreas) {
        System.out.println("buyAreas" + buyAreas);
        String[] areaIds = buyAreas.split(",");
        for (int i = 0; i < areaIds.length; i++) {
            String id = areaIds[i];
            for (int j = 0; j < provincesBeanList.size(); j++) {
                List<ProvinceBean> provinces = provincesBeanList.get(j).provinceList;//整体
                for (int k = 0; k < provinces.size(); k++) {//逐层
                    ProvinceBean provinceBean = provinces.get(k);
                    if (TextUtils.equals(id, provinceBean.id)) {
                        provinceList.add(provinceBean.name);
                        areaMap.put(provinceBean.name, provinceBean.id);
                    }
                }
            }
        }
        provinceList.add("\u6dfb\u52a0\u5730\u533a");
        updateArea(provinceList);
    }

    //view进行更新
    private void updateArea(ArrayList<String> list) {
        areaFlowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view;
            // The last entry of provinceList is always the trailing placeholder, so it gets the
            // add layout. All earlier entries are real area names and keys of areaMap.
            if (i == list.size() - 1) {
                view = inflate(context, R.layout.item_add_area_tv, null);
            } else {
                view = inflate(context, R.layout.item_area_tv, null);
            }
            BLTextView tv = view.findViewById(com.sytenia.business.R.id.area_tv);
            tv.setText(list.get(i));
            areaFlowLayout.addView(view);
        }

        for (int i = 0; i < areaFlowLayout.getChildCount(); i++) {
            areaFlowLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last child is compared at click time; tapping it asks for the area list
                    // through EventBus instead of removing an area.
                    if (v == areaFlowLayout.getChildAt(areaFlowLayout.getChildCount() - 1)) {
                        BuryingPointUtil.save(3191032009L, "");
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.SEARCH_AREA_LIST_NUMBER));
                    } else {
                        BuryingPointUtil.save(3191032010L, "");
                        // The name leaves provinceList before updateSelectBean redraws, so the
                        // chip disappears; its areaMap entry is kept.
                        provinceList.remove(((BLTextView) v.findViewById(com.sytenia.business.R.id.area_tv)).getText().toString());
                        updateSelectBean(areaMap.get(((BLTextView) v.findViewById(com.sytenia.business.R.id.area_tv)).getText().toString()), false);
                    }

                    changeSaveBtn();
                }
            });
        }
    }

    private void updateRecommendKeywords(FlowLayout flowLayout, ArrayList<String> list) {
        flowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view;
            if (i == 0) {
                view = inflate(context, R.layout.item_recommended_words_tv, null);
            } else {
                view = inflate(context, R.layout.item_keyword_search_tv, null);
            }
            TextView tv = view.findViewById(R.id.search_tv);
            tv.setText(list.get(i));
            flowLayout.addView(view);
        }
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            flowLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != flowLayout.getChildAt(0)) {

                        BuryingPointUtil.save(3000201206L, "");
                        addRecommendedWords(((TextView) v.findViewById(R.id.search_tv)).getText().toString());
                    }
                }
            });
        }
    }


    //添加推荐词
    private void addRecommendedWords(String s) {
        // Fills whichever keyword row has focus; with no focused row nothing happens.
        View view = llAddProducts.findFocus();
        if (view instanceof EditText) {
            try {
                ((EditText) view).setText(s);
                changeSaveBtn();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The input filters may shorten the text, so s.length() can be past its end; the
            // exception from setSelection is dropped.
            try {
                ((EditText) view).setSelection(s.length());
            } catch (Exception e) {
            }
        }
    }




    public void addSubscribe(String keywords, String buyAreas) {
        // Without a network nothing is sent.
        if (NetUtil.hasNet()) {
            RetrofitNocacheApi.Companion.getInstance()
                    .getService()
                    .updateSubSettingInfo(keywords, buyAreas, false, false, 1
                            , null, false, "")
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(result -> {
                        handleSubscribeResult(result);
                    }, throwable -> {

                    });

        }

    }

    private void handleSubscribeResult(HttpResult<?> result) throws Exception {
        // Only status 200 posts the EventBus notice, shows the toast and closes the popup; any
        // other status leaves it open.
        if (result.getStatus() == 200) {
            EventBus.getDefault().post(new EventBusBean(EventBusTag.SUB_UPDATE, 1L, "false"));
            Toast.makeText(BaseApplication.getInstance(), "\u8ba2\u9605\u6210\u529f", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }


    @Override
    protected void onShow() {
        super.onShow();
        BuryingPointUtil.save(3191032007L, "");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    public ArrayList<ProvincesBean> getAreaList() {
        return provincesBeanList;
    }

    //每次新设置后要更新selectbean的值
    public void setArea(ArrayList<ProvincesBean> list) {
        provincesBeanList = list;
        updateSelectedProvince();


        // The save button is refreshed only when the new list has more than one group.
        if (list != null && provincesBeanList.size() > 1) {
            changeSaveBtn();
        }
    }

    /**
     * The parsed list is cached per instance. On a JSON syntax error it stays null, and each later
     * call tries the parse again.
     */
    private ArrayList<ProvincesBean> getProvinceList() {
        if (oreal_provincesBeans == null) {
            try {
                String jsonForAssets = FileIOUtil.getJsonForAssets(context, "province.json");
                GsonBuilder builder = new GsonBuilder();
                Gson mGson = builder.create();
                oreal_provincesBeans = mGson.fromJson(jsonForAssets, new TypeToken<List<ProvincesBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return oreal_provincesBeans;
    }

    /**
     * Rebuilds the chip list from the selected flags. A selected item in group 0 wins outright:
     * its id is taken alone and the whole scan stops. In any other group, a selected first item is
     * taken alone and the rest of that group is skipped. Otherwise every selected item is
     * collected. For example, group 1 = [first(selected), A, B] gives only first's id.
     */
    private void updateSelectedProvince() {
        String ids = "";
        if (provincesBeanList != null) {
            outLoop://给循环起别名
                    for (int i = 0; i < provincesBeanList.size(); i++) {
                        List<ProvinceBean> provinceList = provincesBeanList.get(i).provinceList;//整体
                        for (int j = 0; j < provinceList.size(); j++) {
                            ProvinceBean provinceBean = provinceList.get(j);
                            if (provinceBean.selected) {
                                if (i == 0) {
                                    ids = ids + provinceBean.id + ",";
                                    break outLoop;
                                } else {
                                    if (j == 0) {
                                        ids = ids + provinceBean.id + ",";
                                        break;
                                    } else {
                                        ids = ids + provinceBean.id + ",";
                                    }
                                }
                            }
                        }
                    }
        }
        // Strips the trailing comma, e.g. "11,12," becomes "11,12"; an empty string stays empty.
        if (ids.contains(",")) {
            ids = ids.substring(0, ids.lastIndexOf(","));
        }
        removeData();
        strToSelectedProvince(ids);
    }


    /**
     * Setting or clearing a flag by id. Deselecting a non-first item also clears the first item of
     * the same group. A null item returns at once, skipping the chip append and the redraw below.
     */
    private void updateSelectBean(String provinceId, boolean isSelected) {
        if (provincesBeanList != null) {
            for (int i = 0; i < provincesBeanList.size(); i++) {//list
                for (int j = 0; j < provincesBeanList.get(i).provinceList.size(); j++) {//内部
                    ProvinceBean provinceBean = provincesBeanList.get(i).provinceList.get(j);
                    if (provinceBean == null) {
                        return;
                    }
                    if (TextUtils.equals(provinceId, provinceBean.id)) {
                        provinceBean.selected = isSelected;
                        if (j != 0) {
                            if (provincesBeanList.get(i).provinceList.get(0).selected) {//如果第一项已选中
                                if (!isSelected) {
                                    provincesBeanList.get(i).provinceList.get(0).selected = false;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // On select, the name and a new placeholder are appended to provinceList. Callers clear
        // the list first, as setDefaultData does through removeData.
        if (isSelected) {
            strToSelectedProvince(provinceId);
        }
        updateArea(provinceList);
    }

    private void removeData() {
        areaMap.clear();
        provinceList.clear();
    }

    private void resetSelectBean() {
        if (provincesBeanList != null) {
            for (int i = 0; i < provincesBeanList.size(); i++) {//list
                for (int j = 0; j < provincesBeanList.get(i).provinceList.size(); j++) {//内部
                    provincesBeanList.get(i).provinceList.get(j).selected = false;
                }
            }
        }
    }
}

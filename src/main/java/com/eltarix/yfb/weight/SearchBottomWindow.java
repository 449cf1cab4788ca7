package com.eltarix.yfb.weight;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.BottomPopupView;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.AreaProjectJdManger;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索关键词底部订阅弹窗
 */
public class SearchBottomWindow extends BottomPopupView {

    private Context context;
    private String keyword;
    private String areas;
    private boolean sub;
    private String type = "1";
    /**
     * Only when this is true does the yes button call appService.requireNotifyCount.
     */
    private boolean showNotifyWindow;


    @Autowired(name = "/module_app/service/AppService")
    AppService appService = null;
    TextView tvAreaKeyword;

    public SearchBottomWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        // Fills appService from its route. It may stay null, which onYesClick checks.
        ARouter.getInstance().inject(this);
    }

    public SearchBottomWindow(@NonNull Context context, boolean showNotifyWindow, String type) {
        this(context);
        this.showNotifyWindow = showNotifyWindow;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        //将布局显示到弹窗上
        return R.layout.search_list_buttom_pup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvYes = findViewById(R.id.tv_yes);
        TextView tvNo = findViewById(R.id.tv_no);
        tvAreaKeyword = findViewById(R.id.tv_area_keyword);
        // When sub is true only the keyword is shown; otherwise the area name looked up from areas
        // comes first. Both values go into the HTML as they are.
        if (sub) {
            String text = "是否帮您持续关注<font color=\"#1C448B\">" + keyword + "</font>的相关业务";
            tvAreaKeyword.setText(Html.fromHtml(text));
        } else {
            String text = "是否帮您持续关注<font color=\"#1C448B\">" + AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(areas)
                    + "</font>的<font color=\"#1C448B\">" + keyword + "</font>的相关业务";
            tvAreaKeyword.setText(Html.fromHtml(text));
        }
        BuryingPointUtil.save(3191047001L, "{\"msgType\":\""+getTypeString(type)+"\"}");

        tvNo.setOnClickListener(this::onNoClick);

        tvYes.setOnClickListener(this::onYesClick);
    }

    /**
     * Anything other than "1" or "2", including null, maps to 采购意向.
     */
    private String getTypeString(String type) {
        if ("1".equals(type)){
            return "招标";
        }
        if ("2".equals(type)){
            return "中标";
        }
        return "采购意向";
    }

    private void onNoClick(View view) {
        // The keyword itself is the preference key, and true is stored under it.
        SPUtils.getInstance().putBoolean(keyword, true);
        BuryingPointUtil.save(3191047002L, "");
        dismiss();
    }

    private void onYesClick(View view) {
        if (showNotifyWindow && appService != null) {
            appService.requireNotifyCount(context, 7, null, null);
        }
        SubSettingBean subSettingBean = new SubSettingBean();
        subSettingBean.setKeywords(keyword);
        subSettingBean.setOpenId(SPUtils.getInstance().getString("openid"));
        // The request only runs when there is a network. Non-200 replies and errors are dropped
        // silently, and the popup dismisses without waiting for the result.
        addSubscribe(subSettingBean, areas, type);
        BuryingPointUtil.save(3191047003L, "{\"msgType\":\""+getTypeString(type)+"\"}");
        dismiss();
    }

    public void addSubscribe(SubSettingBean bridge, String areaCode, String type) {
        if (NetUtil.hasNet()) {
            RetrofitNocacheApi.Companion.getInstance().getService().yfbZjdy(bridge.getKeywords(), areaCode, type)
                    .compose(RxSchedulers.ob_io_main())
                    .subscribe(httpResult -> {
                        // On success, both a MessageEvent and an EventBusBean are posted on the
                        // default bus.
                        if (httpResult.getStatus() == 200) {
                            Toast.makeText(BaseApplication.getAppContext(), "已帮您记录，有更新将及时提醒", Toast.LENGTH_SHORT).show();
                            //发送关键词订阅成功事件
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.SEARCH_LIST_BOTTOM));
                            EventBus.getDefault().post(new EventBusBean(
                                    EventBusTag.SUB_UPDATE, 1L, "false"));
                        }
                    }, throwable -> {
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appService = null;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Clears the shared search_bottom_biew flag whenever onShow() runs.
        CommonConstants.search_bottom_biew = false;
    }

    /**
     * Can be called before or after the layout is built. Before it, tvAreaKeyword is null, and onCreate()
     * builds the same text from the stored fields.
     */
    public void setParams(String keyword, String areaNames, boolean isSub) {
        this.keyword = keyword;
        this.areas = areaNames;
        this.sub = isSub;
        String text ;
        if (isSub) {
            text = "是否帮您持续关注<font color=\"#1C448B\">" + keyword + "</font>的相关业务";
        } else {
            text = "是否帮您持续关注<font color=\"#1C448B\">" + AreaProjectJdManger.getInstance().getAreaBeanNameByareaId(areaNames)+
                    "</font>的<font color=\"#1C448B\">"+keyword+"</font>的相关业务";
        }

        if (tvAreaKeyword != null) {
            tvAreaKeyword.setText(Html.fromHtml(text));
        }
    }
}

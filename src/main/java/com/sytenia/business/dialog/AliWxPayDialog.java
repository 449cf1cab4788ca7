/*
 * Shows a centred dialog where the user picks Alipay or WeChat and then places one of several
 * kinds of paid order. A Builder method creates the dialog holding one payment bean. payNow checks
 * which bean is set and asks the server for a prepaid order, through Retrofit or the routed
 * PurchasePayService. It stores the returned trade number in SPUtils and starts the chosen SDK.
 * Alipay runs on a worker thread and posts its result map to a main-looper handler, where the flag
 * chosen by the order handler picks the follow-up: user-info refresh, device comparison with the
 * stored trade number, subscription refresh or an EventBus event. WeChat launches send nothing
 * back to this class.
 */
package com.sytenia.business.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.GsonBuilder;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.base.base_kotlin.TradeNum;
import com.eltarix.common_base.callback.BaseHttpCallBack;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.service.PurchasePayService;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.AliOrderBean;
import com.eltarix.yfb.bean.AuthResult;
import com.eltarix.yfb.bean.BidPaymentBean;
import com.eltarix.yfb.bean.BidReportPaymentBean;
import com.eltarix.yfb.bean.BusinessPaymentBean;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.PayResult;
import com.eltarix.yfb.bean.PrepaymentAccessory;
import com.eltarix.yfb.bean.PrepaymentBean;
import com.eltarix.yfb.bean.PurchasePaymentBean;
import com.eltarix.yfb.bean.PurchasePurposePaymentBean;
import com.eltarix.yfb.bean.WxOrderBean;
import com.eltarix.yfb.bean.ZbInputBean;
import com.sytenia.business.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AliWxPayDialog extends Dialog implements View.OnClickListener {
    /**
     * These values travel as Message.what from runAliPay to the handler and choose its success
     * branch. Some callers pass the literals 1 and 2 instead, which equal SDK_PAY_FLAG and
     * SDK_AUTH_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_KEY_PROJECT_FLAG = 3;
    private static final int NZX_PAY_FLAG = 4;
    private static final int PURCHASE_PURPOSE_FLAG = 5;
    private static final int BID_FLAG = 6;
    private View payNowBtn;
    private ImageView aliPayIv;
    private ImageView wxPayIv;
    private Context context;
    /**
     * Only "ali" or "wechat" are ever assigned. The "wechat" default matches the icon preselected
     * in onCreate. The value is sent with each order request and is read again by every result
     * handler to choose the SDK.
     */
    private String payChannel = "wechat";
    /**
     * Each Builder method sets exactly one of the payment beans. payNow tests the beans for null
     * to decide which order to place.
     */
    private PrepaymentBean prepaymentBean;
    private ZbInputBean zbInputBean;
    /**
     * Copied from the bean by the Builder. The zbInputBean and engineering requests send this
     * field rather than reading a price from a bean.
     */
    private String totalPrice;
    /**
     * Package-private, so the generated injector in this package can assign it. It stays null
     * until onCreate calls inject, and callers check it for null before use.
     */
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    /**
     * Created in onCreate. callWXPay dereferences it, so WeChat payment only works after the
     * dialog has been shown.
     */
    private IWXAPI api = null;
    private PurchasePaymentBean purchasePaymentBean;
    @Autowired(name = "/business/service/PurchasePayService")
    PurchasePayService purchasePayService;
    private BusinessPaymentBean businessPaymentBean;
    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;
    private PurchasePurposePaymentBean purposePaymentBean;
    private BidPaymentBean bidPaymentBean;

    private static final int BID_REPORT_FLAG = 7;
    private BidReportPaymentBean bidReportPaymentBean;

    /**
     * Each create method builds a new dialog with the same style, stores one bean plus its total
     * price, and shows it centred. Calling show makes Dialog run onCreate, which injects the
     * services and binds the views. A second create call on the same Builder makes a second
     * dialog; payDialog keeps only the latest one.
     */
    public static class Builder {
        private Context context;
        private AliWxPayDialog payDialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The only builder that takes the price as a separate argument. The other builders read it
         * from their bean, so those beans must not be null.
         */
        public Dialog create(ZbInputBean zbInputBean, String totalPrice) {
            payDialog = new AliWxPayDialog(context, R.style.pushPermissionDialog);
            payDialog.zbInputBean = zbInputBean;
            payDialog.totalPrice = totalPrice;
            payDialog.show(Gravity.CENTER);
            return payDialog;
        }

        public Dialog createDetailsPay(PrepaymentBean prepaymentBean) {
            payDialog = new AliWxPayDialog(context, R.style.pushPermissionDialog);
            payDialog.prepaymentBean = prepaymentBean;
            payDialog.totalPrice = prepaymentBean.getTotalPrice();
            payDialog.show(Gravity.CENTER);
            return payDialog;
        }

        public Dialog createPurchasePay(PurchasePaymentBean purchasePaymentBean) {
            payDialog = new AliWxPayDialog(context, R.style.pushPermissionDialog);
            payDialog.purchasePaymentBean = purchasePaymentBean;
            payDialog.totalPrice = purchasePaymentBean.getTotalPrice();
            payDialog.show(Gravity.CENTER);
            return payDialog;
        }

        public Dialog createBusinessPay(BusinessPaymentBean businessPaymentBean) {
            payDialog = new AliWxPayDialog(context, R.style.pushPermissionDialog);
            payDialog.businessPaymentBean = businessPaymentBean;
            payDialog.totalPrice = businessPaymentBean.getTotalPrice();
            payDialog.show(Gravity.CENTER);
            return payDialog;
        }

        public Dialog createPurchasePurposePay(PurchasePurposePaymentBean purposePaymentBean) {
            payDialog = new AliWxPayDialog(context, R.style.pushPermissionDialog);
            payDialog.purposePaymentBean = purposePaymentBean;
            payDialog.totalPrice = purposePaymentBean.getTotalPrice();
            payDialog.show(Gravity.CENTER);
            return payDialog;
        }

        public Dialog createBidPay(BidPaymentBean bidPaymentBean) {
            payDialog = new AliWxPayDialog(context, R.style.pushPermissionDialog);
            payDialog.bidPaymentBean = bidPaymentBean;
            payDialog.totalPrice = bidPaymentBean.getTotalPrice();
            payDialog.show(Gravity.CENTER);
            return payDialog;
        }

        public Dialog createBidReportPay(BidReportPaymentBean bidReportPaymentBean) {
            payDialog = new AliWxPayDialog(context, R.style.pushPermissionDialog);
            payDialog.bidReportPaymentBean = bidReportPaymentBean;
            payDialog.totalPrice = bidReportPaymentBean.getTotalPrice();
            payDialog.show(Gravity.CENTER);
            return payDialog;
        }
    }

    /**
     * Keeps the context so the dialog can show Toasts, build the WeChat API and cast it to an
     * Activity for the Alipay and purchase-service calls.
     */
    public AliWxPayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @SuppressLint("HandlerLeak")
    private Handler alipayResultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void handleMessage(Message msg) {
            // msg.what is the flag the order handler passed to callALIPay. For example,
            // onBidPayResult on the ali channel passes BID_FLAG (6), which lands in the BID_FLAG
            // case and posts BID_PAY_SUCCESS. A status other than "9000" in any case does nothing.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("rawtypes")
                    PayResult payResult = new PayResult((Map) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (zbInputBean != null && zbInputBean.renew) {
                            // Renewal orders refresh the user info with argument 5 and every other
                            // order with 1. Both calls pass null as the second argument.
                            UserInfoManager.getInstance().updateUserInfo(5, null);
                        } else {
                             UserInfoManager.getInstance().updateUserInfo(1, null);
                        }
                        if (appService != null) {
                            // Reads the trade number that the order-result handler saved just
                            // before it launched Alipay.
                            appService.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo());
                        }
                        if (businessSubService != null) {
                            businessSubService.updateSubConfigure();
                        }
                        // The purchase-service path also uses flag 1, so this check keeps that
                        // path from showing the toast.
                        if (purchasePaymentBean == null) {
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Reached from the PC and attachment order handlers (literal 2) and from business
                // orders.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Unlike SDK_PAY_FLAG, this branch does not check renew and always passes
                        // 3.
                        UserInfoManager.getInstance().updateUserInfo(3, null);
                        if (appService != null) {
                            appService.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo());
                        }
                        if (businessSubService != null) {
                            businessSubService.updateSubConfigure();
                        }
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Key-project payments only broadcast success. They do not refresh user info or
                // run device comparison, which matches their handler not storing a trade number.
                case SDK_KEY_PROJECT_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.KEY_PROJECT_PAY_SUCCESS));
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Engineering-special orders run device comparison and post NZX_PAY_SUCCESS, but
                // do not refresh the subscription configuration.
                case NZX_PAY_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (appService != null) {
                            appService.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo());
                        }
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.NZX_PAY_SUCCESS));
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // The purpose, bid and bid-report branches are the same apart from the EventBus
                // tag they post.
                case PURCHASE_PURPOSE_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (appService != null) {
                            appService.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo());
                        }
                        if (businessSubService != null) {
                            businessSubService.updateSubConfigure();
                        }
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.PURCHASE_PURPOSE_PAY_SUCCESS_BACK));
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case BID_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (appService != null) {
                            appService.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo());
                        }
                        if (businessSubService != null) {
                            businessSubService.updateSubConfigure();
                        }
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.BID_PAY_SUCCESS));
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case BID_REPORT_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (appService != null) {
                            appService.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo());
                        }
                        if (businessSubService != null) {
                            businessSubService.updateSubConfigure();
                        }
                        EventBus.getDefault().post(new EventBusBean(EventBusTag.BID_REPORT_PAY_SUCCESS));
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Flags outside 1 to 7 are ignored.
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any routed service is used: it assigns appService, purchasePayService
        // and businessSubService through the generated injector.
        ARouter.getInstance().inject(this);
        // The layout has to be set before the findViewById calls, or they return null and the
        // listener setup throws.
        setContentView(R.layout.dialog_ali_wx_pay);
        payNowBtn = findViewById(R.id.pay_now_btn);
        aliPayIv = findViewById(R.id.ali_pay_check_iv);
        wxPayIv = findViewById(R.id.wx_pay_check_iv);
        // Keeps the UI in step with the initial payChannel value "wechat".
        wxPayIv.setSelected(true);
        payNowBtn.setOnClickListener(this);
        aliPayIv.setOnClickListener(this);
        wxPayIv.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Sets the gravity on the window before showing. requireNonNull throws NullPointerException if
     * the dialog has no window.
     */
    public void show(int gravity) {
        Window mWindow = getWindow();
        Objects.requireNonNull(mWindow);
        mWindow.setGravity(gravity);
        show();
    }

    /**
     * payV2 waits until the user finishes in Alipay, so each call starts a new thread. The flag is
     * carried to the handler unchanged.
     */
    public void callALIPay(final String orderInfo, final int flag) {
        Runnable payRunnable = () -> runAliPay(orderInfo, flag);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void runAliPay(String orderInfo, int flag) {
        // Context must be an Activity; a dialog built from any other context fails here with
        // ClassCastException.
        PayTask aliPay = new PayTask((Activity) context);
        Map<String, String> result = aliPay.payV2(orderInfo, true);
        String resultInfo = result.toString();
        // The raw result map goes in obj; the handler wraps it in PayResult or AuthResult
        // according to the flag.
        Message msg = new Message();
        msg.what = flag;
        msg.obj = result;
        alipayResultHandler.sendMessage(msg);
    }

    /**
     * Copies the server's prepaid fields into a PayReq unchanged and hands it to WeChat through
     * api. No result is returned to this dialog.
     */
    public void callWXPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packagevalue, String sign) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show();
        }
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.packageValue = packagevalue;
        request.sign = sign;
        api.sendReq(request);
    }

    @Override
    public void onClick(View v) {
        // Only the pay button starts payment; the two icons just switch the channel.
        if (v.getId() == R.id.pay_now_btn) {
            payNow();
        } else if (v.getId() == R.id.ali_pay_check_iv) {
            checkPayWay("ali", true);
        } else if (v.getId() == R.id.wx_pay_check_iv) {
            checkPayWay("wechat", false);
        }
    }

    /**
     * isAli selects one icon and clears the other, so exactly one stays selected; tag becomes the
     * channel sent to the server.
     */
    private void checkPayWay(String tag, boolean isAli) {
        payChannel = tag;
        aliPayIv.setSelected(isAli);
        wxPayIv.setSelected(!isAli);
    }

    /**
     * The bean checks run independently in the order shown. zbInputBean and prepaymentBean are
     * handled inside the channel branches, and the remaining beans after them. Since the Builder
     * sets one bean, exactly one request is normally sent. For example, a dialog from createBidPay
     * with Alipay picked skips every branch except the bid one.
     */
    private void payNow() {
        if (purchasePaymentBean != null) {
            purchasePaymentBean.setPayChannel(payChannel);
        }
        if (TextUtils.equals(payChannel, "ali")) {
            // Engineering-special orders go to engineeringPayOrders on either channel; other
            // zbInputBean orders use a channel-specific endpoint.
            if (zbInputBean != null) {
                //收费专项
                if (zbInputBean.engineerPay) {
                    engineeringPayOrders();
                } else {
                    getAliPayOrder();
                }
            } else if (prepaymentBean != null) {
                //产品详情 招标详情
                getAliOrWxPayOrderDetails();
            }
        } else if (TextUtils.equals(payChannel, "wechat")) {
            if (zbInputBean != null) {
                //收费专项
                if (zbInputBean.engineerPay) {
                    engineeringPayOrders();
                } else {
                    getWxPayOrder();
                }
            } else if (prepaymentBean != null) {
                //产品详情 招标详情
                getAliOrWxPayOrderDetails();
            }
        }
        //非施工招采支付
        if (purchasePaymentBean != null && purchasePayService != null) {
            // The service reads the channel from the bean, so it must be set before the call.
            purchasePaymentBean.setPayChannel(payChannel);
            purchasePayService.getPurchasePayOrders(purchasePaymentBean, (Activity) context, new BaseHttpCallBack() {
                @Override
                public void onSuccess(Object o) {
                    PrepaymentAccessory accessory = (PrepaymentAccessory) o;
                    // Saved before the SDK starts, so the handler's device comparison gets this
                    // trade number.
                    SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
                    if (TextUtils.equals(payChannel, "wechat")) {
                        callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
                    } else if (TextUtils.equals(payChannel, "ali")) {
                        // Flag 1 is SDK_PAY_FLAG. Its handler skips the success toast because
                        // purchasePaymentBean is set.
                        callALIPay(accessory.orderInfo, 1);
                    }
                }
            });

        }
        //商机下单
        if (businessPaymentBean != null) {
            // Set before the request because businessPayOrders sends getPayChannel() from the
            // bean, not payChannel. The same holds for the purpose, bid and bid-report beans
            // below.
            businessPaymentBean.setPayChannel(payChannel);
            businessPayOrders();
        }
        //采购目的下单
        if (purposePaymentBean != null) {
            purposePaymentBean.setPayChannel(payChannel);
            purchasePurposePayOrders();
        }
        if (bidPaymentBean != null) {
            bidPaymentBean.setPayChannel(payChannel);
            bidPrePayOrder(bidPaymentBean);
        }
        if (bidReportPaymentBean != null) {
            bidReportPaymentBean.setPayChannel(payChannel);
            bidReportPrePayOrder(bidReportPaymentBean);
        }
        // Runs right after the requests are sent. Their replies arrive after dismissal and still
        // use this instance's fields, handler and context.
        dismiss();
    }

    /**
     * Checks connectivity first. It sends the channel, the total price and the month, area and
     * contractor fields from zbInputBean, and handles both channels in one endpoint.
     */
    private void engineeringPayOrders() {
        if (NetWorkUtil.isNetConnected(context)) {
            RetrofitNocacheApi.Companion.getInstance().getService()
                    .engineeringPayOrders(payChannel, totalPrice, zbInputBean.buyMonth, zbInputBean.buyAreas, zbInputBean.isContractor).compose(RxSchedulers.ob_io_main()).subscribe(result -> onEngineeringPayResult(result), e -> onEngineeringPayError(e));
        } else {
            Toast.makeText(context, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only status 200 counts as success; any other status gets the generic network toast.
     */
    private void onEngineeringPayResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            if (appService != null) {
                // A search log is written only when the order came from a search, that is, when
                // searchWord is not empty.
                if (!TextUtils.isEmpty(zbInputBean.searchWord)) {
                    appService.saveSearchLogFufei(zbInputBean.searchWord, String.valueOf(zbInputBean.contentId), zbInputBean.position, zbInputBean.searchType, accessory.outTradeNo, zbInputBean.savePayType);
                }
            }
            SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
            // Unlike most handlers, this flag is set for both channels.
            SPUtils.getInstance().putBoolean("nj_pay", true);
            if (TextUtils.equals(payChannel, "wechat")) {
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, NZX_PAY_FLAG);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onEngineeringPayError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * Chooses the endpoint from the bean. A payType of 5 goes to keyProjectPrePayment; otherwise a
     * null attachmentType places a PC package order and any other value places an attachment order
     * carrying that type.
     */
    private void getAliOrWxPayOrderDetails() {
        if (NetWorkUtil.isNetConnected(context)) {
            if (prepaymentBean.getPayType() == 5) {
                keyProjectPrePayment();
            } else {
                if (prepaymentBean.getAttachmentType() == null) {
                    String price = "价格：" + prepaymentBean.getTotalPrice();
                    RetrofitNocacheApi.Companion.getInstance().getService()
                            .appPCPayOrders(prepaymentBean.getPayType(), payChannel, prepaymentBean.getIsContractor(), prepaymentBean.getTotalPrice(), prepaymentBean.month).compose(RxSchedulers.ob_io_main()).subscribe(result -> onPcPayOrderResult(result), e -> onPcPayOrderError(e));
                } else {
                    RetrofitNocacheApi.Companion.getInstance().getService()
                            .appAttachmentPayOrders(prepaymentBean.getPayType(), prepaymentBean.getAttachmentType(), payChannel, prepaymentBean.getIsContractor(), prepaymentBean.getTotalPrice(), prepaymentBean.month).compose(RxSchedulers.ob_io_main()).subscribe(result -> onAttachmentPayOrderResult(result), e -> onAttachmentPayOrderError(e));
                }
            }


        } else {
            Toast.makeText(context, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The search log passes the fixed value 2 where the zbInputBean handlers pass savePayType. The
     * "package_pc_pay" flag is set for both channels, and Alipay uses flag 2, SDK_AUTH_FLAG.
     */
    private void onPcPayOrderResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            if (appService != null) {
                if (!TextUtils.isEmpty(prepaymentBean.searchWord)) {
                    appService.saveSearchLogFufei(prepaymentBean.searchWord, String.valueOf(prepaymentBean.contentId), prepaymentBean.position, prepaymentBean.searchType, accessory.outTradeNo, 2);
                }
            }
            SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
            SPUtils.getInstance().putBoolean("package_pc_pay", true);
            if (TextUtils.equals(payChannel, "wechat")) {
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, 2);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPcPayOrderError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the reply exactly as onPcPayOrderResult does, with the same flag key and Alipay
     * flag.
     */
    private void onAttachmentPayOrderResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            if (appService != null) {
                if (!TextUtils.isEmpty(prepaymentBean.searchWord)) {
                    appService.saveSearchLogFufei(prepaymentBean.searchWord, String.valueOf(prepaymentBean.contentId), prepaymentBean.position, prepaymentBean.searchType, accessory.outTradeNo, 2);
                }
            }
            SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
            SPUtils.getInstance().putBoolean("package_pc_pay", true);
            if (TextUtils.equals(payChannel, "wechat")) {
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, 2);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAttachmentPayOrderError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends every combo and purchase field of zbInputBean along with totalPrice. The reply carries
     * an AliOrderBean instead of a PrepaymentAccessory.
     */
    private void getAliPayOrder() {
        if (NetWorkUtil.isNetConnected(context)) {
            RetrofitNocacheApi.Companion.getInstance().getService()
                    .appAliPayOrders(zbInputBean.attachmentType, zbInputBean.buyAreas, zbInputBean.buyMonth,
                            zbInputBean.whetherBuyAttachment, zbInputBean.whetherBuyPC, zbInputBean.payType, zbInputBean.isContractor,
                            zbInputBean.couponNum, payChannel, totalPrice, zbInputBean.pcComboNo, zbInputBean.attachmentComboNo,
                            zbInputBean.sjComboNo, zbInputBean.whetherBuySJ, zbInputBean.piComboNo, zbInputBean.whetherBuyPi).compose(RxSchedulers.ob_io_main()).subscribe(result -> onAliPayOrderResult(result), e -> onAliPayOrderError(e));
        } else {
            Toast.makeText(context, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Status 51000 shows the server's own message in a round toast; other non-200 statuses get the
     * generic toast. The result is logged in every case.
     */
    private void onAliPayOrderResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            AliOrderBean aliOrderBean = (AliOrderBean) result.getData();
            if (appService != null) {
                if (!TextUtils.isEmpty(zbInputBean.searchWord)) {
                    appService.saveSearchLogFufei(zbInputBean.searchWord, zbInputBean.contentId, zbInputBean.position, zbInputBean.searchType, aliOrderBean.outTradeNo, zbInputBean.savePayType);
                }
            }
            SPUtils.getInstance().saveOutTradeNo(aliOrderBean.outTradeNo);
            // The tracking record is saved only when the server returned a trade number.
            if (aliOrderBean.outTradeNo != null) {
                BuryingPointUtil.save(3190083150L, new GsonBuilder().create().toJson(new TradeNum(aliOrderBean.outTradeNo)));
            }
            // SDK_PAY_FLAG makes the handler refresh user info by the renew state, run device
            // comparison and refresh the subscription.
            callALIPay(aliOrderBean.orderInfo, SDK_PAY_FLAG);
        } else if (result.getStatus() == 51000) {
            ToastUtils.showRoundRectToast(result.getMsg());
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
        LogUtils.e("AliWxPayDialog:" + result);
    }

    private void onAliPayOrderError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the same arguments as getAliPayOrder to another endpoint, whose reply carries a
     * WxOrderBean.
     */
    private void getWxPayOrder() {
        if (NetWorkUtil.isNetConnected(context)) {
            RetrofitNocacheApi.Companion.getInstance().getService()
                    .appPayOrders(zbInputBean.attachmentType, zbInputBean.buyAreas, zbInputBean.buyMonth,
                            zbInputBean.whetherBuyAttachment, zbInputBean.whetherBuyPC, zbInputBean.payType, zbInputBean.isContractor,
                            zbInputBean.couponNum, payChannel, totalPrice, zbInputBean.pcComboNo, zbInputBean.attachmentComboNo,
                            zbInputBean.sjComboNo, zbInputBean.whetherBuySJ, zbInputBean.piComboNo, zbInputBean.whetherBuyPi).compose(RxSchedulers.ob_io_main()).subscribe(result -> onWxPayOrderResult(result), e -> onWxPayOrderError(e));
        } else {
            Toast.makeText(context, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    private void onWxPayOrderResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            WxOrderBean wxOrderBean = (WxOrderBean) result.getData();
            if (appService != null) {
                if (!TextUtils.isEmpty(zbInputBean.searchWord)) {
                    appService.saveSearchLogFufei(zbInputBean.searchWord, zbInputBean.contentId, zbInputBean.position, zbInputBean.searchType, wxOrderBean.outTradeNo, zbInputBean.savePayType);
                }
            }
            // Marks renewals in SPUtils. The WeChat outcome does not come back through the
            // handler, which is where the renew check happens for Alipay.
            if (zbInputBean != null && zbInputBean.renew) {
                SPUtils.getInstance().putBoolean("renew_pay", true);
            }
            SPUtils.getInstance().saveOutTradeNo(wxOrderBean.outTradeNo);
            BuryingPointUtil.save(3190083150L, new GsonBuilder().create().toJson(new TradeNum(wxOrderBean.outTradeNo)));
            callWXPay(wxOrderBean.appId, wxOrderBean.partnerId, wxOrderBean.prepayId, wxOrderBean.nonceStr, wxOrderBean.timeStamp, wxOrderBean.packageValue, wxOrderBean.sign);
        } else if (result.getStatus() == 51000) {
            ToastUtils.showRoundRectToast(result.getMsg());
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onWxPayOrderError(Throwable e) throws Exception {
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the same keyItemPayOrders request as keyProjectPrePayment, but routes the reply to the
     * onRecommendPay handlers, which act the same way.
     */
    private void recommendOrderPay() {
        RetrofitNocacheApi.Companion.getInstance().getService()
                .keyItemPayOrders(prepaymentBean.getPayType(), payChannel, prepaymentBean.getIsContractor(), prepaymentBean.getTotalPrice()).compose(RxSchedulers.ob_io_main()).subscribe(result -> onRecommendPayResult(result), e -> onRecommendPayError(e));

    }

    /**
     * Makes no connectivity check of its own; its caller getAliOrWxPayOrderDetails has already
     * made one.
     */
    private void keyProjectPrePayment() {
        RetrofitNocacheApi.Companion.getInstance().getService()
                .keyItemPayOrders(prepaymentBean.getPayType(), payChannel, prepaymentBean.getIsContractor(), prepaymentBean.getTotalPrice()).compose(RxSchedulers.ob_io_main()).subscribe(result -> onKeyProjectPayResult(result), e -> onKeyProjectPayError(e));
    }

    /**
     * No trade number is saved here, and the SDK_KEY_PROJECT_FLAG branch does not read one. The
     * SPUtils flag is set only on the WeChat path.
     */
    private void onKeyProjectPayResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            if (TextUtils.equals(payChannel, "wechat")) {
                SPUtils.getInstance().putBoolean("key_project_pay", true);
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, SDK_KEY_PROJECT_FLAG);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onKeyProjectPayError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    private void onRecommendPayResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            if (TextUtils.equals(payChannel, "wechat")) {
                SPUtils.getInstance().putBoolean("key_project_pay", true);
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, SDK_KEY_PROJECT_FLAG);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onRecommendPayError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes no connectivity check. It sends the combo number, price, channel, pay type and
     * contractor flag from the bean, so payNow must set the channel first.
     */
    private void businessPayOrders() {
        String price = "价格：" + businessPaymentBean.getTotalPrice();
        RetrofitNocacheApi.Companion.getInstance().getService()
                .sjPayOrders(businessPaymentBean.getSjComboNo(), businessPaymentBean.getTotalPrice(), businessPaymentBean.getPayChannel(), businessPaymentBean.getPayType(), businessPaymentBean.isContractor()).compose(RxSchedulers.ob_io_main()).subscribe(result -> onBusinessPayResult(result), e -> onBusinessPayError(e));
    }

    /**
     * Alipay uses SDK_AUTH_FLAG, so a successful business payment also refreshes user info with 3
     * and shows the toast.
     */
    private void onBusinessPayResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
            if (TextUtils.equals(payChannel, "wechat")) {
                SPUtils.getInstance().putBoolean("business_pay", true);
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, SDK_AUTH_FLAG);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBusinessPayError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Works like businessPayOrders but sends the bean's purpose combo number to the purpose
     * endpoint.
     */
    private void purchasePurposePayOrders() {
        String price = "价格：" + purposePaymentBean.getTotalPrice();
        RetrofitNocacheApi.Companion.getInstance().getService()
                .purchasePurchasePayOrders(purposePaymentBean.getPiComboNo(), purposePaymentBean.getTotalPrice(), purposePaymentBean.getPayChannel(), purposePaymentBean.getPayType(), purposePaymentBean.isContractor()).compose(RxSchedulers.ob_io_main()).subscribe(result -> onPurchasePurposePayResult(result), e -> onPurchasePurposePayError(e));
    }

    /**
     * The trade number is saved for both channels, and "purchase_purpose_pay" only for WeChat.
     * Alipay success posts PURCHASE_PURPOSE_PAY_SUCCESS_BACK.
     */
    private void onPurchasePurposePayResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
            if (TextUtils.equals(payChannel, "wechat")) {
                SPUtils.getInstance().putBoolean("purchase_purpose_pay", true);
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, PURCHASE_PURPOSE_FLAG);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPurchasePurposePayError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The parameter shadows the field of the same name, and payNow passes that field. Only the
     * product id, price and channel are sent.
     */
    private void bidPrePayOrder(BidPaymentBean bidPaymentBean) {
        String price = "价格：" + bidPaymentBean.getTotalPrice();
        RetrofitNocacheApi.Companion.getInstance().getService()
                .bidPrePayOrder(bidPaymentBean.getProductId(), bidPaymentBean.getTotalPrice(), bidPaymentBean.getPayChannel()).compose(RxSchedulers.ob_io_main()).subscribe(result -> onBidPayResult(result), e -> onBidPayError(e));
    }

    /**
     * Same reply handling as the purpose order, with the "bid_pay" key and BID_FLAG.
     */
    private void onBidPayResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
            if (TextUtils.equals(payChannel, "wechat")) {
                SPUtils.getInstance().putBoolean("bid_pay", true);
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, BID_FLAG);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBidPayError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * Same request shape as bidPrePayOrder, sent to the bid-report endpoint.
     */
    private void bidReportPrePayOrder(BidReportPaymentBean bidReportPaymentBean) {
        String price = "价格：" + bidReportPaymentBean.getTotalPrice();
        RetrofitNocacheApi.Companion.getInstance().getService()
                .bidReportPrePayOrder(bidReportPaymentBean.getProductId(), bidReportPaymentBean.getTotalPrice(), bidReportPaymentBean.getPayChannel()).compose(RxSchedulers.ob_io_main()).subscribe(result -> onBidReportPayResult(result), e -> onBidReportPayError(e));
    }

    /**
     * Same reply handling as the bid order, with the "bid_report_pay" key and BID_REPORT_FLAG.
     */
    private void onBidReportPayResult(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            PrepaymentAccessory accessory = (PrepaymentAccessory) result.getData();
            SPUtils.getInstance().saveOutTradeNo(accessory.outTradeNo);
            if (TextUtils.equals(payChannel, "wechat")) {
                SPUtils.getInstance().putBoolean("bid_report_pay", true);
                callWXPay(accessory.appId, accessory.partnerId, accessory.prepayId, accessory.nonceStr, accessory.timeStamp, accessory.packageValue, accessory.sign);
            } else if (TextUtils.equals(payChannel, "ali")) {
                callALIPay(accessory.orderInfo, BID_REPORT_FLAG);
            }
        } else {
            Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBidReportPayError(Throwable e) throws Exception {
        LogUtils.e("AliWxPayDialog error:");
        Toast.makeText(context, "网络链接失败", Toast.LENGTH_SHORT).show();
    }


}

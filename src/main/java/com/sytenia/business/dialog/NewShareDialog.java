package com.sytenia.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.eltarix.common_base.util.FileIOUtil;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.sytenia.business.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom share sheet offering WeChat chat, WeChat Moments and email. It reports clicks through
 * OnShareClickListener and WeChat requests through OnWechatShareListener.
 */
public class NewShareDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener onClickListener;
    private OnShareClickListener clickListener;
    private Context mContext;
    // IWXAPI 是第三方app和微信通信的WXApi接口
    private IWXAPI mWXapi;
    /**
     * 1:聊天界面 2:朋友圈
     */
    public static int mWXAction = 0;
    private String title;
    private String description;
    private Bitmap icon;
    /**
     * 分享参数来源
     **/
    private int source;

    /**
     * 分享链接地址
     */
    private String url;
    /**
     * @see com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req transaction
     */
    private String transaction = "webpage";
    private boolean hideCircle;
    private boolean showEmail;

    private Object tag;
    /**
     * Set by every click before dismiss, so dismiss can tell a button press from a back press or
     * an outside touch.
     */
    private boolean click = false;

    private LinearLayout ll_shared_wx_chat;
    private LinearLayout ll_shared_wx_firends;
    private LinearLayout ll_shared_email;

    private OnWechatShareListener wechatShareListener;

    public interface OnWechatShareListener {

        /**
         * Called after the WeChat request with the result of sendReq. It is false when WeChat is
         * missing or no icon was set.
         */
        void onRequestResult(boolean isSuccess);

        /**
         * Called before the request is built, once per WeChat button press.
         */
        void onChannelClick();

    }

    /**
     * 添加Dialog回调监听
     */
    public interface OnShareClickListener {

        /**
         * type is 1 for the close button and 2 for email. url is the share link as set on the
         * builder.
         */
        void onClick(View view, int type, String url);

    }

    public static class Builder {
        private Context context;
        private String title;
        private Bitmap icon;
        private String description;
        private int source;
        private String url;
        private String transaction = "webpage";
        private boolean hideCircle;
        private boolean showEmail;
        private OnShareClickListener clickListener;
        private OnWechatShareListener wechatShareListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWechatShareListener(OnWechatShareListener wechatShareListener) {
            this.wechatShareListener = wechatShareListener;
            return this;
        }

        public Builder shareTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder shareIcon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        public Builder shareDescription(String description) {
            // Longer text is cut to 49 characters, so a 60-character text keeps characters 0 to
            // 48, and one of 50 or fewer is kept whole. A null description throws here.
            if (description.length() > 50) {
                this.description = description.substring(0, 49);
            } else {
                this.description = description;
            }
            return this;
        }

        /**
         * sharedWx handles only "img" and "webpage". Any other value leaves the message unbuilt
         * and the share fails at the title assignment.
         */
        public Builder transaction(String transaction) {
            this.transaction = transaction;
            return this;
        }

        public Builder shareUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder load(int source) {
            this.source = source;
            return this;
        }

        public Builder hideCircle(boolean hide) {
            this.hideCircle = hide;
            return this;
        }

        public Builder showEmail(boolean show) {
            this.showEmail = show;
            return this;
        }

        public Builder setClickListener(OnShareClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Returns the dialog without showing it. Circle and email visibility are not applied, so
         * the layout's own visibility stays until shown.
         */
        public NewShareDialog getDialog() {
            NewShareDialog dialog = new NewShareDialog(context, R.style.ListDialog);
            dialog.setSharedData(this);
            return dialog;
        }

        public Dialog create() {
            NewShareDialog dialog = new NewShareDialog(context, R.style.ListDialog);
            // Must come before the visibility setters, because showing runs onCreate, which finds
            // the views they change.
            dialog.show(Gravity.BOTTOM);
            dialog.setSharedData(this);
            dialog.setCircleVisible();
            dialog.setEmailVisible();
            return dialog;
        }
    }

    public void setSharedData(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.description = builder.description;
        this.source = builder.source;
        this.url = builder.url;
        this.transaction = builder.transaction;
        this.hideCircle = builder.hideCircle;
        this.showEmail = builder.showEmail;
        this.clickListener = builder.clickListener;
        this.wechatShareListener = builder.wechatShareListener;
    }

    /**
     * Created once and reused. wechatShare and wechatFriendCircleShare call this again in case no
     * click came after onCreate.
     */
    private void initWXapi() {
        if (mWXapi == null) {
            mWXapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        }
    }

    public NewShareDialog(@NonNull Context context) {
        super(context, R.style.ListDialog);
        setCanceledOnTouchOutside(true);
        mContext = context;
    }

    public NewShareDialog(@NonNull Context context, int mTheme) {
        super(context, mTheme);
        mContext = context;
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置监听
     *
     * @param onClickListener
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 显示隐藏微信朋友圈
     */
    private void setCircleVisible() {
        if (hideCircle) {
            ll_shared_wx_firends.setVisibility(View.GONE);
        } else {
            ll_shared_wx_firends.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示隐藏邮件分享
     */
    private void setEmailVisible() {
        if (showEmail) {
            findViewById(R.id.ll_shared_email).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_shared_email).setVisibility(View.GONE);
        }
    }

    public void show(String title, int icon, boolean hasTitle, int type, boolean isShowEmail) {
        this.title = title;
        this.showEmail = isShowEmail;
        show(Gravity.BOTTOM);
        setEmailVisible();
    }

    /**
     * 按指定的位置显示弹框
     *
     * @param gravity
     */
    public void show(int gravity) {
        getWindow().setGravity(gravity);
        show();
    }

    @Override
    public void show() {
        super.show();
        // Every show records a tracking event, including shows through the gravity overload.
        BuryingPointUtil.save(3000108310L, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared);
        ll_shared_wx_chat = findViewById(R.id.ll_shared_wx_chat);
        ll_shared_wx_chat.setOnClickListener(this);
        ll_shared_wx_firends = findViewById(R.id.ll_shared_wx_firends);
        ll_shared_wx_firends.setOnClickListener(this);
        ll_shared_email = findViewById(R.id.ll_shared_email);
        ll_shared_email.setOnClickListener(this);

        findViewById(R.id.iv_close).setOnClickListener(this);
        // Runs after setContentView, because the window layout and dim are applied to the window
        // that now holds the content.
        resize();
        initWXapi();
    }

    public void resize() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setNavigationBarColor exists only from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(mContext, R.color.white));
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Darkens the content behind the sheet to 80 percent.
        lp.dimAmount = 0.8f;
        this.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // Set first so the dismiss at the end of this method skips the no-click statistic.
        click = true;
        int id = v.getId();
        if (id == R.id.ll_shared_wx_chat) { //微信好友
            BuryingPointUtil.save(3000108229L, "");
            if (wechatShareListener != null) {
                wechatShareListener.onChannelClick();
            }
            // Listener order is onChannelClick, then the request, then onRequestResult with its
            // outcome.
            boolean isSuccess = wechatShare();
            if (wechatShareListener != null) {
                wechatShareListener.onRequestResult(isSuccess);
            }
        } else if (id == R.id.ll_shared_wx_firends) { //微信朋友圈
            BuryingPointUtil.save(3000108230L, "");
            if (wechatShareListener != null) {
                wechatShareListener.onChannelClick();
            }
            boolean isSuccess = wechatFriendCircleShare();
            if (wechatShareListener != null) {
                wechatShareListener.onRequestResult(isSuccess);
            }
        } else if (id == R.id.iv_close) { //取消
            BuryingPointUtil.save(3000108231L, "");
            if (clickListener != null) {
                clickListener.onClick(v, 1, url);
            }
        } else if (id == R.id.ll_shared_email) { //邮件分享
            if (clickListener != null) {
                clickListener.onClick(v, 2, url);
            }
        }
        // Every click closes the sheet, including the WeChat buttons when nothing was sent.
        dismiss();
    }

    public boolean wechatShare() {
        this.initWXapi();
        if (!mWXapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "抱歉 您没有安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Without an icon nothing is sent and no message is shown to the user.
        if (icon != null) {
            mWXAction = 1;
            return sharedWx(icon);
        }
        return false;
    }

    public boolean wechatFriendCircleShare() {
        this.initWXapi();
        if (!mWXapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "抱歉 您没有安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (icon != null) {
            mWXAction = 2;
            return sharedWx(icon);
        }
        return false;
    }

    @Override
    public void dismiss() {
        // Only a description holding this phrase, closed with no button pressed, records the
        // statistic.
        if (!TextUtils.isEmpty(description) && description.contains("10大权益尽情畅享，还不快来")
                && !click) {
            StatisticsUtil.statistics(501001);
        }
        super.dismiss();
    }

    /**
     * 微信分享方法
     *
     * @param bitmap
     * @return
     */
    private boolean sharedWx(Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        WXMediaMessage msg = null;
        // For "img" the full bitmap is the shared image. For "webpage" it is shrunk to 60 pixels
        // high and used only as the link thumbnail.
        switch (transaction) {
            case "img":
                WXImageObject imgObj = new WXImageObject(bitmap);
                msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                break;
            case "webpage":
                bitmap = scaleImg(bitmap, 60);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                msg = new WXMediaMessage(webpage);
                break;
        }
        msg.title = title;
        msg.description = description;
        /*** 缩略图**/
        msg.thumbData = FileIOUtil.bmpToByteArray(bitmap, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(transaction);
        req.message = msg;
        if (mWXAction == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        return api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // The type is followed by the current milliseconds, so two requests in the same
        // millisecond get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 按目标高度等比缩放图片
     *
     * @return bitmap
     */
    private Bitmap scaleImg(Bitmap bitmap, int width) {
        float ratio = (float) width / bitmap.getHeight();
        int w = (int) (bitmap.getWidth() * ratio);
        return resizeBitmap(bitmap, w, width);
    }

    protected Bitmap resizeBitmap(Bitmap bit, int newWidth, int newHeight) {
        int width = bit.getWidth();
        int height = bit.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is on, so the scaled bitmap is smoothed rather than sampled.
        Bitmap bmp = Bitmap.createBitmap(bit, 0, 0, width, height, matrix, true);
        return bmp;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

}

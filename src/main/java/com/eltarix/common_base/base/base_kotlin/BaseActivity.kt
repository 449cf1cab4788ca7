/*
 * Gives activities a shared setup and teardown. onCreate runs init, which sets the layout unless
 * data-binding mode was chosen, registers the activity with ActManager, ARouter and EventBus, and
 * wires the optional tv_back view. It then calls the subclass hooks initView, initData and
 * initListener in that order, and onDestroy undoes those registrations. When stayTimePoint is set,
 * onResume starts a ten-minute timer and onStop records how long the page stayed through
 * BuryingPointUtil, unless the timer has already fired. It also holds a shared loading popup, an
 * RxJava disposable container and an EventBus handler that shows session and enterprise dialogs.
 */
package com.eltarix.common_base.base.base_kotlin

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.CommonUtil
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.TimeUtil
import com.eltarix.common_base.weight.SingleLogin
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.BaseLoadingPopupView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set in init and cleared in onDestroy, so getInstance returns null before onCreate and after
     * destruction; showLoadingV builds its popup only while this is non-null.
     */
    private var instance: BaseActivity? = null
    private var back: TextView? = null

    //{}不能省
    var lisenter: (View) -> Unit = {}

    // 页面停留埋点
    var stayTimePoint: Long? = null
    /**
     * Millisecond timestamp taken in onResume; onStop and saveStayInLocal measure from it, and it
     * stays 0 until the first tracked resume.
     */
    private var entryTime: Long = 0

    //默认使用通用布局ac
    private var useDataBing = false
    /**
     * Set through setLoginPage; when true, baseEventBus shows no single-login error dialog on this
     * page.
     */
    private var isLoginPage      = false //当前是否是登录界面
    /**
     * Created lazily by showLoadingV and nulled by hideLoadingV, so one popup is reused between
     * those calls.
     */
    private var loading: LoadingPopupView? = null
    /**
     * Inflated once by getLoading; this is separate from the popup held in loading.
     */
    private var loadingView: View? = null//加载进度布局
    private var mCompositeDisposable: CompositeDisposable? = null
    private var tenMinJob: Job? = null
    /**
     * Set by the timer after ten minutes and reset on each tracked onResume; while true, onStop
     * saves no stay record.
     */
    private var isExceedTenMinutes = false
    //是否记录曝光状态
    var isRecordExposureState: Boolean = false

    /**
     * Passed to setContentView only when useDataBing is false, so a subclass that sets its own
     * content view must call setUseDataBing(true) before super.onCreate runs init.
     */
    abstract fun attachLayoutRes(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()//监听

    /**
     * Cancels any earlier job first, so only one ten-minute timer is pending per activity.
     */
    private fun calculateStayTenMin() {
        tenMinJob?.cancel()
        tenMinJob = GlobalScope.launch {
            try {
                // 10.toLong() binds before the multiplication, so the delay is 1000 * 60 * 10 =
                // 600000 ms as a Long.
                delay(1000 * 60 * 10.toLong()) //延期等待10分钟
                //清空本地停留时间
                BuryingPointUtil.clearStayTimeInLocal()
                // 路线埋点
                BuryingPointUtil.resetPassId()
                isExceedTenMinutes = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun init() {
        if (!useDataBing) {
            setContentView(attachLayoutRes())

        }
        instance = this
        ActManager.Instance().pushActivity(this)
        ARouter.getInstance().inject(this)
        // A layout without tv_back leaves back null, and then no back click handling is wired.
        back = findViewById<TextView>(R.id.tv_back)
        back?.let {
            it.clickWithTrigger { v ->
                lisenter.invoke(
                    v)
                onBackPressed()
            }
        }
        back?.text = "  "
        // EventBus throws on a second register of the same subscriber, and baseEventBus supplies
        // the @Subscribe method that register requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The previous page's id becomes the refer id and the current id is cleared for this page
        // to set.
        PageId.currentReferId = PageId.currentPageId
        PageId.currentPageId = null
        // Runs before initView so the status-bar style is in place before subclass setup, and
        // subclasses can override it.
        setStatusBarColor()
        initView() //初始化View
        initData() //设置数据到View
        initListener() //设置监听

    }

    /**
     * 判断通知权限是否开启
     */
    protected open fun isNotificationEnabled(): Boolean {
        val compat = NotificationManagerCompat.from(this)
        return compat.areNotificationsEnabled()
    }

    /**
     * clear disposes every collected subscription; dropping the container lets a later
     * addDisposable create a fresh one.
     */
    private fun unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.clear()
            mCompositeDisposable = null
        }
    }

    /**
     * 开启事件订阅
     *
     * @param disposable
     */
    open fun addDisposable(disposable: Disposable?) {
        // Creates the container on first use; a null disposable is ignored.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (disposable != null) mCompositeDisposable!!.add(disposable)
    }

    override fun attachBaseContext(newBase: Context?) {
        // On the fold device, smallestScreenWidthDp is forced to 351 so resources are chosen as
        // for a narrow screen.
        if (DensityUtil.isOPPOFold()) {
            val configuration = newBase?.resources?.configuration
            val mConfig = Configuration(configuration)
            mConfig.smallestScreenWidthDp = 351//强制应用使用紧凑布局
            super.attachBaseContext(newBase?.createConfigurationContext(mConfig));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    protected fun getBack(): TextView? {
        return back
    }

    /**
     * Runs on the main thread and handles three tags; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun baseEventBus(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.LOGIN_ERROR_SINGLE) {
            //通知登录失效
            //登录界面不弹窗
            if (SingleLogin.isFirstShow && !isLoginPage) {
                SingleLogin.showSingleLoginError(this)
            }
        }else if (eventBusBean.eventTag == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_MODE){
            //通知企业恢复
            CommonUtil.showEnterpriseRecoverDialog(this)
        }else if (eventBusBean.eventTag == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_LEVEL) {
            // The two message strings are passed on as the invalid reason and invalid time.
            val invalidReason = eventBusBean.messageString
            val invalidTime = eventBusBean.messageString2
            CommonUtil.showEnterpriseOverLineDialog(this, invalidReason, invalidTime)
        }
    }

    fun getInstance(): BaseActivity? {
        return instance
    }

    fun getActivityContext(): BaseActivity? = getInstance()

    protected fun setLoginPage(isLoginPage: Boolean) {
        this.isLoginPage = isLoginPage
    }

    /**
     * Replaces the callback that tv_back runs before going back.
     */
    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    /**
     * Must be called before super.onCreate to stop init from calling setContentView.
     */
    protected  fun setUseDataBing(useDataBing: Boolean) {
        this.useDataBing = useDataBing
    }

    //埋点页面停留时间添加
    protected fun uploadPoints(secretPoint: Long) {
        // Same as the two-argument form with an empty extend.
        uploadPoints(secretPoint, "")
    }

    //埋点页面停留时间添加
    protected fun uploadPoints(secretPoint: Long, extend: String?) {
        // Launching on Dispatchers.Main makes Looper.myQueue() the main queue; the handler saves
        // once when that queue goes idle, and returning false removes it.
        GlobalScope.launch(Dispatchers.Main) {
            Looper.myQueue().addIdleHandler {
                BuryingPointUtil.save(secretPoint, extend)
                false
            }
        }
    }

    //全局加载进度
    open fun getLoading(): View? {
        // The view is inflated once with no parent, but each call loads the drawable into its
        // ImageView again.
        if (loadingView == null) {
            loadingView = layoutInflater.inflate(R.layout.layout_loading, null, false)
        }
        if (loadingView != null) {
            val loading: ImageView = loadingView!!.findViewById(R.id.loading)
            loadImage(loading, R.drawable.loading, true)
        }
        return loadingView
    }

    fun hideLoadingV() {
        // Nulling after dismiss makes the next showLoadingV build a new popup.
        if (loading != null) {
            loading!!.dismiss()
            loading = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the 351 smallest-width override to this activity's resources after the
        // configuration changes.
        if (DensityUtil.isOPPOFold()) {
            val mConfig = Configuration(resources.configuration)
            mConfig.smallestScreenWidthDp = 351//强制应用使用紧凑布局
            instance?.createConfigurationContext(mConfig)
            resources.updateConfiguration(mConfig, resources.displayMetrics)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        // The popup is dismissed here, before instance is cleared.
        hideLoadingV()
        unDispose()
        ActManager.Instance().popActivity(this)
        loading = null
        instance = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        PageId.currentReferId = PageId.currentPageId
    }

    override fun onResume() {
        super.onResume()
        // Only tracked pages restart the entry time, the exceeded flag and the ten-minute timer.
        if (stayTimePoint != null) {
            entryTime = System.currentTimeMillis()
            isExceedTenMinutes = false
            calculateStayTenMin()
        }
    }

    override fun onStop() {
        super.onStop()
        if (stayTimePoint != null) {
            if (!isExceedTenMinutes) {
                try {
                    // The difference is truncated to Int; isQualifiedState is 1 only when
                    // isRecordExposureState is set and the value is at least 8, and StayTime gets
                    // the value times 1000 as a string, so 12 gives "12000" and qualifies.
                    val stayMils = TimeUtil.getTimeDiff(entryTime, System.currentTimeMillis())
                    //停留耗时
                    val stayTime = stayMils.toInt()
                    //曝光状态下停留不少于8秒才记为合格
                    val isQualifiedState = if (isRecordExposureState && stayTime >= 8) 1 else 0

                    //页面停留，不为空
                    BuryingPointUtil.save(stayTimePoint!!, Gson().toJson(StayTime((stayTime * 1000).toString())), isQualifiedState)
                    // Clears the locally stored stay time once the record is saved.
                    BuryingPointUtil.clearStayTimeInLocal()
                } catch (e: Exception) {

                }
            }
            // Cancels the timer whether or not a record was saved; the next onResume starts a new
            // one.
            if (tenMinJob != null) {
                tenMinJob!!.cancel()
            }
        }
    }

    //保存页面停留时间
    fun saveStayInLocal() {
        // Does nothing when stay-time tracking is off.
        stayTimePoint?.let {
            BuryingPointUtil.saveStayTimeInLocal(it, entryTime)
        }
    }

    open fun setStatusBarColor() {
        //系统字体颜色设置
        val decorView = window.decorView
        // Applies only on API 23 and up; because it assigns rather than ORs, any other
        // systemUiVisibility flags are replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)//实现状态栏图标的暗色调
        }
    }

    fun showLoadingV() {
        // Builds the popup on the first call, or after hideLoadingV, and otherwise re-shows the
        // existing popup if it is hidden.
        if (loading == null) {
            val loadingView = if (instance == null) null else BaseLoadingPopupView(
                instance!!, R.layout.loading_center_impl_loading)
            loading = loadingView
            XPopup.Builder(instance).hasShadowBg(false).isRequestFocus(false)
                .dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(loading).show()
        } else if (!loading!!.isShow) {
            loading!!.show()
        }
    }
}

package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.DetailsData
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.module_me.mvp.kotlin_mvp.ProjectDetailsContract
import com.eltarix.module_me.mvp.kotlin_mvp.ProjectDetailsPresenter
import com.eltarix.module_me.ui.fragment.DetailsFollowRecordsFragment
import com.eltarix.module_me.ui.fragment.DetailsProjectDynamicFragment
import com.eltarix.module_me.ui.fragment.DetailslinkmanFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.FontColorUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

/**
 * 跟进项目页面
 */
@Route(path = "/module_me/activity/ProjectDetailsActivity")
open class ProjectDetailsActivity : BaseMvpActivity<ProjectDetailsContract.View, ProjectDetailsContract.Presenter>(),
        ProjectDetailsContract.View, TittleNavigatorAdapter.TitleClick {

    open var mNavigatorList: List<String> = listOf("跟进记录", "联系人", "项目动态")

    open var contentid = 0L
    var uptime: String? = null
    open var title: String? = ""
    open var isCollect = true
    open val fragments = ArrayList<Fragment>()
    var detailData: DetailsData? = null
    var isHaveData: Boolean = false
    fun collect() {
        findViewById<TextView>(R.id.followed_up).setText(if (isCollect) "取消跟进" else "跟进项目")
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_project_details
    }

    override fun createPresenter(): ProjectDetailsContract.Presenter {
        return ProjectDetailsPresenter()
    }

    override fun initData() {
        findViewById<View>(R.id.project_details_title).findViewById<TextView>(R.id.tv_back).setOnClickListener({ v -> onBackPressed() })
        findViewById<View>(R.id.project_details_title).findViewById<TextView>(R.id.tv_tittle).text = "跟进记录"
        // This must run before requestData(), which sends contentid and title.
        getIntentMessage()
        requestData()
        initFragment()
        initMemberNavigator()
    }

    open fun getIntentMessage() {
        // A missing extra leaves contentid at 0.
        contentid = intent.getLongExtra("contentid", 0)
        title = intent.getStringExtra("title")
        uptime = intent.getStringExtra("uptime")
    }

    private fun initMemberNavigator() {
        val adapter: TittleNavigatorAdapter = TittleNavigatorAdapter(mNavigatorList, textSize = 14f)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = adapter
        adapter.setTitleClick(this)
        findViewById<MagicIndicator>(R.id.details_indicator).navigator = commonNavigator
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.details_indicator), findViewById<ViewPagerFixed>(R.id.details_viewpager))
    }

    private fun showNetWorkErrorMsg(errorType: Int) {//错误提示
        // errorType 0 gives the no-network message; any other value gives the busy message.
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    var detailsFollowRecordsFragment: DetailsFollowRecordsFragment? = null
    var detailslinkmanFragment: DetailslinkmanFragment? = null
    private var detailsProjectDynamicFragment: DetailsProjectDynamicFragment? = null
    open fun initFragment() {
        detailsFollowRecordsFragment = DetailsFollowRecordsFragment()
        detailslinkmanFragment = DetailslinkmanFragment()
        detailsProjectDynamicFragment = DetailsProjectDynamicFragment()
        fragments.add(detailsFollowRecordsFragment!!)
        fragments.add(detailslinkmanFragment!!)
        fragments.add(detailsProjectDynamicFragment!!)
        val adapter = CommonFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragments
        )
        // Keeping every page off screen means none of the three fragments is rebuilt while
        // switching tabs.
        findViewById<ViewPagerFixed>(R.id.details_viewpager).setOffscreenPageLimit(fragments.size)
        findViewById<ViewPagerFixed>(R.id.details_viewpager).adapter = adapter
    }

    override fun initListener() {
        // Unfollowing asks for confirmation first, while following is sent at once. isCollect and
        // the label change only when setAttentionStatus() is called back.
        findViewById<TextView>(R.id.followed_up).setOnClickListener({ v ->
            if (isCollect) {
                val dialog = DialogUtils.showCenterDialog(
                        this,
                        R.layout.dialog_dislove_project, false,
                        R.drawable.dialog_shape_radius_10_bg
                )
                dialog.findViewById<TextView>(R.id.abandon_project).setOnClickListener { v: View? ->
                    presenter?.projectDetailsDeleteCollect(contentid)
                    dialog.dismiss()
                }
                dialog.findViewById<TextView>(R.id.continue_attention).setOnClickListener { v: View? ->
                    dialog.dismiss()
                }
            } else {
                presenter?.projectDetailsCollect(contentid)
            }
        })
        findViewById<View>(R.id.project_details_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            //刷新数据
            BuryingPointUtil.saveRefreshPagePoint()//埋点统计的刷新网络
            requestData()
        }
    }

    /**
     * Once data has loaded, an error only shows a toast and keeps the page. Otherwise errorType 0
     * maps to state 0 (no network) and every other value maps to state 3 (load failed).
     */
    override fun loadError(errorType: Int) {
        if (isHaveData) {
            showNetWorkErrorMsg(errorType)
        } else {
            updatePageNetWork(if (errorType == 0) 0 else 3)
        }

    }

    override fun onBackPressed() {
        // Posts the current isCollect before finishing, so whoever listens for type 1 gets the
        // latest follow state.
        var bean: EventBusBean = EventBusBean(EventBusTag.DELETE_PROJECT_TAG);
        bean.messageBool = isCollect
        EventBus.getDefault().post(bean);
        super.onBackPressed()
    }

    override fun onTitleClick(view: View?, postion: Int) {
        // Index 1 is "联系人" in mNavigatorList, so this event fires only for the contacts tab.
        if (postion == 1) {
            StatisticsUtil.statistics(411210);//点击联系人事件
        }
        findViewById<ViewPagerFixed>(R.id.details_viewpager).setCurrentItem(postion)
    }


    override fun projectDetailsData(data: DetailsData) {
        // This is set before updating the page, so later errors only toast instead of hiding the
        // loaded content.
        isHaveData = true;
        updatePageNetWork(1);
        this.detailData = data
        if (data.city.isNullOrEmpty()) {
            findViewById<TextView>(R.id.details_title).setText(RegexUtil.fillterH5(data.title))
        } else {
            findViewById<TextView>(R.id.details_title).setText(
                    FontColorUtils.changeTextColor(this,
                            "[${data.city}]${RegexUtil.fillterH5(data.title)}", data.city.length + 2, data.city.length + 2,
                            R.color.color_000088, R.color.color_282828))
        }
        setDwUnit(data)
        // When the response has no uptime, the value passed in the intent is shown instead.
        findViewById<TextView>(R.id.details_uptime).setText("时间:" + if (data.uptime.isNullOrEmpty()) uptime else data.uptime)
        setMessageType();
    }


    open fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2);
            presenter?.projectDetailsData(contentid, title, 1);
        } else {
            updatePageNetWork(0);
        }
    }

    override fun setAttentionStatus(attention: Boolean, it: Int?) {
        isCollect = attention
        collect()
    }

    open fun setDwUnit(data: DetailsData) {
        // Only null hides the unit; an empty string is still shown with its label.
        if (data.zhaobiaoUnit == null) {
            findViewById<TextView>(R.id.details_organization).visibility = View.GONE;
            findViewById<TextView>(R.id.unitText).visibility = View.GONE;
        } else {
            findViewById<TextView>(R.id.details_organization).text = data.zhaobiaoUnit;
        }
    }

    open fun setMessageType() {
        // detailData is assigned in projectDetailsData() just before this call. The safe call
        // skips the update if the fragment does not exist yet.
        detailsFollowRecordsFragment?.getInfoType(detailData!!.infoType);
    }

    /**
     * States: 0 and 3 show the retry panel and a toast, 1 shows the content and the follow button,
     * 2 shows the loading image. Any exception here is only printed, so a missing view never stops
     * the caller.
     */
    fun updatePageNetWork(state: Int) {//状态码 0.网络不可用1.加载成功2.加载中3.加载失败
        try {
            if (state == 0 || state == 3) BuryingPointUtil.saveRefreshPagePoint(false);//埋点 网络不可用或者加载失败
            findViewById<View>(R.id.project_details_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE;
            if (state == 0) showNetWorkErrorMsg(0);
            if (state == 3) showNetWorkErrorMsg(1);
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = if (state == 1) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.followed_up).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2)
                findViewById<View>(R.id.project_details_loading).findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true);
            findViewById<View>(R.id.project_details_loading).visibility = if (state == 2) View.VISIBLE else View.GONE;

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.eltarix.common_base.base.base_kotlin.NewMyNote
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.mvp.kotlin_mvp.ScheduleContract
import com.eltarix.module_me.mvp.kotlin_mvp.SchedulePresenter
import com.eltarix.module_me.ui.fragment.MyScheduleFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.weight.NoteAddPop
import com.eltarix.yfb.weight.NoteDetailPop
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_my_schedule.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

@Route(path = "/module_me/activity/MyScheduleActivity")
class MyScheduleActivity : BaseMvpActivity<ScheduleContract.View, ScheduleContract.Presenter>(),
    ScheduleContract.View {

    /**
     *顶部导航列表
     */
    private val numTitleBean = ArrayList<NumTitleBean>()
    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter
    private lateinit var commonNavigator: CommonNavigator
    private val mNavigatorList: List<String> = listOf("招中标", "前期标讯", "拟在建项目", "采购意向")

    private var mFragments: List<MyScheduleFragment> = emptyList()
    private var adapter: CommonFragmentPagerAdapter? = null
    private var requireDataSuccess: Boolean = false
    private var showNotify: Boolean = false

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    var isHaveData: Boolean = false

    override fun createPresenter(): ScheduleContract.Presenter {
        return SchedulePresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_schedule
    }

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from crashing. It is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initTitle()
        schedule_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        notify_tip.findViewById<TextView>(R.id.title_tv).text =
            "开启消息通知，笔记及时提醒"
    }

    override fun initListener() {
        notify_tip.findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
            notify_tip.visibility = View.GONE
            // Closing the banner tells the presenter, so the tip can stay hidden, and clears the
            // local flag.
            presenter?.closeNotify(2)
            showNotify = false
        }
        notify_tip.findViewById<TextView>(R.id.open_tv).clickWithTrigger {
            appService?.openNotify(
                this,
                2,
                12
            )
            // Only the local flag is cleared here. The banner hides on the next showNotify call
            // once notifications are on.
            showNotify = false
        }
    }

    override fun initView() {
        super.initView()
        initFragment()
        initIndicator()
    }


    /**
     * 初始化FragmentList
     */
    private fun initFragment() {
        // The page order must match mNavigatorList. The types 1, 11, 2 and 3 map to the four tab
        // titles by index.
        mFragments = listOf(
            MyScheduleFragment.newInstance(MyScheduleFragment.TENDER),
            MyScheduleFragment.newInstance(MyScheduleFragment.PRE_BUSINESS_OPPORTUNITY),
            MyScheduleFragment.newInstance(MyScheduleFragment.NJ_PROJECT),
            MyScheduleFragment.newInstance(MyScheduleFragment.PURCHASE_PURPOSE)
        )
        adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        // Setting the limit to the page count keeps all four fragments alive, so switching tabs
        // does not rebuild them.
        vpf_pager?.offscreenPageLimit = mFragments.size
        vpf_pager?.adapter = adapter
    }

    private fun initIndicator() {
        // Every tab count starts at 0.
        numTitleBean.add(NumTitleBean(mNavigatorList[0], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[1], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[2], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[3], 0))
        memberNavigatorAdapter = TittleNumNavigatorAdapter(numTitleBean,1f)
        commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = memberNavigatorAdapter
        mi_my_schedule?.navigator = commonNavigator
        ViewPagerHelper.bind(mi_my_schedule, vpf_pager)
        // The tab index both selects the page and picks the title in the tracking JSON. For
        // example, i = 1 sends {"type":"前期标讯"}. Any exception here is swallowed, so a tab tap
        // never crashes the screen.
        memberNavigatorAdapter.setTitleClick { view: View, i: Int ->
            try {
                vpf_pager?.currentItem = i
                BuryingPointUtil.save(
                    3000409217L,
                    "{\"type\":\"${mNavigatorList[i]}\"}"
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 设置标题栏
     */
    private fun initTitle() {
        val title = "我的笔记"
        schedule_title.findViewById<TextView>(R.id.tv_tittle).text = title
    }

    /**
     * 按笔记类型跳转到对应的详情页
     */
    private fun gotoDetail(myNote: MyNote?) {
        // A null note does nothing. Types "1" and "3" open the tender detail with purchaseId. Type
        // "2" opens the proposed-project detail without it. Any other type is ignored.
        myNote?.run {
            when (type) {
                "1", "3" -> ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", contentId.toString())
                    .withString("purchaseId", purchaseId)
                    .withString("freeView", "1")
                    .navigation()
                "2" -> ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                    .withString("contentid", contentId.toString())
                    .withString("freeView", "1")
                    .navigation()
                else -> {}
            }
        }
    }

    private fun showAddNotePop(position: Int, myNote: MyNote?) {
        myNote?.run {
            val pop = NoteAddPop(
                this@MyScheduleActivity,
                title,
                contentId?.toLong(),
                purchaseId,
                type == "2"
            ) {
                // After a note is saved, only the note at this list position is refreshed.
                presenter?.getLastOneNoteByContentId(position, contentId, purchaseId)
            }
            // Back press and outside touch are disabled, so the popup closes only through its own
            // controls.
            XPopup.Builder(this@MyScheduleActivity)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(pop)
                .show()
        }
    }

    private fun showDeleteNotePop(position: Int, myNote: MyNote?) {
        myNote?.run {
            val confirmPopView = CommonConfirmPopView(this@MyScheduleActivity)
            confirmPopView.setParams("是否要删除所有笔记?")
            XPopup.Builder(this@MyScheduleActivity)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(confirmPopView)
                .show()
            // The exposure event is recorded only if the popup reports itself shown right after
            // show().
            if (confirmPopView.isShow) {
                BuryingPointUtil.save(3000409300L)
            }
            confirmPopView.doClickResponse {
                // tv_right confirms the deletion and tv_left cancels. Each button records its own
                // tracking event.
                if (it.id == R.id.tv_right) {
                    BuryingPointUtil.save(3000409201L)
                    presenter?.deleteSchdule(position, contentId, purchaseId)
                } else if (it.id == R.id.tv_left) {
                    BuryingPointUtil.save(3000409202L)
                }
            }
        }
    }

    private fun showHistoryNotePop(position: Int, myNote: MyNote?) {
        myNote?.run {
            // The popup is built inside the callback, so it opens only after the note detail has
            // arrived.
            appService?.getNoteDetail(contentId, purchaseId) {
                val pop = NoteDetailPop(
                    this@MyScheduleActivity,
                    title,
                    contentType,
                    amountUnit,
                    area,
                    uptime,
                    contentId?.toLong(),
                    purchaseId,
                    type == "2",
                    it.toMutableList(),
                    noteNumber,
                    true,
                    type
                ) {
                    // The trailing true separates this refresh from the one after adding a note.
                    presenter?.getLastOneNoteByContentId(position, contentId, purchaseId, true)
                }
                XPopup.Builder(this@MyScheduleActivity)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(pop)
                    .show()
            }
        }
    }

    /**
     * errorType为0时提示网络不可用，否则提示系统繁忙
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/scheduleListPage")
        // This runs on every resume, so the current notification state is reported again after the
        // user comes back from the system settings.
        presenter?.display(2,
            if (requireNotifyStatus()) 1 else 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, so the event is still recorded while the activity is finishing.
        BuryingPointUtil.save(3000409207L)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun loadError(errorType: Int) {
    }

    override fun showNotify(show: Boolean) {
        // The banner appears only after the data flag is set, the server says to show it, and
        // notifications are still off. It is hidden whenever notifications are on, whatever the
        // server says.
        showNotify = show
        if (requireDataSuccess) {
            if (showNotify && !requireNotifyStatus()) {
                notify_tip.visibility = View.VISIBLE
            }
        }
        if (requireNotifyStatus()) {
            notify_tip.visibility = View.GONE
        }
    }

    /**
     * 判断是否开启通知，已开启返回true
     */
    private fun requireNotifyStatus(): Boolean {
        return NotificationManagerCompat
            .from(this).areNotificationsEnabled()
    }

    private fun requestSchedule(isShowLoading: Boolean) {
    }

    fun requestData() {
    }

    override fun deleteSchdule(position: Int, data: Int?) {
    }

    override fun examineSchdule(data: YfbZBPlan) {
    }

    override fun getLastAddOneNote(position: Int, myNote: MyNote?, isAnewShowNotePop: Boolean) {
    }

    override fun scheduleList(data: NewMyNote?) {
    }
}

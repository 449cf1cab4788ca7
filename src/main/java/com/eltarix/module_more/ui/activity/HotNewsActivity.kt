package com.eltarix.module_more.ui.activity

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.service.NewMsgsFragmentService
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger

import kotlin.jvm.JvmField

/**
 * 招标信息热点资讯
 */
@Route(path = "/module_more/activity/HotNewsActivity")
class HotNewsActivity : BaseActivity() {

    private var rightTitleTextView: TextView? = null

    @Autowired(name = "/module_search/service/NewSFragmentService")
    @JvmField
    var newsFragmentService: NewMsgsFragmentService? = null

    @Autowired
    @JvmField
    var from: Int = 0

    @Autowired
    @JvmField
    var tabId: String? = ""

    @Autowired
    @JvmField
    var contentId: String? = ""

    override fun attachLayoutRes(): Int {
        return R.layout.activity_hot_news
    }

    override fun initData() {
        // A specific tab and content are only used when both were passed in
        val fragment = if (from == 2 && !tabId.isNullOrBlank() && !contentId.isNullOrBlank()) {
            newsFragmentService?.run {
                creatNewsFragment(from,tabId,contentId)
            }
        } else {
            newsFragmentService?.run {
                creatNewsFragment(from)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        // When no service is registered for the route, fragment is null and nothing is added to
        // the container.
        fragment?.run {
            transaction.run {
                add(R.id.fragment_container, fragment)
                // Allowing state loss keeps this commit from throwing when the activity state is
                // already saved, though the added fragment may then be missing after a restore.
                show(fragment).commitAllowingStateLoss()
            }
        }
    }

    override fun initListener() {
        rightTitleTextView?.clickWithTrigger {
            BuryingPointUtil.save(3000051203L)
            ARouter.getInstance().build("/module_search/activity/HotNewsCollectActivity").navigation()
        }
    }
    override fun initView() {
        // Only from == 2 gets the alternative title and its tracking event; onResume repeats the
        // same check.
        if(from == 2){
            findViewById<View>(R.id.title_view)?.findViewById<TextView>(R.id.tv_tittle)?.text =
                "招投标资讯"
            BuryingPointUtil.save(3000310300L)
        }
        findViewById<View>(R.id.title_view)?.findViewById<View>(R.id.v_title_line)?.visibility =
            View.VISIBLE

        // initListener reads this field, so the click handler is attached only if the title view
        // was found before initListener runs.
        rightTitleTextView = findViewById<View>(R.id.title_view)?.findViewById(R.id.tv_title_right)
        rightTitleTextView?.visibility =View.VISIBLE
        rightTitleTextView?.text = "我的收藏"
        rightTitleTextView?.textSize = 15f
        rightTitleTextView?.setTextColor(ContextCompat.getColor(this,R.color.blue))
    }

    override fun onResume() {
        super.onResume()
        if(from == 2){
            PageId.setCurrentPageId("/newsHotPage")
            BuryingPointUtil.save(3020028000L)
        }
    }

}

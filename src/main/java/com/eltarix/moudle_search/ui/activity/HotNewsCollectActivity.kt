/*
 * Shows a screen titled "我的收藏" that hosts a NewsListFragment in fl_content. The screen is
 * reachable through its ARouter route, and ARouter injection sets newsFragmentService by route
 * name.
 */
package com.eltarix.moudle_search.ui.activity

import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.service.NewMsgsFragmentService
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ui.fragment.NewsListFragment

import kotlinx.android.synthetic.main.activity_hot_news_collect.*

import kotlin.jvm.JvmField

@Route(path = "/module_search/activity/HotNewsCollectActivity")
class HotNewsCollectActivity: BaseActivity() {
    @JvmField
    @Autowired(name = "/module_search/service/NewSFragmentService")
    var newsFragmentService: NewMsgsFragmentService? = null;

    override fun attachLayoutRes(): Int {
        return R.layout.activity_hot_news_collect
    }

    /**
     * commitNow adds the fragment synchronously, so it is attached when initData returns; every
     * call adds another instance.
     */
    override fun initData() {
        val fragment =
            NewsListFragment.newInstance("-1", "", "")
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment)
            .show(fragment)
            .commitNow()
    }

    override fun initListener() {
    }

    override fun initView() {
        // The title TextView sits inside title_view, so it is looked up by id rather than through
        // a synthetic property.
        title_view?.findViewById<TextView>(R.id.tv_tittle)?.text = "我的收藏"
    }

}

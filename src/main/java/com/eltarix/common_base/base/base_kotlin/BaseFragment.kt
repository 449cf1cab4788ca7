/*
 * Gives fragments a common lifecycle. onCreateView inflates attachLayoutRes, and onViewCreated
 * runs initView before marking the view prepared. onDestroyView disposes the collected RxJava
 * subscriptions and calls onDestroy on the fragment's Glide manager. Loading calls go to the host
 * activity when it is this package's BaseActivity or the generic common_base.base.BaseActivity. On
 * the fold device, inflation and configuration changes force a 351 smallest width.
 */
package com.eltarix.common_base.base.base_kotlin

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.eltarix.common_base.util.DensityUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment() {
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Set in onAttach; null when the attached context is not an Activity.
     */
    var mContext: Activity? = null
    /**
     * Becomes true only after initView returns in onViewCreated.
     */
    private var isViewPrepare = false //视图是否已经初始化完成,防止未初始化就加载
    @LayoutRes
    abstract fun attachLayoutRes(): Int

    abstract fun initView()
    private fun unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.clear()
            mCompositeDisposable = null
        }
    }

    protected  fun isViewPrepared(): Boolean {
        return isViewPrepare
    }

    /**
     * Creates the container on first use and ignores null; onDestroyView disposes everything
     * added.
     */
    open fun addDisposable(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (disposable != null) mCompositeDisposable!!.add(disposable)
    }

    fun hideLoadingV() {
        // The two checks are independent, and a host of neither type gets no call.
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideLoadingV()
        }
        if (activity is com.eltarix.common_base.base.BaseActivity<*>) {
            (activity as com.eltarix.common_base.base.BaseActivity<*>).hideLoadingV()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as? Activity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the 351 smallest-width override to the fragment's resources.
        if (DensityUtil.isOPPOFold()) {
            val mConfig = Configuration(resources.configuration)
            mConfig.smallestScreenWidthDp = 351 //强制应用使用紧凑布局
            mContext?.createConfigurationContext(mConfig)
            resources.updateConfiguration(mConfig, resources.displayMetrics)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view is created, so injected fields are ready by onCreateView and
        // initView.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        var inflaterView = inflater
        val context: Context = requireContext()
        // Inflates through a context with smallestScreenWidthDp 351, so layouts resolve as on a
        // narrow screen.
        if (DensityUtil.isOPPOFold()) {
            val mConfig = Configuration(context.resources.configuration)
            mConfig.smallestScreenWidthDp = 351//强制应用使用紧凑布局
            inflaterView = inflater.cloneInContext(context.createConfigurationContext(mConfig))
        }
        return inflaterView.inflate(attachLayoutRes(), container, false)
    }

    override fun onDestroyView() {
        unDispose()
        // Called before super.onDestroyView.
        Glide.with(this).onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before isViewPrepare is set, so isViewPrepared still returns false inside
        // initView.
        initView()
        isViewPrepare = true
    }

    fun showLoadingV() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showLoadingV()
        }
        if (activity is com.eltarix.common_base.base.BaseActivity<*>) {
            (activity as com.eltarix.common_base.base.BaseActivity<*>).showLoadingV()
        }
    }
}

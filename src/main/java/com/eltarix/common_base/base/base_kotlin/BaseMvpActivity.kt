package com.eltarix.common_base.base.base_kotlin

import android.widget.Toast

import com.eltarix.yfb.Utils.CustomToast

/**
 * 相关流程
 * initView --> createPresenter 、 lifecycle.addObserver(mPresenter) 、 attachView
 * onDestroy --> presenter detachView
 */
abstract class BaseMvpActivity<V : IView?, P : IPresenter<in V>?>
 : BaseActivity(), IView {

    private var mPresenter: P? = null


    /**
     * @return 获取 p
     */
    val presenter: P?
        get() = mPresenter

    /**
     * 创建 presenter，绑定生命周期并关联 view
     */
    override fun initView() {
        mPresenter = createPresenter()
        // The presenter is added as a lifecycle observer before attachView binds this view.
        mPresenter?.let { lifecycle.addObserver(it) }
        // Unchecked cast: the concrete activity must itself implement V.
        mPresenter?.attachView(this as V)
    }

    /**
     * 需要重写 presenter ，完成依赖注入
     */
    protected abstract fun createPresenter(): P

    override fun showLoading() {
        showLoadingV()
    }

    override fun hideLoading() {
        hideLoadingV()
    }

    override fun showDefaultMsg(msg: String) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * 显示错误信息
     */
    override fun showError(errorMsg: String) {
        // Errors use CustomToast, while other messages use a short system Toast.
        val toast = CustomToast(this, errorMsg)
        toast.show()
    }

    /**
     * 显示消息
     */
    override fun showMsg(msg: String) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onDestroy() {
        // Detach before super.onDestroy so subscriptions and view references are released while
        // the activity still exists.
        mPresenter?.detachView()
        mPresenter = null
        super.onDestroy()
    }
}

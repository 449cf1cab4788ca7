package com.eltarix.common_base.base.base_kotlin

import android.widget.Toast

import com.eltarix.yfb.Utils.CustomToast

abstract class BaseMvpFragment<V : IView?, P : IPresenter<in V>?> : BaseFragment(), IView {
    private var mPresenter: P? = null

    protected val presenter: P?
        get() = mPresenter

    /**
     * 创建 presenter 并关联 view
     */
    override fun initView() {
        mPresenter = createPresenter()
        // Unchecked cast: the concrete fragment must itself implement V.
        mPresenter?.attachView(this as V)
    }

    /**
     * 需要重写 presenter ，完成依赖注入
     */
    protected abstract fun createPresenter(): P

    /**
     * Loading calls do nothing in fragments.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showDefaultMsg(msg: String) {
        val toast = Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * 显示错误信息
     */
    override fun showError(errorMsg: String) {
        // This uses mContext, while the other messages use requireActivity(), which throws if the
        // fragment is detached.
        val toast = CustomToast(mContext, errorMsg)
        toast.show()
    }

    /**
     * 显示消息
     */
    override fun showMsg(msg: String) {
        val toast = Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onDestroyView() {
        // The presenter's lifetime ends with the fragment's view, not the fragment.
        super.onDestroyView()
        mPresenter?.detachView()
        mPresenter = null
    }
}

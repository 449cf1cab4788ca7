package com.eltarix.common_base.base.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.BaseFragment
import com.eltarix.common_base.base.mvvm.event.Message
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VM: BaseViewModel, DB: ViewDataBinding> : BaseFragment() {

    lateinit var viewModel:VM
      protected set
    protected var mBinding: DB? = null

    val binding: DB? get() = mBinding

  private fun createViewModel() {
    // 使用父类参数类型，如果使用的地方没有去指定VM类型则用BaseViewModel
    val type = javaClass.genericSuperclass
    if (type is ParameterizedType) {
      val vmClass = type.actualTypeArguments[0]
      val tempClass: Class<*> = if (vmClass is Class<*>) {
        vmClass
      } else {
        BaseViewModel::class.java
      }
      // Scoped to this fragment, so the same instance is returned until the fragment is destroyed.
      viewModel = ViewModelProvider(this,ViewModelFactory()).get(tempClass as Class<BaseViewModel>) as VM
    }
  }




  private fun registorDefUIChange() {
    // The view lifecycle owner removes these observers when the view is destroyed, so re-creating
    // the view does not register duplicates.
    viewModel.defUI.showDialog.observe(viewLifecycleOwner, Observer<String> {
      LogUtils.e("showDialog")
      showLoadingV()
    })
    viewModel.defUI.dismissDialog.observe(viewLifecycleOwner, Observer<Void> { hideLoadingV() })
    viewModel.defUI.toastEvent.observe(viewLifecycleOwner, Observer<String> {
      CustomToast(BaseApplication.getInstance(), it).show()
    })
    viewModel.defUI.msgEvent.observe(viewLifecycleOwner, Observer<Message> { handleEvent(it) })
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    LogUtils.e("onAttach")
    val type = javaClass.genericSuperclass
    val vmType = type as ParameterizedType
    if (ViewDataBinding::class.java != vmType.actualTypeArguments[1] && ViewDataBinding::class.java.isAssignableFrom(
        vmType.actualTypeArguments[1] as Class<*>
        )
    ) {
      // Inflated once in onAttach with no parent. The same root is reused by every onCreateView
      // call until onDestroy.
      mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), attachLayoutRes(), null, false)
      mBinding?.lifecycleOwner = this
    }
    createViewModel()
    lifecycle.addObserver(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Without a binding, the base fragment supplies its own view.
    if (mBinding != null) {
      return mBinding!!.root
    } else {
      return super.onCreateView(inflater, container, savedInstanceState)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    mBinding?.unbind()
    mBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observation starts here because viewLifecycleOwner is only available once the view exists.
    registorDefUIChange()
    startObserve()
  }

  abstract fun startObserve()


  open fun handleEvent(msg: Message) {

  }


}

package com.eltarix.common_base.base.mvvm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.mvvm.event.Message
import com.eltarix.yfb.Utils.CustomToast
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity() {

  var viewModel:VM?=null

  var mBinding:DB?=null
    protected set

  val binding: DB? get() = mBinding

  private fun createViewModel() {
    // 使用父类参数类型，如果使用的地方没有去指定VM类型则用BaseViewModel
    val type = javaClass.genericSuperclass
    if (type is ParameterizedType) {
      // Index 0 is VM. A non-Class argument falls back to BaseViewModel.
      val vmClass = type.actualTypeArguments[0]
      val tempClass: Class<*> = if (vmClass is Class<*>) {
        vmClass
      } else {
        BaseViewModel::class.java
      }
      // ViewModelProvider keeps this instance across configuration changes of the activity.
      viewModel = ViewModelProvider(this,ViewModelFactory()).get(tempClass as Class<BaseViewModel>) as VM
    }
  }

  private fun registorDefUIChange() {
    viewModel?.defUI?.showDialog?.observe(this, Observer<String> { showLoadingV() })
    viewModel?.defUI?.dismissDialog?.observe(this, Observer<Void> { hideLoadingV() })
    viewModel?.defUI?.toastEvent?.observe(this, Observer<String> {
      CustomToast(BaseApplication.getInstance(), it).show()
    })
    viewModel?.defUI?.msgEvent?.observe(this, Observer<Message> { handleEvent(it) })
  }



  override fun onCreate(savedInstanceState: Bundle?) {
    val type = javaClass.genericSuperclass
    // The direct superclass must carry type arguments, or this cast throws.
    val vmType = type as ParameterizedType
    // The binding is used only when DB is a concrete ViewDataBinding subclass, not the base class
    // itself.
    if (ViewDataBinding::class.java != vmType.actualTypeArguments[1] && ViewDataBinding::class.java.isAssignableFrom(
        vmType.actualTypeArguments[1] as Class<*>
        )
    ) {
      mBinding = DataBindingUtil.setContentView(this, attachLayoutRes())
      mBinding?.lifecycleOwner = this
      setUseDataBing(true)
    } else {
      setUseDataBing(false)
    }
    createViewModel()
    viewModel?.let { lifecycle.addObserver(it) }
    super.onCreate(savedInstanceState)
    // The default UI events are observed with the activity as owner, so their observers live until
    // it is destroyed.
    registorDefUIChange()
    startObserve()
  }


  override fun onDestroy() {
    // Unbinding first releases the binding's hold on the views before the activity finishes
    // tearing down.
    mBinding?.unbind()
    mBinding = null
    super.onDestroy()
  }


  open fun handleEvent(msg: Message) {

  }

  abstract fun startObserve()

}

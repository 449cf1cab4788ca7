package com.eltarix.common_base.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory :ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Reflection needs a public no-argument constructor, so view models with constructor
        // parameters fail here.
        return modelClass.newInstance()
    }


}

package com.eltarix.yfb;

import androidx.databinding.BindingBuildInfo;

/**
 * It's only purpose is to trigger the databinding annotation processor to run.
 * If you change the annotation, change the name of this class to trigger generation of the DataBinderMapper
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}

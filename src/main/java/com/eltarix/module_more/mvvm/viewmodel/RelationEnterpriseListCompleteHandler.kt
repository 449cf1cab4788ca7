package com.eltarix.module_more.mvvm.viewmodel

/**
 * Relation list requests need no completion step; this lambda does nothing.
 */
private val relationEnterpriseListCompleteHandler = { }

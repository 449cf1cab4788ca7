package com.eltarix.module_more.mvvm.viewmodel

/**
 * Qualification requests need no completion step; this lambda does nothing.
 */
private val qualificationListCompleteHandler = { }

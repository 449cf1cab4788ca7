package com.eltarix.module_more.mvvm.viewmodel

/**
 * Sub info requests need no completion step; this lambda does nothing.
 */
private val subInfoCompleteHandler = { }

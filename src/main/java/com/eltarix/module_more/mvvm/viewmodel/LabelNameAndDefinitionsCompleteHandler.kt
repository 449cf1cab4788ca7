package com.eltarix.module_more.mvvm.viewmodel

/**
 * Label definition requests need no completion step; this lambda does nothing.
 */
private val labelNameAndDefinitionsCompleteHandler = { }

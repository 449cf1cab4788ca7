package com.eltarix.module_me.bean

/**
 * A picture waiting for upload: its local file path and its pixel size.
 */
data class Imagewh(val imagePath: String, val width: Int, val height: Int)

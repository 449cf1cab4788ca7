package com.eltarix.yfb.Utils

/**
 * Kept at runtime so the marker can be read through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NoArg

package com.eltarix.yfb.Utils

import java.lang.reflect.Modifier

/**
 * 埋点id -> 事件key: the name of the Point constant that holds the id, e.g. 3000000301 ->
 * "POINT_3000000301". Where several constants hold the same id, the first declared one is used.
 */
object EventKeyMapping {

    private val keys: Map<Long, String> by lazy {
        val map = LinkedHashMap<Long, String>()
        for (field in Point::class.java.declaredFields) {
            if (!Modifier.isStatic(field.modifiers)) continue
            if (field.type != java.lang.Long.TYPE && field.type != java.lang.Long::class.java) continue
            field.isAccessible = true
            val value = field.get(null) as? Long ?: continue
            if (!map.containsKey(value)) map[value] = field.name
        }
        map
    }

    /** The key of the id, or "" when no Point constant holds it. */
    fun getEventKey(type: Long): String = keys[type] ?: ""
}

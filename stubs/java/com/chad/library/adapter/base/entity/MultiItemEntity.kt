// Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry reachable here): only the members this app calls.
// The app's Kotlin rows override it as a property (override val itemType); Java rows implement getItemType().
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}

/*
 * Snapshot of owned and wishlisted cars with their counts for the collection screen.
 */
package hu.quanerex.ui.collection

import hu.quanerex.data.CarRow

data class CollectionState(
    val owned: List<CarRow> = emptyList(),
    val wishlist: List<CarRow> = emptyList(),
    val ownedCount: Int = 0,
    val total: Int = 0,
) {
    /**
     * A zero total yields 0 instead of dividing by zero; for example, 3 of 12 gives 0.25.
     */
    val progress: Float get() = if (total > 0) ownedCount.toFloat() / total else 0f
}

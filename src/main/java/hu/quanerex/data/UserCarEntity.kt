package hu.quanerex.data

/**
 * Only carId is required; both flags default false, updatedAt zero.
 */
data class UserCarEntity(
    val carId: Long,
    val owned: Boolean = false,
    val wishlist: Boolean = false,
    val updatedAt: Long = 0L,
)

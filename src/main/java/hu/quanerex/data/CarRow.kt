package hu.quanerex.data

import androidx.room.ColumnInfo

/** Join row: car + optional user_car state. Column names alias the DB. */
data class CarRow(
    val id: Long,
    val name: String,
    @ColumnInfo(name = "toy_number") val toyNumber: String?,
    val series: String?,
    val year: Int?,
    val color: String?,
    val description: String?,
    @ColumnInfo(name = "model_family") val modelFamily: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "source_url") val sourceUrl: String?,
    val owned: Boolean,
    val wishlist: Boolean,
)

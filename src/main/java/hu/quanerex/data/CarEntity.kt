package hu.quanerex.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Mirrors the `car` table of the prepackaged database. */
@Entity(tableName = "car")
data class CarEntity(
    @PrimaryKey val id: Long,
    val name: String,
    @ColumnInfo(name = "toy_number") val toyNumber: String?,
    val series: String?,
    val year: Int?,
    val color: String?,
    val description: String?,
    @ColumnInfo(name = "model_family") val modelFamily: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "source_url") val sourceUrl: String?,
)

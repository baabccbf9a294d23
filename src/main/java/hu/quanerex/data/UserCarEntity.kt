/*
 * Room entity storing per-car owned and wishlist flags in user_car.
 */
package hu.quanerex.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_car")
data class UserCarEntity(
    @PrimaryKey @ColumnInfo(name = "car_id") val carId: Long,
    val owned: Boolean = false,
    val wishlist: Boolean = false,
    @ColumnInfo(name = "updated_at") val updatedAt: Long = 0L,
)

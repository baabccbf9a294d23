package hu.quanerex.data

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database shipped inside the APK as a prepackaged asset: read-only
 * master data + a user_car state table.
 */
@Database(
    entities = [CarEntity::class, UserCarEntity::class],
    version = 1,
    exportSchema = false,
)
/**
 * Version 1 with no exported schema; these entities must match the tables in the shipped asset.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun carDao(): CarDao

    companion object {
        /**
         * The on-device file name, identical to ASSET_NAME.
         */
        const val DB_NAME = "quanerex.db"

        /** Name of the prepackaged database file in the APK's assets. */
        const val ASSET_NAME = "quanerex.db"
    }
}

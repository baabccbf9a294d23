/*
 * Hilt module that makes one Room AppDatabase per application, copied from a bundled asset when
 * first created. CarDao is handed out from it, so every injected CarDao reads that one database.
 */
package hu.quanerex.data

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Builds the app's one AppDatabase from the prepackaged asset and hands out its DAO. */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DB_NAME)
            .createFromAsset(AppDatabase.ASSET_NAME)
            .build()

    /**
     * This is not scoped, so each injection calls carDao() again, but always on the singleton
     * database.
     */
    @Provides
    fun carDao(db: AppDatabase): CarDao = db.carDao()
}

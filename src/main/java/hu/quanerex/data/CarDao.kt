/*
 * Room queries for browsing the car catalogue and for reading or writing each car's user state.
 * The Flow reads are joined with user_car on car_id to fill the owned and wishlist columns of
 * CarRow. Room re-emits them when a table they read changes, so a write through upsertUserCar
 * refreshes observing screens.
 */
package hu.quanerex.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CarDao {
    // --- read-only master data (the shipped database) ---

    /** Free-text name search (empty query => all) + optional filters. */
    @Query("""
        SELECT c.*, u.owned, u.wishlist FROM car c
        LEFT JOIN user_car u ON u.car_id = c.id
        WHERE (:query = '' OR c.name LIKE '%' || :query || '%')
          AND (:year IS NULL OR c.year = :year)
          AND (:series IS NULL OR c.series = :series)
        ORDER BY c.year DESC, c.name""")
    /**
     * LEFT JOIN keeps cars that have no user_car row, and a null year or series turns that filter
     * off, so browse("", null, null) lists every car, newest year first.
     */
    fun browse(query: String, year: Int?, series: String?): Flow<List<CarRow>>

    @Query("""
        SELECT c.*, u.owned, u.wishlist FROM car c
        LEFT JOIN user_car u ON u.car_id = c.id
        WHERE c.id = :id""")
    fun carById(id: Long): Flow<CarRow?>

    /**
     * Years are narrowed by the chosen series, and seriesList by the chosen year, so each picker
     * offers only values that still match the other filter.
     */
    @Query("SELECT DISTINCT year FROM car WHERE year IS NOT NULL AND (:series IS NULL OR series = :series) ORDER BY year DESC")
    fun years(series: String?): Flow<List<Int>>

    @Query("SELECT DISTINCT series FROM car WHERE series IS NOT NULL AND (:year IS NULL OR year = :year) ORDER BY series")
    fun seriesList(year: Int?): Flow<List<String>>

    // --- user state ---

    @Query("""
        SELECT c.*, u.owned, u.wishlist FROM car c
        JOIN user_car u ON u.car_id = c.id
        WHERE u.owned = 1""")
    /**
     * The inner JOIN returns only cars whose user_car row is marked owned.
     */
    fun ownedCars(): Flow<List<CarRow>>

    @Query("""
        SELECT c.*, u.owned, u.wishlist FROM car c
        JOIN user_car u ON u.car_id = c.id
        WHERE u.wishlist = 1""")
    fun wishlistCars(): Flow<List<CarRow>>

    @Query("SELECT * FROM user_car WHERE car_id = :carId")
    suspend fun userCar(carId: Long): UserCarEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertUserCar(userCar: UserCarEntity)

    @Query("SELECT COUNT(*) FROM car")
    fun totalCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM user_car WHERE owned = 1")
    fun ownedCount(): Flow<Int>
}

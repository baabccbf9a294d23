/*
 * Passes catalogue and user-state queries from CarDao to callers, trimming the browse text so a
 * whitespace-only query reaches the DAO's empty-string case and returns all cars. Ownership and
 * wishlist updates read the current user_car row and write back a copy with one flag changed, so
 * the REPLACE insert keeps the other flag.
 */
package hu.quanerex.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/** Thin façade over the DAO; owns the user_car upsert merge-semantics. */
@Singleton
class CarRepository @Inject constructor(
    private val dao: CarDao,
) {
    fun browse(query: String = "", year: Int? = null, series: String? = null): Flow<List<CarRow>> =
        dao.browse(query.trim(), year, series)

    fun car(id: Long): Flow<CarRow?> = dao.carById(id)

    fun ownedCars(): Flow<List<CarRow>> = dao.ownedCars()

    fun wishlistCars(): Flow<List<CarRow>> = dao.wishlistCars()

    fun totalCount(): Flow<Int> = dao.totalCount()

    fun ownedCount(): Flow<Int> = dao.ownedCount()

    fun years(series: String? = null): Flow<List<Int>> = dao.years(series)

    fun seriesList(year: Int? = null): Flow<List<String>> = dao.seriesList(year)

    /** Toggle ownership, preserving the existing wishlist flag. */
    suspend fun setOwned(carId: Long, owned: Boolean) {
        // With no row yet, a new UserCarEntity for carId is the base, and updatedAt is stamped on
        // every change.
        val existing = dao.userCar(carId)
        dao.upsertUserCar(
            (existing ?: UserCarEntity(carId = carId))
                .copy(owned = owned, updatedAt = System.currentTimeMillis()),
        )
    }

    /** Toggle wishlist, preserving the existing owned flag. */
    suspend fun setWishlist(carId: Long, wishlist: Boolean) {
        val existing = dao.userCar(carId)
        dao.upsertUserCar(
            (existing ?: UserCarEntity(carId = carId))
                .copy(wishlist = wishlist, updatedAt = System.currentTimeMillis()),
        )
    }
}

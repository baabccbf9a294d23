/*
 * Builds detail-screen routes whose path segment carries a car's Long id.
 */
package hu.quanerex.ui.navigation

object Routes {
    const val DETAIL = "detail"
    const val DETAIL_PATTERN = "$DETAIL/{carId}"
    const val ARG_CAR_ID = "carId"
    fun detail(carId: Long) = "$DETAIL/$carId"
}

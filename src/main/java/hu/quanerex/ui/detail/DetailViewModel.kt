/*
 * Exposes one car, chosen by the navigation argument, as a StateFlow and flips its owned or
 * wishlist flag through the repository.
 */
package hu.quanerex.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import hu.quanerex.data.CarRepository
import hu.quanerex.data.CarRow
import hu.quanerex.ui.navigation.Routes

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repo: CarRepository,
) : ViewModel() {

    /**
     * If the ARG_CAR_ID argument is absent, -1 is passed to repo.car unchanged.
     */
    private val carId: Long = savedStateHandle.get<Long>(Routes.ARG_CAR_ID) ?: -1L

    /**
     * Holds null until the repository emits, and upstream collection continues for five seconds
     * after the last subscriber leaves.
     */
    val car: StateFlow<CarRow?> = repo.car(carId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Does nothing while car is still null; otherwise it writes the negation of the current
     * snapshot, so owned true saves false.
     */
    fun toggleOwned() {
        val c = car.value ?: return
        viewModelScope.launch { repo.setOwned(c.id, !c.owned) }
    }

    /**
     * Follows the same pattern as toggleOwned, for the wishlist flag.
     */
    fun toggleWishlist() {
        val c = car.value ?: return
        viewModelScope.launch { repo.setWishlist(c.id, !c.wishlist) }
    }
}

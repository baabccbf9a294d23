/*
 * Merges four repository flows into one collection state for the screen to observe. Each time any
 * of the four emits, the state is rebuilt from the latest value of each. Until all four have
 * emitted once, observers see the empty default.
 */
package hu.quanerex.ui.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.quanerex.data.CarRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CollectionViewModel @Inject constructor(repo: CarRepository) : ViewModel() {

    /**
     * The upstream flows stay collected for 5 s after the last observer leaves, so a brief gap
     * such as a screen rotation does not restart them.
     */
    val state: StateFlow<CollectionState> = combine(
        repo.ownedCars(),
        repo.wishlistCars(),
        repo.ownedCount(),
        repo.totalCount(),
    ) { owned, wishlist, ownedCount, total ->
        CollectionState(owned = owned, wishlist = wishlist, ownedCount = ownedCount, total = total)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CollectionState())
}

/*
 * Holds the search text and turns it into a live list of cars from CarRepository, waiting for
 * typing to pause before querying.
 */
package hu.quanerex.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.quanerex.data.CarRepository
import hu.quanerex.data.CarRow
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SearchViewModel @Inject constructor(
    private val repo: CarRepository,
) : ViewModel() {

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /**
     * Each new text cancels the previous query once 250 ms pass without change, and blank or
     * whitespace-only text calls browse() with no argument. The list starts empty, even for the
     * initial blank text until the first 250 ms pass, and sharing lasts 5 s after the last
     * collector leaves.
     */
    val results: StateFlow<List<CarRow>> =
        _query.debounce(250).flatMapLatest { q ->
            if (q.isBlank()) repo.browse() else repo.browse(q)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun onQueryChange(value: String) { _query.value = value }
}

/*
 * Keeps a single mutable filter state and derives the year options, series options and car list
 * from it by re-querying the repository each time the filters change. Each of these uses
 * flatMapLatest, which cancels the previous repository flow when a new filter value arrives, so
 * only the newest query feeds each list. All outputs are StateFlows shared in viewModelScope that
 * stop upstream five seconds after the last collector leaves.
 */
package hu.quanerex.ui.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.quanerex.data.CarRepository
import hu.quanerex.data.CarRow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class BrowseViewModel @Inject constructor(private val repo: CarRepository) : ViewModel() {
    private val filters = MutableStateFlow(BrowseFilters())
    val currentFilters = filters.asStateFlow()

    /**
     * Year options follow only the selected series.
     */
    val years: StateFlow<List<Int>> = filters
        .flatMapLatest { f -> repo.years(f.series) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Series options follow only the selected year, so setting a series never changes this list.
     */
    val series: StateFlow<List<String>> = filters
        .flatMapLatest { f -> repo.seriesList(f.year) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val cars: StateFlow<List<CarRow>> = filters
        .flatMapLatest { f -> repo.browse(year = f.year, series = f.series) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The header ignores the filters and stays an empty string until both counts have emitted at
     * least once.
     */
    val header: StateFlow<String> = combine(repo.ownedCount(), repo.totalCount()) { o, t ->
        "$o / $t megvan"
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    // Changing the year clears the series filter.
    fun setYear(year: Int?) = filters.update { it.copy(year = year, series = null) }
    /**
     * Unlike setYear, this keeps the current year.
     */
    fun setSeries(series: String?) = filters.update { it.copy(series = series) }
}

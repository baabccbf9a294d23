/*
 * Exposes the repository's car count to the settings screen as a StateFlow that starts at 0.
 */
package hu.quanerex.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.quanerex.data.CarRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SettingsViewModel @Inject constructor(repo: CarRepository) : ViewModel() {
    /**
     * WhileSubscribed(5_000) keeps the upstream flow running for 5 seconds after the last
     * collector leaves, so a quick resubscription does not restart it.
     */
    val totalCount: StateFlow<Int> = repo.totalCount().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
}

/*
 * Immutable pair of optional year and series filters, both null by default.
 */
package hu.quanerex.ui.browse

data class BrowseFilters(val year: Int? = null, val series: String? = null)

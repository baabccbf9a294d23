package hu.quanerex.ui.components

import hu.quanerex.R

/** Banner drawables shipped with the app. */
val bannerDrawables: List<Int> = listOf(
    R.drawable.banner1,
)

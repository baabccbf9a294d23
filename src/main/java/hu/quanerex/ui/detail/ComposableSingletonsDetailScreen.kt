/*
 * Holds reusable composable lambdas for an image loader's loading and error slots and for a
 * purchase button's row content, kept as top-level values so each is created once.
 */
package hu.quanerex.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * The loading and error slots show the same escaped text at displaySmall size, so both states look
 * alike.
 */
internal val loadingPlaceholder: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =  {
                Text("\uD83C\uDFCE\uFE0F", style = MaterialTheme.typography.displaySmall)
            }

internal val errorPlaceholder: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) =  {
                Text("\uD83C\uDFCE\uFE0F", style = MaterialTheme.typography.displaySmall)
            }

/**
 * The leading spaces in the label put a gap after the cart icon, which has no content description.
 */
internal val purchaseButtonContent: @Composable (RowScope.() -> Unit) =  {
                        Icon(Icons.Filled.ShoppingCart, contentDescription = null)
                        Text("  Megveszem")
                    }

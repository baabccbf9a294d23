/*
 * Shows the first entry of bannerDrawables as a full-width, 140 dp tall image, cropped to fill and
 * clipped to 24 dp corners; it is decorative, with no content description.
 */
package hu.quanerex.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The Browse banner: the first of the shipped banner drawables, cropped to a rounded strip. */
@Composable
fun BannerHero() {
    // bannerDrawables must hold at least one entry, since first() throws on an empty list.
    Image(
        painter = painterResource(bannerDrawables.first()),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().height(140.dp).clip(RoundedCornerShape(24.dp)),
    )
}

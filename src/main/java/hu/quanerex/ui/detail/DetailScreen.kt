/*
 * Shows the detail page for one car, driven by the car state flow of a DetailViewModel that Hilt
 * supplies. While that flow holds null, only the header with a fallback title and a loading text
 * are shown. Once a car is present, a scrolling column shows the image, the name, an owned toggle
 * that springs larger when set, wishlist and buy buttons, the non-blank spec rows and the
 * description. The owned and wishlist taps call the view model's toggle methods directly, and the
 * screen shows whatever car value the flow holds next. The buy button only sets a local flag,
 * which opens a modal bottom sheet listing each HuShop entry; picking one calls openShopSearch
 * with the car's name and toy number and closes the sheet.
 */
package hu.quanerex.ui.detail

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import hu.quanerex.ui.buy.HuShop
import hu.quanerex.ui.buy.openShopSearch
import hu.quanerex.ui.components.FlameHeader
import hu.quanerex.ui.theme.HwFlameRed
import hu.quanerex.ui.theme.HwOrange
import hu.quanerex.ui.theme.Gradients

/** Gazdag autó-oldal: hero, státusz kitöltés, forgalmazási CTA (modal sheet), spec, leírás. */
@Composable
fun DetailScreen(onBack: () -> Unit, vm: DetailViewModel = hiltViewModel()) {
    // Collection pauses while the lifecycle is below its active state, so no updates are drawn
    // while the screen is in the background.
    val car by vm.car.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Kept with remember rather than a saveable state, so it survives recomposition but resets to
    // false when the activity is recreated.
    var showBuySheet by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize()) {
        FlameHeader(
            title = car?.name ?: "Autó",
            gradient = Gradients.flame,
            onBack = onBack,
            backIcon = Icons.AutoMirrored.Filled.ArrowBack,
        )
        // A local copy is needed because a delegated property cannot be smart-cast, and the block
        // below uses c as non-null.
        val c = car
        if (c == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Betöltés…") }
            // This leaves only the Column lambda, so the bottom-sheet check after the Column still
            // runs, and that check also requires a car.
            return@Column
        }
        // Padding is applied after verticalScroll, so the 16 dp inset scrolls along with the
        // content instead of staying fixed.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // hero
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.2f)
                    .clip(MaterialTheme.shapes.large)
                    .background(Brush.verticalGradient(listOf(HwOrange.copy(alpha = 0.18f), HwFlameRed.copy(alpha = 0.08f)))),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner fills the loading slot and a broken-image icon fills the error slot;
                // Fit scales the whole picture into the padded box without cropping.
                SubcomposeAsyncImage(
                    model = c.imageUrl,
                    contentDescription = c.name,
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    loading = { CircularProgressIndicator() },
                    error = { Icon(Icons.Filled.BrokenImage, contentDescription = null) },
                    contentScale = ContentScale.Fit,
                )
            }
            Text(c.name, style = MaterialTheme.typography.headlineMedium)

            // The target flips between 1.05 and 1 with the owned flag; the bouncy spring
            // overshoots slightly before settling.
            val scale by animateFloatAsState(
                targetValue = if (c.owned) 1.05f else 1f,
                animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy), label = "scale",
            )
            Button(
                onClick = vm::toggleOwned,
                modifier = Modifier.fillMaxWidth().scale(scale),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (c.owned) MaterialTheme.colorScheme.secondary
                    else MaterialTheme.colorScheme.primary,
                ),
            ) {
                // The icon and the label below change together with c.owned; the leading spaces in
                // the label stand in for a gap after the icon.
                Icon(
                    if (c.owned) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
                    contentDescription = null,
                )
                Text(
                    if (c.owned) "  Megvan! ✓" else "  Jelöld be: megvan",
                    fontWeight = FontWeight.Bold,
                )
            }

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                // Both buttons get weight 1, so the row is split evenly between them.
                OutlinedButton(onClick = vm::toggleWishlist, modifier = Modifier.weight(1f)) {
                    // The icon is the same in both wishlist states; only the label text shows
                    // whether the car is on the list.
                    Icon(Icons.Filled.FavoriteBorder, contentDescription = null)
                    Text(if (c.wishlist) "  Kívánságlistán" else "  Kívánságlista")
                }
                // It only raises the flag; the sheet itself is built outside the scrolling column.
                Button(
                    onClick = { showBuySheet = true },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiary),
                ) { Text("  🛒 Hol tuti?") }
            }

            // adatok
            SpecRows(
                "Szám" to c.toyNumber,
                "Évjárat" to c.year?.toString(),
                "Széria" to c.series,
                "Casting" to c.modelFamily,
                "Szín" to c.color,
            )

            // A null, empty or whitespace-only description produces no Text at all.
            c.description.takeIf { !it.isNullOrBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }

    // The flag is not cleared when car becomes null, so an open sheet disappears then and shows
    // again once a car is present.
    if (showBuySheet && car != null) {
        // Created inside the if, so each opening of the sheet starts with a new sheet state.
        val sheetState = rememberModalBottomSheetState()
        // A swipe-down or a tap outside the sheet clears the flag, which removes the sheet on the
        // next composition.
        ModalBottomSheet(onDismissRequest = { showBuySheet = false }, sheetState = sheetState) {
            Text(
                "Hol vehetem meg Magyarországon?",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            // One full-width button per enum entry, in declaration order; name and toyNumber are
            // read from the current car when the button is tapped.
            HuShop.entries.forEach { shop ->
                Button(
                    onClick = {
                        openShopSearch(context, shop, car!!.name, car!!.toyNumber)
                        showBuySheet = false
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                ) { Text(shop.label, fontWeight = FontWeight.Bold) }
            }
            Text(
                "A webshopokban az autó nevére keresünk rá – a pontos készletért nézd meg az oldalt.",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }
}

/**
 * Lays out label/value pairs as rows and skips any pair whose value is null or blank. For example,
 * a null year becomes null through year?.toString(), so no year row appears.
 */
@Composable
private fun SpecRows(vararg pairs: Pair<String, String?>) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        pairs.forEach { (label, value) ->
            if (!value.isNullOrBlank()) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    // The 0.4 and 0.6 weights give labels 40% and values 60% of the row width, so
                    // the values line up in one column.
                    Text(
                        "$label:", Modifier.weight(0.4f),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(value, Modifier.weight(0.6f), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}

package hu.quanerex.ui.buy

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Launches the shop's catalogue search in the browser for a single car. */
fun openShopSearch(context: Context, shop: HuShop, carName: String, toyNumber: String?) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(shop.urlFor(carName, toyNumber)))
    // Throws ActivityNotFoundException if no app on the device handles the view intent.
    context.startActivity(intent)
}

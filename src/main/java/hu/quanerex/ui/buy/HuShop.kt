package hu.quanerex.ui.buy

import java.net.URLEncoder

/**
 * Hungarian toy shops we can deep-link a search into. These are websites, not
 * APIs — we just open the search page with a view intent.
 */
enum class HuShop(val label: String, private val searchUrl: (String) -> String) {
    ARGEP("ÁrGép (ár-összehasonlító)", { q -> "https://www.argep.hu/kereso.html?q=$q" }),
    PEPITA("Pepita.hu", { q -> "https://pepita.hu/kereses?q=$q" }),
    LILIPUT("Liliput Játék", { q -> "https://liliputjatek.hu/kereses?q=$q" }),
    XUPE("Xupe.hu", { q -> "https://xupe.hu/kereses?keyword=$q" }),
    GOOGLE("Keresés a neten", { q -> "https://www.google.com/search?q=$q" });

    /** Build a search query from the car name + toy number, URL-encoded. */
    fun urlFor(carName: String, toyNumber: String?): String {
        // A blank toy number is dropped, so the query never ends in a stray space.
        val query = listOfNotNull("Hot Wheels", carName, toyNumber?.takeIf { it.isNotBlank() })
            .joinToString(" ")
        // Form-encodes the whole query, so "Hot Wheels Bone Shaker" becomes
        // "Hot+Wheels+Bone+Shaker"; the URL lambdas get it already encoded.
        return searchUrl(URLEncoder.encode(query, "UTF-8"))
    }
}

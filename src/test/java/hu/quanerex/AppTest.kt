/*
 * Robolectric tests that launch MainActivity and drive the real screens through the Compose rule
 * against the bundled eight-car database. The helpers poll for text because data arrives
 * asynchronously. The search tests advance the paused main looper by hand to get past the
 * debounce. Each test gets a fresh activity and expects nothing to be marked owned at the start.
 */
package hu.quanerex

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's jobs, driven through MainActivity with the shipped database. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A non-waiting check: it fetches every node whose text matches, whole or (with substring) in
     * part, and reports whether any exist.
     */
    private fun exists(text: String, substring: Boolean = false) =
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /** Waits for the text, since Room answers on its own threads. */
    private fun text(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // Polls for up to 10 seconds and then returns the first match when several nodes share the
        // text; waitUntil throws if the time runs out.
        rule.waitUntil(10_000) { exists(text, substring) }
        return rule.onAllNodesWithText(text, substring)[0]
    }

    private fun gone(text: String, substring: Boolean = false) = rule.waitUntil(10_000) { !exists(text, substring) }

    /**
     * Returns the node's top-left corner as (top, left) in root coordinates, used to compare grid
     * positions.
     */
    private fun top(text: String) = text(text).fetchSemanticsNode().boundsInRoot.let { it.top to it.left }

    @Test
    fun startShowsBrowseWithEveryCarNewestFirst() {
        text("Lángoló Villám")
        println(rule.onRoot().printToString())
        listOf("Autók", "Keresés", "Gyűjteményem", "Beállítások").forEach { text(it).assertExists() }
        text("Autók").assertIsSelected()
        text("0 / 8 megvan", substring = true)
        val order = listOf("Kék Üstökös", "Lángoló Villám", "Rozsdás Furgon", "Homoki Ugró", "Zöld Gyík",
            "Éjféli Cirkáló", "Ezüst Nyíl", "Hegyi Kecske")
        // Sorting by top, then left gives reading order, so the list equals its own sort only if
        // the cards appear row by row in exactly this order. Every name must be composed, so
        // within the grid's visible part, or top() times out.
        assertEquals(order, order.sortedWith(compareBy({ top(it).first }, { top(it).second })))
    }

    @Test
    fun tabsSwitchScreensAndCardOpensDetailAndBackReturns() {
        // Each tab click is confirmed by that screen's header title, which adds an emoji to the
        // tab label.
        text("Keresés").performClick(); text("Keresés 🔍")
        text("Gyűjteményem").performClick(); text("Gyűjteményem ⭐")
        text("Beállítások").performClick(); text("Beállítások ⚙️")
        text("Autók").performClick()
        text("Homoki Ugró").performClick()
        text("Jelöld be: megvan", substring = true)
        rule.onNodeWithContentDescription("Vissza").performClick()
        text("0 / 8 megvan", substring = true)
        gone("Jelöld be: megvan", substring = true)
    }

    @Test
    fun filtersNarrowEachOtherAndYearClearsSeries() {
        // Choosing year 2022 removes Kék Üstökös, and the series menu then offers only series
        // present that year: Terepjárók but not Tűzcsíkok.
        text("Évjárat: Összes év").performClick()
        text("2022").performClick()
        gone("Kék Üstökös")
        text("Széria: Összes széria").performClick()
        text("Terepjárók")
        assertEquals(false, exists("Tűzcsíkok"))
        text("Terepjárók").performClick()
        gone("Ezüst Nyíl")
        text("Hegyi Kecske")
        // With Terepjárók chosen, the year menu omits 2024, so the series narrows the years too;
        // picking 2023 then resets the series chip to all.
        text("Évjárat: 2022").performClick()
        assertEquals(false, exists("2024"))
        text("2023").performClick()
        text("Széria: Összes széria")
        text("Zöld Gyík")
        gone("Hegyi Kecske")
        text("Évjárat: 2023").performClick()
        text("Összes év").performClick()
        text("Kék Üstökös")
    }

    @Test
    fun searchFindsByPartOfNameAndSaysWhenNothingMatches() {
        text("Keresés").performClick()
        afterDebounce()
        text("Kék Üstökös")
        type("Gyík")
        text("Zöld Gyík")
        gone("Kék Üstökös")
        // performTextInput appends, so the field now holds "Gyíkxyz", as the no-match message
        // shows.
        type("xyz")
        text("Nincs találat erre: \"Gyíkxyz\"")
        rule.onNodeWithContentDescription("Clear").performClick()
        afterDebounce()
        text("Kék Üstökös")
    }

    private fun type(input: String) {
        rule.onNode(hasSetTextAction()).performTextInput(input)
        afterDebounce()
    }

    /** Robolectric's main looper is paused: its clock passes the search debounce only when told. */
    private fun afterDebounce() {
        rule.waitForIdle()
        // idleFor moves the paused looper's clock 300 ms ahead and runs whatever falls due, which
        // must cover the search debounce. The waitForIdle calls on either side let Compose settle
        // before and after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        rule.waitForIdle()
    }

    @Test
    fun detailShowsSpecRowsAndHidesBlankOnes() {
        text("Rozsdás Furgon").performClick()
        text("Évjárat:"); text("2024"); text("Széria:"); text("Garázs Klasszikusok")
        // The message argument names the label that failed; these rows must not appear for this
        // car.
        listOf("Szám:", "Casting:", "Szín:").forEach { assertEquals(it, false, exists(it)) }
    }

    @Test
    fun ownedTogglesAndCountsFollowOnBrowseAndCollection() {
        text("Lángoló Villám").performClick()
        text("Jelöld be: megvan", substring = true).performClick()
        text("Megvan! ✓", substring = true)
        rule.onNodeWithContentDescription("Vissza").performClick()
        text("1 / 8 megvan", substring = true)
        text("Gyűjteményem").performClick()
        text("1 / 8 autó megvan!")
        text("Lángoló Villám").performClick()
        text("Megvan! ✓", substring = true).performClick()
        text("Jelöld be: megvan", substring = true)
        rule.onNodeWithContentDescription("Vissza").performClick()
        text("0 / 8 autó megvan!")
    }

    @Test
    fun wishlistAddsAndRemovesKeepingOwned() {
        text("Ezüst Nyíl").performClick()
        text("Jelöld be: megvan", substring = true).performClick()
        text("Megvan! ✓", substring = true)
        text("  Kívánságlista").performClick()
        text("  Kívánságlistán")
        text("Megvan! ✓", substring = true)
        rule.onNodeWithContentDescription("Vissza").performClick()
        text("Gyűjteményem").performClick()
        text("♥ Kívánságlista (1)").performClick()
        text("Ezüst Nyíl").performClick()
        text("  Kívánságlistán").performClick()
        text("  Kívánságlista")
        text("Megvan! ✓", substring = true)
        rule.onNodeWithContentDescription("Vissza").performClick()
        text("♥ Kívánságlista (0)")
        text("✓ Megvan (1)")
    }

    @Test
    fun buySheetOpensShopSearchAndCloses() {
        text("Lángoló Villám").performClick()
        text("Hol tuti?", substring = true).performClick()
        listOf("ÁrGép (ár-összehasonlító)", "Pepita.hu", "Liliput Játék", "Xupe.hu", "Keresés a neten")
            .forEach { text(it) }
        text("Pepita.hu").performClick()
        // Robolectric records started activities instead of launching them, so the intent fired by
        // the shop entry can be read back here.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The query is form-encoded: spaces become + and accented letters become UTF-8 percent
        // escapes.
        assertEquals("https://pepita.hu/kereses?q=Hot+Wheels+L%C3%A1ngol%C3%B3+Vill%C3%A1m+QX-101", intent.dataString)
        gone("Hol vehetem meg Magyarországon?")
    }

    @Test
    fun collectionShowsEmptyTabsAndProgress() {
        text("Gyűjteményem").performClick()
        text("0 / 8 autó megvan!")
        text("Még nincs autód bejelölve.", substring = true)
        text("♥ Kívánságlista (0)").performClick()
        text("Üres a kívánságlista.", substring = true)
    }

    @Test
    fun settingsCountsCarsAndClearsImageCache() {
        text("Beállítások").performClick()
        text("🚗  Adatbázis: 8 autó")
        text("CC BY-SA", substring = true)
        text("Képgyorsítótár törlése", substring = true).performClick()
        // Only checks that clearing the image cache runs without error; nothing is asserted
        // afterwards.
        rule.waitForIdle()
    }
}

/*
 * Plain JVM tests of two rules: a blank toy number is left out of a shop search URL, and
 * collection progress is zero rather than NaN when there are no cars.
 */
package hu.quanerex

import hu.quanerex.ui.buy.HuShop
import hu.quanerex.ui.collection.CollectionState
import org.junit.Assert.assertEquals
import org.junit.Test

class RulesTest {
    @Test
    fun blankToyNumberIsLeftOutOfTheShopQuery() {
        assertEquals("https://xupe.hu/kereses?keyword=Hot+Wheels+Zöld+Gyík".replace("ö", "%C3%B6").replace("í", "%C3%AD"),
            HuShop.XUPE.urlFor("Zöld Gyík", "  "))
    }

    @Test
    fun progressIsZeroWithNoCars() {
        assertEquals(0f, CollectionState(ownedCount = 0, total = 0).progress)
    }
}

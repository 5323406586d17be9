package app.startup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StartupBudgetTest {
    @Test
    fun theColdStartBudgetRunsFromItsFirstCheckForThirtySecondsInAllAndEndsWhenStopped() {
        val budget = StartupBudget()
        budget.accumulatedMs = 5000L
        assertEquals(25000L, budget.remainingBudget(1000L))
        assertEquals(13000L, budget.remainingBudget(13000L))
        assertEquals(0L, budget.remainingBudget(40000L))
        budget.stopped = true
        assertNull(budget.remainingBudget(41000L))
    }
}

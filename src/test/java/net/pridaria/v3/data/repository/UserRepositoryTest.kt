/*
 * A Robolectric test of the application's user repository against TestBackend, where rental 1001
 * is open and 1002 is finished. Each break call either completes or fails with an ApiException
 * whose RentalBreak code is checked. An observer on rental 1001, subscribed first, shows whether
 * the repository reloads it after a break starts. The backend is started inside the test and
 * stopped after each one.
 */
package net.pridaria.v3.data.repository

import io.reactivex.Completable

import net.pridaria.model.id.RentalId
import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.data.base.ApiException
import net.pridaria.v3.data.base.NbErrorCodes.RentalBreak
import net.pridaria.v3.testutil.TestBackend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val repository = (RuntimeEnvironment.getApplication() as PridaRiaApplication).userRepository

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun rentalBreakFollowsTheBackendRulesAndReloadsTheRental() {
        TestBackend.start()
        val open = RentalId(1001)
        // Subscribed before any change and waiting for the first value, so the reload after a
        // break shows up as a second emission.
        val rentals = repository.getRentalRx(open).test().awaitCount(1)

        // Ending a break before any has started fails with NO_LENDING_BREAK_FOUND.
        assertEquals(RentalBreak.NO_LENDING_BREAK_FOUND, codeOf(repository.endRentalBreak(open)))
        // Success: blockingGet on a completed Completable returns null.
        assertNull(repository.startRentalBreak(open).blockingGet())
        // The break start triggers a second emission of the rental, now paused, giving false then
        // true.
        assertEquals(listOf(false, true), rentals.awaitCount(2).values().map { it.isPaused })
        // A second start while a break is open is refused.
        assertEquals(RentalBreak.LAST_LENDING_BREAK_STILL_OPEN, codeOf(repository.startRentalBreak(open)))
        assertNull(repository.endRentalBreak(open).blockingGet())
        // Rental 1002 is finished, so both starting and ending a break are refused with the same
        // code.
        assertEquals(RentalBreak.LENDING_IS_ALREADY_FINISHED, codeOf(repository.startRentalBreak(RentalId(1002))))
        assertEquals(RentalBreak.LENDING_IS_ALREADY_FINISHED, codeOf(repository.endRentalBreak(RentalId(1002))))
    }

    /**
     * blockingGet returns the failure's Throwable; a call that completes returns null instead, and
     * then this cast throws.
     */
    private fun codeOf(call: Completable) = (call.blockingGet() as ApiException).code
}

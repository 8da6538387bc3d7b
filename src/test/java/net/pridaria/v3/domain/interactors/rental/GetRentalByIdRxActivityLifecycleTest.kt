package net.pridaria.v3.domain.interactors.rental

import io.reactivex.subjects.BehaviorSubject

import java.nio.file.Files

import net.pridaria.model.id.RentalId
import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.testutil.TestBackend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The use case run with the app's repositories against the backend replacement's sample data. */
@RunWith(RobolectricTestRunner::class)
class GetRentalByIdRxActivityLifecycleTest {
    private val app = RuntimeEnvironment.getApplication() as PridaRiaApplication
    private val data = TestBackend.start()

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun signedInGivesRentalBrandingFlexzonesFlagAndConfigFromTheBackend() {
        app.getSharedPreferences(PridaRiaApplication.SESSION_PREFS, 0).edit().putString(PridaRiaApplication.KEY_LOGIN_KEY, "key").commit()

        val result = load()

        assertEquals("EUR", result.userOptional.get().currency)
        assertEquals("12345", result.rentalWithBrandingModel.rentalModel.bikeNumber)
        assertEquals("ExampleCity", result.rentalWithBrandingModel.brandingModel.brandName)
        assertEquals("Old Town", result.flexzone.getJSONArray("features").getJSONObject(0).getJSONObject("properties").getString("name"))
        assertTrue(result.isBusinessTripFeatureEnabled)
        assertFalse(result.config.menu.showPartners)
    }

    @Test
    fun signedOutWithUnloadableFlexzonesGivesFalseFlagAndEmptyFlexzones() {
        Files.writeString(data.resolve("cities/42.json"), """{"domainCode":"zz"}""")

        val result = load()

        assertFalse(result.userOptional.isPresent)
        assertEquals("12345", result.rentalWithBrandingModel.rentalModel.bikeNumber)
        assertEquals(0, result.flexzone.length())
        assertFalse(result.isBusinessTripFeatureEnabled)
    }

    private fun load() = GetRentalByIdRxActivityLifecycle(app.userRepository, app.brandingRepository, app.mapRepository,
            app.flexzoneRepository, app.runtimeConfigRepository, app.runtimeConfigRepository, app.threadExecutor,
            app.postExecutionThread, BehaviorSubject.create()).setRentalId(RentalId(1001)).buildUseCaseObservable().blockingFirst()
}

/*
 * Tests that the rental-loading use case, built with the app's own repositories, merges user,
 * rental with branding, flexzones, business-trip flag and runtime config into one emitted result.
 * The backend is started when the test object is built and stopped after each test. `load` builds
 * the use case for rental 1001 and lets a test swap in its own user or config repository. Signing
 * in means writing a login key to the session preferences before loading. The third test feeds
 * user and flag streams by hand to check that a replaced user's flag no longer reaches the output.
 */
package net.pridaria.v3.domain.interactors.rental

import io.reactivex.observers.BaseTestConsumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.lang.reflect.Proxy

import java.nio.file.Files

import net.pridaria.NBOptional
import net.pridaria.model.id.RentalId
import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.domain.models.user.UserModel
import net.pridaria.v3.domain.repository.IRuntimeConfigRepository
import net.pridaria.v3.domain.repository.IUserRepository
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
    /**
     * Path returned by the backend start; the second test overwrites a file beneath it to change
     * what the backend serves.
     */
    private val data = TestBackend.start()

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun signedInGivesRentalBrandingFlexzonesFlagAndConfigFromTheBackend() {
        // A stored login key is what makes the session signed in; commit() writes synchronously,
        // so the key is in place before the use case reads it.
        app.getSharedPreferences(PridaRiaApplication.SESSION_PREFS, 0).edit().putString(PridaRiaApplication.KEY_LOGIN_KEY, "key").commit()

        // blockingFirst waits for the first combined emission, so every field checked below comes
        // from one result.
        val result = load().blockingFirst()

        assertEquals("EUR", result.userOptional.get().currency)
        assertEquals("12345", result.rentalWithBrandingModel.rentalModel.bikeNumber)
        assertEquals("ExampleCity", result.rentalWithBrandingModel.brandingModel.brandName)
        assertEquals("Old Town", result.flexzone.getJSONArray("features").getJSONObject(0).getJSONObject("properties").getString("name"))
        assertTrue(result.isBusinessTripFeatureEnabled)
        assertFalse(result.config.menu.showPartners)
    }

    @Test
    fun signedOutWithUnloadableFlexzonesGivesFalseFlagAndEmptyFlexzones() {
        // Rewriting cities/42.json with only a domainCode makes the flexzones unloadable; the
        // result must still arrive, with an empty flexzone object rather than an error.
        Files.writeString(data.resolve("cities/42.json"), """{"domainCode":"zz"}""")

        val result = load().blockingFirst()

        // No login key was written, so the user optional is empty, yet the rental still loads and
        // the flag is false.
        assertFalse(result.userOptional.isPresent)
        assertEquals("12345", result.rentalWithBrandingModel.rentalModel.bikeNumber)
        assertEquals(0, result.flexzone.length())
        assertFalse(result.isBusinessTripFeatureEnabled)
    }

    @Test
    fun aChangedUserDropsThePreviousUsersBusinessTripFlag() {
        // BehaviorSubject hands its latest user to each subscriber, so the use case sees user 1 at
        // once; its third value, "ak", matches a key of the flag map below.
        val users = BehaviorSubject.createDefault(NBOptional.of(UserModel(1, "a@example.org", "ak", "EUR")))
        // PublishSubject emits only values sent after subscription, so the test decides when each
        // domain's flag arrives.
        val flags = mapOf("ak" to PublishSubject.create<Boolean>(), "zz" to PublishSubject.create<Boolean>())
        // A dynamic proxy answers getUserRx with the subject above and forwards every other call
        // to the app's real user repository.
        val userRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUserRepository::class.java)) { _, method, args ->
            if (method.name == "getUserRx") users else method.invoke(app.userRepository, *args)
        } as IUserRepository
        // Kotlin delegation keeps all of the app's config behaviour except the per-domain flag;
        // getValue throws for a domain missing from the map.
        val configRepository = object : IRuntimeConfigRepository by app.runtimeConfigRepository {
            override fun isBusinessTripFeatureEnabledForDomain(domain: String) = flags.getValue(domain)
        }
        // test() subscribes at once and records every flag value in order.
        val flagsSeen = load(userRepository, configRepository).map { it.isBusinessTripFeatureEnabled }.test()
        flags.getValue("ak").onNext(true)
        // Polls every 10 ms for up to 20 000 ms until the first value arrives, since the use case
        // runs on the app's executors.
        flagsSeen.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 20_000)

        users.onNext(NBOptional.of(UserModel(2, "b@example.org", "zz", "EUR")))
        flags.getValue("ak").onNext(false)
        flags.getValue("zz").onNext(true)

        // The expected list holds only true values: the false sent on "ak" after the switch to
        // user 2 must not appear.
        assertEquals(listOf(true, true, true), flagsSeen.values())
    }

    /**
     * app.runtimeConfigRepository fills the sixth argument in every case; only the fifth, the
     * config repository, can be replaced. Each call builds a fresh use case with a new
     * BehaviorSubject.
     */
    private fun load(userRepository: IUserRepository = app.userRepository, configRepository: IRuntimeConfigRepository = app.runtimeConfigRepository) =
            GetRentalByIdRxActivityLifecycle(userRepository, app.brandingRepository, app.mapRepository, app.flexzoneRepository,
                    configRepository, app.runtimeConfigRepository, app.threadExecutor, app.postExecutionThread, BehaviorSubject.create())
                    .setRentalId(RentalId(1001)).buildUseCaseObservable()
}

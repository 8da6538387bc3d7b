/*
 * Builds the app's shared services once in onCreate and keeps them in lateinit fields, which throw
 * if read before onCreate has run. A single BackendApi client backs all five repositories. The
 * analytics target is a Facebook one, created only after the Facebook SDK is initialised. The
 * session's login key lives in private shared preferences under the companion's names and is read
 * afresh on every access, so sign-in and sign-out take effect without rebuilding any service.
 */
package net.pridaria.v3

import android.app.Application
import android.content.Context

import com.facebook.FacebookSdk

import net.pridaria.analytics.IAnalyticsDataStore
import net.pridaria.analytics.facebook.FacebookAnalyticsTarget
import net.pridaria.flexzone.IFlexzoneRepository
import net.pridaria.map.repository.IMapRepository
import net.pridaria.v3.data.base.TrueTime
import net.pridaria.v3.data.executor.JobExecutor
import net.pridaria.v3.data.net.ApiClient
import net.pridaria.v3.data.repository.BrandingRepository
import net.pridaria.v3.data.repository.FlexzoneRepository
import net.pridaria.v3.data.repository.MapRepository
import net.pridaria.v3.data.repository.RuntimeConfigRepository
import net.pridaria.v3.data.repository.UserRepository
import net.pridaria.v3.domain.executor.PostExecutionThread
import net.pridaria.v3.domain.executor.ThreadExecutor
import net.pridaria.v3.domain.repository.IBrandingRepository
import net.pridaria.v3.domain.repository.IRuntimeConfigRepository
import net.pridaria.v3.domain.repository.IUserRepository
import net.pridaria.v3.presentation.executor.UIThread

/**
 * Creates the app-wide objects once, when the process starts.
 */
class PridaRiaApplication : Application() {
    lateinit var threadExecutor: ThreadExecutor
    lateinit var postExecutionThread: PostExecutionThread
    lateinit var userRepository: IUserRepository
    lateinit var brandingRepository: IBrandingRepository
    lateinit var runtimeConfigRepository: IRuntimeConfigRepository
    lateinit var mapRepository: IMapRepository
    lateinit var flexzoneRepository: IFlexzoneRepository
    lateinit var analyticsTarget: IAnalyticsDataStore

    override fun onCreate() {
        super.onCreate()
        TrueTime.initialize(this)
        threadExecutor = JobExecutor()
        postExecutionThread = UIThread()
        // An empty baseUrlVersion3 falls back to the api_base_url string resource; ifEmpty lets a
        // string of spaces through unchanged.
        val api = ApiClient.create(AppConfig.BRANDING.baseUrlVersion3.ifEmpty { getString(R.string.api_base_url) })
        // Passes a lambda, not the key itself, so every request reads the key stored at that
        // moment.
        userRepository = UserRepository(api) { loginKey }
        brandingRepository = BrandingRepository(api)
        runtimeConfigRepository = RuntimeConfigRepository(api)
        mapRepository = MapRepository(api)
        flexzoneRepository = FlexzoneRepository(api)
        // Collection stays off (manifest flags) until the analytics target enables it.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        analyticsTarget = FacebookAnalyticsTarget(this)
    }

    /**
     * The login key stored at sign-in, or null when nobody is signed in.
     */
    val loginKey: String?
        get() = getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).getString(KEY_LOGIN_KEY, null)

    /**
     * True as soon as any key is stored, even an empty string; the backend is not asked.
     */
    fun isUserLogin() = loginKey != null

    companion object {
        const val SESSION_PREFS = "session"
        const val KEY_LOGIN_KEY = "login_key"
    }
}

/*
 * Drives the splash screen by sending events through the shared event channel. On creation it
 * picks a splash animation from the clock and a region check, and stores the first-open timestamp
 * once. When the screen calls checkAdsExternal, it picks OpenFromExternalEvent or AutoNextEvent
 * from stored session counters, a remote frequency value and a new-user flag, reading preferences
 * on the io dispatcher.
 */
package com.dortalor.pdf.reader.presentation.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.remoteconfig2.ScriptAdsInAppConfig
import com.app.concurrency.CoroutineDispatchers
import com.app.splash.AutoNextEvent
import com.app.splash.OpenFromExternalEvent
import com.ralrono.vi.SplashEvent
import com.ralrono.vi.StartSplashAnim
import com.ralrono.preferences.PreferenceKeys
import com.ralrono.preferences.SettingsMarker
import com.app.util.AppUtils
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val dataStorePrefs: SettingsMarker,
    @ApplicationContext private val context: Context
) : ViewModel() {
    @Inject
    lateinit var dataStore: SettingsMarker

    init {
        getSplashAnimType()

        viewModelScope.launch {
            // A stored 0L, which is also the default when the key is absent, means no open time
            // was saved yet, so only the first launch writes the timestamp.
            if (getTimeOpenApp() == 0L) {
                updateTimeOpenApp(System.currentTimeMillis())
            }
        }
    }

    /**
     * Each access builds a new flow over the channel that passes only SplashEvent instances.
     */
    val eventFlow get() = eventChannel.getFlow().filterIsInstance<SplashEvent>()

    private fun getSplashAnimType() {
        viewModelScope.launch {

            // 1. Hết hạn Ngày Thống nhất: 02/05/2025
            val endRemindVNReUnifyDateCalendar = Calendar.getInstance().apply {
                set(2025, 4, 2, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // 2. Ngày 10/09/2025
            val endRemindVNIndependenceDayDateCalendar = Calendar.getInstance().apply {
                set(2025, 8, 10, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Branches are tried in order: inside the region and before the first cutoff gives VN;
            // once that cutoff has passed but the second has not, FULL_VN; outside the region it
            // is always DEFAULT.
            val type = when {
                System.currentTimeMillis() < endRemindVNReUnifyDateCalendar.timeInMillis && AppUtils.isVietnamRegion(
                    context
                ) -> {
                    SplashAnimType.VN
                }

                System.currentTimeMillis() < endRemindVNIndependenceDayDateCalendar.timeInMillis && AppUtils.isVietnamRegion(
                    context
                ) -> {
                    SplashAnimType.FULL_VN
                }

                else -> {
                    SplashAnimType.DEFAULT
                }
            }

            eventChannel.send(StartSplashAnim(type))
        }
    }

    private suspend fun externalAdsFrequency(): Int {
        return ScriptAdsInAppConfig.INSTANCE.getRemoteConfig().frequencyAdsExternalBr
    }


    private suspend fun getTimeOpenApp(): Long {
        return dataStorePrefs.getPreference(PreferenceKeys.timeOpenAppKey, 0L)
    }

    /**
     * Writes in its own coroutine, so the caller does not wait for the write to finish.
     */
    private fun updateTimeOpenApp(y: Long) {
        viewModelScope.launch {
            dataStorePrefs.putPreference(PreferenceKeys.timeOpenAppKey, y)
        }
    }

    /**
     * Sends exactly one of the two events per call.
     */
    fun checkAdsExternal() {
        viewModelScope.launch {
            if (shouldShowAdsSplashIfOpenFromExternal()) {
                eventChannel.send(OpenFromExternalEvent)
            } else {
                eventChannel.send(AutoNextEvent)
            }
        }
    }

    private suspend fun shouldShowAdsSplashIfOpenFromExternal() = withContext(appCoroutineDispatchers.io) {
        // In the new-user flow the ad shows from the second session of the day onward: the default
        // 1 gives false, and 2 or more gives true.
        if (isNewUserUsFlow()) {
                val loggedSession =
                    dataStore.getPreference(PreferenceKeys.sessionInDayKey, 1)

                return@withContext loggedSession >= 2
        } else {
            val externalAppSession =
                dataStore.getPreference(PreferenceKeys.externalAppSessionKey, 1)
            val frequency = externalAdsFrequency()

            // A frequency of 0 returns true before the modulo runs, which would otherwise throw
            // ArithmeticException; with frequency 3, sessions 3 and 6 give true and 4 gives false.
            return@withContext frequency == 0 || (externalAppSession % frequency) == 0
        }

    }

    private suspend fun isNewUserUsFlow() = withContext(appCoroutineDispatchers.io) {
        val appSession = dataStorePrefs.getPreference(PreferenceKeys.appSessionKey, 0)

        // Marks the user as new only while no app session has been counted and AppUtils is
        // initialized.
        if (appSession == 0 && AppUtils.initialized) {
            dataStorePrefs.putPreference(PreferenceKeys.userUsNewKey, true)
        }

        val userUsNew = dataStorePrefs.getPreference(PreferenceKeys.userUsNewKey, false)
        val configCallB3af = dataStorePrefs.getPreference(PreferenceKeys.enableConfigUsKey, true)

        val setUsFlow = userUsNew && configCallB3af
        // The saved flag becomes the AND of itself and the remote switch, so once
        // enableConfigUsKey reads false, the flag is stored false and stays false unless the
        // app-session count is 0 again.
        dataStorePrefs.putPreference(PreferenceKeys.userUsNewKey, setUsFlow)

        return@withContext setUsFlow
    }



}

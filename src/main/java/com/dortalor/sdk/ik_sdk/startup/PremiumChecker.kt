package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale

/**
 * The SDK's checks before loading or showing an ad (the user is not premium), its device facts
 * (network, version, country) and its push topics.
 *
 * Premium comes from the SDK's billing: it is set only when billing reports an active purchase.
 */
object PremiumChecker {

    @Volatile
    @JvmStatic
    var userPremium: Boolean = false

    private val topics = LinkedHashSet<String>()

    /** Ads may be loaded and shown: the user is not premium. */
    @JvmStatic
    fun canShowAds(): Boolean = !userPremium

    @JvmStatic
    fun canShowAd(): Boolean = canShowAds()

    @JvmStatic
    fun canLoadAds(): Boolean = canShowAds()

    @JvmStatic
    fun canLoadAd(): Boolean = canShowAds()

    @JvmStatic
    fun isAdAllowed(): Boolean = canShowAds()

    @JvmStatic
    fun check(): Boolean = canShowAds()

    /** True when ads are allowed, that is when the user is not premium. */
    @JvmStatic
    fun isPremium(): Boolean = canShowAds()

    /** True when ads are allowed, that is when the user is not premium. */
    @JvmStatic
    fun isPremiumUser(): Boolean = canShowAds()

    /** Whether consent must be asked before ads: the device's country is in the EEA, UK or CH. */
    @JvmStatic
    fun check(context: Context?): Boolean {
        val country = countryCode(context) ?: return false
        return EuCountries.getEuCountries().contains(country)
    }

    @JvmStatic
    fun checkPremium(context: Context?): Boolean = check(context)

    @JvmStatic
    fun getPackageInfo(context: Context?): PackageInfo? = runCatching {
        context?.packageManager?.getPackageInfo(context.packageName, 0)
    }.getOrNull()

    @JvmStatic
    fun getVersionCode(context: Context?): Long {
        val info = getPackageInfo(context) ?: return 0L
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    }

    @JvmStatic
    fun getNetworkType(context: Context?): SDKNetworkType {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return SDKNetworkType.NotConnect
        val caps = runCatching { cm.getNetworkCapabilities(cm.activeNetwork) }.getOrNull()
            ?: return SDKNetworkType.NotConnect
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> SDKNetworkType.Wifi
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> SDKNetworkType.Cellular
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> SDKNetworkType.Other
            else -> SDKNetworkType.NotConnect
        }
    }

    @JvmStatic
    fun networkType(context: Context?): SDKNetworkType = getNetworkType(context)

    /** The push topic of this device: its country code, or empty when unknown. */
    @JvmStatic
    fun resolveTopicName(context: Context?): String = countryCode(context) ?: ""

    @JvmStatic
    fun isUnknownTopic(topicName: String?): Boolean = topicName.isNullOrBlank() || topicName == "ik_ukn"

    /** The numbered push topic of this install: its version code. */
    @JvmStatic
    fun getTopicNumber(context: Context?): Long = getVersionCode(context)

    @JvmStatic
    fun subscribeTopic(topic: String) {
        synchronized(topics) { topics.add(topic) }
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    /** Leaves the topics subscribed so far. */
    @JvmStatic
    fun resetTopics() {
        val subscribed = synchronized(topics) { topics.toList().also { topics.clear() } }
        subscribed.forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
    }

    private fun countryCode(context: Context?): String? {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = runCatching { tm?.simCountryIso }.getOrNull()
        val network = runCatching { tm?.networkCountryIso }.getOrNull()
        val code = sim?.takeIf { it.isNotBlank() } ?: network?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country
        return code?.lowercase()?.takeIf { it.isNotBlank() }
    }
}

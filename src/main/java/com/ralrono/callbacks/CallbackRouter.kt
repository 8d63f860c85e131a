/*
 * Routes ad reward, ad paid-value, billing query, billing consume and consent-info callbacks to
 * static handlers, using one class that implements all five listener interfaces. The int type
 * fixed at construction picks the handler for reward and paid events. The four untyped slots
 * owner, target, payload and extra are cast to each handler's parameter types only when a callback
 * fires. A caller must therefore fill the slots with objects that match the callback the instance
 * will actually receive.
 */
package com.ralrono.callbacks

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbn
import com.google.android.gms.internal.consent_sdk.zzcs
import com.google.android.gms.internal.consent_sdk.zzj
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.adloader.c1
import com.dortalor.sdk.ik_sdk.adloader.d1
import com.dortalor.sdk.ik_sdk.adloader.r0
import com.dortalor.sdk.ik_sdk.adloader.w0
import com.dortalor.sdk.ik_sdk.adloader.x0
import com.dortalor.sdk.ik_sdk.billing.j
import com.dortalor.sdk.ik_sdk.billing.n
import com.dortalor.sdk.ik_sdk.billing.q0
import com.dortalor.sdk.ik_sdk.d0.b
import com.dortalor.sdk.ik_sdk.loader2.c2
import com.dortalor.sdk.ik_sdk.listener.h
import com.dortalor.sdk.ik_sdk.ads7.e1
import com.dortalor.sdk.ik_sdk.ads7.f1
import com.dortalor.sdk.ik_sdk.ads7.p0
import com.dortalor.sdk.ik_sdk.ads7.y0
import com.dortalor.sdk.ik_sdk.ads7.z0
import com.app.consent.ConsentInfoSuccessListener
import com.app.ads2.AdLogger
import com.ralrono.cmp.ConsentLogMessage
import com.app.ads2.ConsentRequest
import kotlin.jvm.internal.Ref

/**
 * 回调路由器
 * 按 type 把广告、结算和同意信息的回调转发给对应的处理方法
 */
class CallbackRouter(
    @JvmField val type: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : OnUserEarnedRewardListener, OnPaidEventListener, PurchasesResponseListener,
    ConsumeResponseListener, ConsentInfoSuccessListener {

    /**
     * 购买查询回调
     */
    constructor(owner: j?, target: q0?, extra: n?, payload: String?) :
            this(TYPE_PURCHASE_QUERY, owner, target, payload, extra)

    /**
     * 与主构造方法相同，仅参数顺序不同
     */
    constructor(owner: Any?, payload: String?, target: Any?, extra: Any?, type: Int) :
            this(type, owner, target, payload, extra)

    /**
     * Only these six values are defined. Any other type, including values 4 and 5, falls to the
     * else branch of each when.
     */
    companion object {
        // 奖励广告回调
        const val TYPE_REWARDED = 0

        // 付费事件回调
        const val TYPE_PAID_EVENT = 1

        // 激励广告回调
        const val TYPE_INTERSTITIAL = 2

        // 购买查询回调
        const val TYPE_PURCHASE_QUERY = 3

        // 付费事件回调
        const val TYPE_EVENT_TRACKING = 6

        // 奖励广告回调
        const val TYPE_CMP5_REWARDED = 7
    }

    /**
     * 奖励广告回调
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        // The reward else branch also catches TYPE_PAID_EVENT, TYPE_PURCHASE_QUERY and
        // TYPE_EVENT_TRACKING. For example, type 3 would reach y0.a.
        when (type) {
            // The casts are unchecked until this point. A null slot passes through as null, but a
            // non-null object of another type throws ClassCastException here rather than at
            // construction.
            TYPE_REWARDED -> c1.a(
                owner as h?,
                target as d1?,
                payload as String?,
                extra as IKSdkBaseLoadedAd?,
                reward
            )

            // Reward branches differ only in the cast of target: x0 here, d1 for type 0, f1 for
            // type 7 and z0 otherwise.
            TYPE_INTERSTITIAL -> w0.a(
                owner as h?,
                target as x0?,
                payload as String?,
                extra as IKSdkBaseLoadedAd?,
                reward
            )

            // e1.a receives the same argument order as the other reward branches.
            TYPE_CMP5_REWARDED -> e1.a(
                owner as h?,
                target as f1?,
                payload as String?,
                extra as IKSdkBaseLoadedAd?,
                reward
            )

            else -> y0.a(
                owner as h?,
                target as z0?,
                payload as String?,
                extra as IKSdkBaseLoadedAd?,
                reward
            )
        }
    }

    /**
     * 付费事件回调
     */
    override fun onPaidEvent(adValue: AdValue) {
        // Only types 1 and 6 have their own branch. Every other type, including the reward types,
        // goes to p0.a.
        when (type) {
            // In paid events, owner is cast to the same class whose static a is called: r0 here,
            // c2 and p0 below.
            TYPE_PAID_EVENT -> r0.a(
                owner as r0?,
                payload as String?,
                target as NativeAd?,
                extra as String?,
                adValue
            )

            // c2.a uses the same argument layout as the other paid-event branches.
            TYPE_EVENT_TRACKING -> c2.a(
                owner as c2?,
                payload as String?,
                target as NativeAd?,
                extra as String?,
                adValue
            )

            else -> p0.a(
                owner as p0?,
                payload as String?,
                target as NativeAd?,
                extra as String?,
                adValue
            )
        }
    }

    /**
     * 购买查询回调
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        // This handler does not check type. The secondary constructor fills the slots in exactly
        // the order cast here, with owner as j, target as q0, extra as n and payload as String.
        q0.a(
            owner as j?,
            target as q0?,
            extra as n?,
            payload as String?,
            result,
            purchases
        )
    }

    /**
     * 购买消耗回调
     */
    override fun onConsumeResponse(result: BillingResult, consumedToken: String) {
        // The slot types differ from the query case: owner must be a q0 and target a PurchaseInfo.
        // An instance built for purchase queries therefore does not fit this callback unless its
        // non-null slots happen to match.
        q0.a(
            owner as q0?,
            payload as String?,
            target as PurchaseInfo?,
            extra as n?,
            result,
            consumedToken
        )
    }

    /**
     * CMP信息更新成功回调
     * 已可请求广告时直接继续，否则加载并显示同意表单
     */
    override fun onConsentInfoUpdateSuccess() {
        // Both the log and the cmp_track event fire before the branch below, so they record every
        // success callback.
        AdLogger.showLogSdk("requestCMPForm", ConsentLogMessage(1))
        // The non-nullable cast on the next line throws if owner is null, so this instance must
        // hold a BooleanRef.
        b.a("cmp_track", "action" to "needed")
        (owner as Ref.BooleanRef).element = true
        // Both the ObjectRef and the consent information go into one ConsentRequest. The branches
        // below act through that object.
        val request = extra as Ref.ObjectRef<*>?
        val consentInformation = payload as zzj?
        val consentRequest = ConsentRequest(consentInformation, request)
        // A null activity passes the cast and is handed straight to zza.zza.
        val activity = target as Activity?
        if (zza.zza(activity).zzb().canRequestAds()) {
            // When ads can already be requested, no form loader is obtained.
            consentRequest.proceed()
        } else {
            // The loader comes from the same zza.zza(activity) entry point as the canRequestAds
            // check.
            val consentFormLoader = zza.zza(activity).zzc()
            // zzcs.zza() runs before zzb is called on the loader.
            zzcs.zza()
            // zzbm and zzbn are both built around the same consentRequest. Whichever one the
            // loader invokes therefore acts on the same request state.
            consentFormLoader.zzb(zzbm(activity, consentRequest), zzbn(consentRequest))
        }
    }
}

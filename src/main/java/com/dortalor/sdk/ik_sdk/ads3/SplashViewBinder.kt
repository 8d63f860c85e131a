/*
 * Fills a splash activity's icon, title, description, image and action views from a loaded config,
 * and picks the activity class to open next, storing it in targetClass. The config and icon load
 * on background dispatchers, and each text is fetched on Dispatchers.Default before being set on
 * the caller's context. The target class comes from an intent extra, else a stored preference
 * name, else the package's launcher activity, else FcmFeature.serviceClass. When the preference or
 * launcher path succeeds, that class is also written to FcmFeature.serviceClass.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmASideC
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.startup.FcmFeature
import com.dortalor.sdk.ik_sdk.storage.ReadStringPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class SplashViewBinder(
    private val activity: IkmASideC,
    private val targetClass: Ref.ObjectRef<Class<*>?>,
) {
    suspend fun bind(scope: CoroutineScope) {

        // The config must load first because every fetcher below reads it.
        val config = withContext(Dispatchers.Default) {
            SplashConfigLoader(activity).load()
        }
        val iconDrawable = withContext(Dispatchers.Default) {
            SplashIconLoader(activity).load()
        }
        // Any failure while loading the icon is swallowed, and the view keeps its current content.
        runCatching {
            val icon = activity.findViewById<ImageView>(R.id.ikAsIcon)
            val request = com.bumptech.glide.a.b(activity).d(activity).d(iconDrawable)
            val scaled = request.v(com.ralrono.y6.l.d, com.ralrono.y6.i()) as com.ralrono.k6.h
            (scaled.q(com.ralrono.y6.l.h, com.ralrono.y6.l.b) as com.ralrono.k6.h).C(icon)
        }

        // If looking up the extra's key throws, an empty key name is used instead.
        var cName = activity.intent?.getStringExtra(runCatching { SDKDataHolder.FFun.getCActCLNKey() }.getOrNull() ?: "") as String?
        if(cName.isNullOrBlank()){
            try {
                val name = withContext(Dispatchers.IO) {
                    ReadStringPref("splash_name_shf").read()
                }
                // A missing preference becomes an empty name, so Class.forName throws and control
                // moves to the launcher fallback.
                val serviceClass = Class.forName(name.orEmpty())
                FcmFeature.serviceClass = serviceClass
                cName = serviceClass.name
                val nIntent = Intent(activity, serviceClass)
            } catch (e: Exception) {
                // Fall back to the launcher activity of this package
                val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                // If this fails, cName keeps its blank or null value.
                runCatching {
                    FcmFeature.serviceClass = Class.forName(launchIntent?.component?.className ?: "")
                    cName = launchIntent?.component?.className ?: ""
                }
            }
        }

        // A blank or unknown name makes forName throw, and the error is ignored, so element keeps
        // its previous value.
        runCatching { targetClass.element = Class.forName(cName.orEmpty()) }

        // This last fallback may still be null if no earlier step set the shared class.
        if (targetClass.element == null) {
            targetClass.element = FcmFeature.serviceClass
        }

        activity.findViewById<TextView>(R.id.ikAsTitle)?.apply {
            text = (withContext(Dispatchers.Default) { SplashTitleFetcher(config).fetch() }).orEmpty()
        }

        activity.findViewById<TextView>(R.id.ikAsDescription)?.apply {
            text = (withContext(Dispatchers.Default) { SplashDescriptionFetcher(config).fetch() }).orEmpty()
        }

        val img = activity.findViewById<ImageView>(R.id.ikAsImage)

        val imageUrl = (withContext(Dispatchers.Default) {
            SplashImageUrlFetcher(config).fetch()
        }).orEmpty()

        // A blank or missing URL shows the bundled default drawable instead of loading from the
        // network.
        if (imageUrl.isBlank()) {
            runCatching {
                val request = com.bumptech.glide.a.b(activity).d(activity).e(R.drawable.img_ikm_nf_default)
                (request.q(com.ralrono.y6.l.h, com.ralrono.y6.l.b) as com.ralrono.k6.h).C(img)
            }
        } else {
            runCatching {
                val request = com.bumptech.glide.a.b(activity).d(activity).f(imageUrl)
                    .u(com.ralrono.y6.u(activity.resources.getDimensionPixelSize(R.dimen.ads_margin_gone)), true) as com.ralrono.k6.h
                (request.q(com.ralrono.y6.l.h, com.ralrono.y6.l.b) as com.ralrono.k6.h).C(img)
            }
        }

        activity.findViewById<TextView>(R.id.ikAsTvAction)?.apply {
            val btnText = withContext(Dispatchers.Default) {
                SplashActionTextFetcher(config).fetch()
            }
            // Blank or missing action text falls back to "Open".
            text = btnText.orEmpty().let { txt ->
                if(txt.isBlank()){
                    "Open"
                } else {
                    txt
                }
            }
        }

    }
}

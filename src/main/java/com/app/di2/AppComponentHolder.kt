/*
 * Keeps one untyped value whose role depends on the constructor used, and each interface method
 * casts it to the type that role needs. The roles are an 8-byte ByteBuffer for cache-key hashing,
 * a tag string for PlayCore logging, the Hilt application for building the singleton component,
 * and an option bottom sheet for hiding its ad container. Calling a method meant for another role
 * fails with a ClassCastException.
 */
package com.app.di2

import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.app.callbacks2.AdInteractionCallback
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.pdf.reader.DaggerPDFReaderApplication_HiltComponents_SingletonC
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions
import java.io.EOFException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.IllegalFormatException
import java.util.Locale

class AppComponentHolder : ComponentSupplier, AdInteractionCallback, CacheKeyUpdater<Any> {
    @JvmField
    val application: Any?

    constructor(variant: Int) {
        // An 8-byte buffer, exactly one Long, which update() reuses.
        this.application = ByteBuffer.allocate(8)
    }

    constructor(application: Any?) {
        this.application = application
    }

    constructor(tag: String) {
        // For example, uid 10123, pid 4567 and tag Reader give "UID: [10123]  PID: [4567] Reader",
        // with two spaces before PID.
        this.application = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + tag
    }

    companion object {
        @JvmStatic
        fun formatMessage(baseTag: String?, fmt: String?, vararg args: Any?): String {
            var fmt = fmt
            // Without args the text is kept as is, so a lone % does no harm. With args, fmt must
            // be non-null. A bad pattern keeps the raw text and appends the args, so tag T, "n=%d"
            // and "x" give "T : n=%d [x]".
            if (args.isNotEmpty()) {
                try {
                    fmt = String.format(Locale.US, fmt!!, *args)
                } catch (ex: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $fmt", ex)
                    fmt = fmt + " [" + TextUtils.join(", ", args) + "]"
                }
            }
            return baseTag + " : " + fmt
        }
    }

    fun logInfo(fmt: String?, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(this.application as String?, fmt, *args))
        }
    }

    /**
     * Hashes the key bytes, then the Long value as 8 big-endian bytes, and value must be a
     * non-null Long.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val frameTime = value as Long?
        digest.update(keyBytes)
        val buffer = this.application as ByteBuffer
        // The lock stops concurrent calls from overwriting the shared buffer before array() is
        // read. Rewinding first keeps each putLong at index 0 instead of overflowing on the second
        // call.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(frameTime!!).array())
        }
    }

    fun logWarning(fmt: String?, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatMessage(this.application as String?, fmt, *args))
        }
    }

    override fun get(): Any {
        val builder = DaggerPDFReaderApplication_HiltComponents_SingletonC.builder()
        val module = ApplicationContextModule(this.application as HiltBaseApplication)
        builder.applicationContextModule = Preconditions.checkNotNull(module)
        Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule::class.java)
        return SingletonComponent2(builder.applicationContextModule)
    }

    override fun onAdClick() {}

    override fun onAdShowFail(error: IKAdError) {
        val sheet = this.application as OptionReadPdfBottomSheet
        sheet.runOnFragmentActive {
            val flContainerAds = sheet.binding.flContainerAds
            // The check avoids setting a visibility the view already has.
            if (flContainerAds.visibility != View.GONE) flContainerAds.visibility = View.GONE
        }
    }

    override fun onAdShowed() {}
}

/*
 * Bundles several unrelated callbacks behind one holder, and each callback casts kind to the type
 * it needs, with variant choosing the ad-failure branch. Those types are a download task for the
 * HTTP callbacks, a ByteBuffer for rewinding, a supertype mapper for class symbols, a sheet or ad
 * view for ad failures, and a typeface holder for fonts. The response callback streams the body
 * into the task's random-access file in 8192-byte blocks. It completes the task once the file
 * length matches the expected total.
 */
package com.app.sheet

import android.graphics.Typeface
import android.view.MenuItem
import android.view.View
import com.bytedance.sdk.component.xr.QF.Ik
import com.bytedance.sdk.component.xr.QF.sy
import com.bytedance.sdk.component.xr.QF.xr
import com.bytedance.sdk.component.xr.QF.yn
import com.app.callbacks2.AdInteractionCallback
import com.core.descriptors.ClassSymbol
import com.core.download.DownloadTask
import com.app.text.FontCallback
import com.core.graph.SupertypeProvider
import com.core.menu.ActionMenu
import com.core.menu.MenuCallback
import com.core.resources.Cleanable
import com.core.rewind.BufferRewinder
import com.core.text.TextLine
import com.core.typeface.TypefaceHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.pdf.reader.widget.bottom_sheet.option.ViewSettingBottomSheet
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.regex.Pattern

class MultiCallbackHolder : AdInteractionCallback, FontCallback, Cleanable, sy, MenuCallback, SupertypeProvider,
    BufferRewinder {
    @JvmField
    val variant: Int

    @JvmField
    val kind: Any?

    constructor() {
        this.variant = 10
        this.kind = LinkedHashSet<Any?>()
    }

    constructor(kind: Any?, variant: Int) {
        this.variant = variant
        this.kind = kind
    }

    constructor(text: String) {
        this.variant = 4
        // Tabs become spaces, and every line-break form splits lines. Pattern.split drops trailing
        // empty pieces, so "a\tb\r\n\nc\n" gives "a b", " " and "c", with the blank middle line
        // stored as one space.
        val lines = Pattern.compile("\\r\\n|\\n|\\r|\\u2028|\\u2029").split(text.replace('\t', ' '))
        val list = ArrayList<TextLine>(lines.size)
        for (line in lines) {
            list.add(TextLine(if (line.length == 0) " " else line))
        }
        this.kind = list
    }

    private fun noopA() {}
    private fun noopB() {}
    private fun noopC() {}
    private fun noopD() {}

    /**
     * A null response, a response whose WKc is false, or any exception while reading marks the
     * task invalid with totalLength -1. Otherwise totalLength is the body's QF plus the task's
     * offset.
     */
    override fun QF(call: xr?, response: Ik?) {
        val task = kind as DownloadTask
        if (response != null) {
            var stream: InputStream? = null
            var body: yn? = null
            try {
                try {
                    task.isValid = response.WKc()
                    if (!task.isValid) {
                        task.isValid = false
                        task.totalLength = -1L
                        return
                    }
                    body = response.fOp()
                    if (task.isValid && body != null) {
                        task.totalLength = body.QF() + task.offset
                        stream = body.sy()
                    }
                    if (stream == null) {
                        return
                    }
                    // Bytes collect in buffer until a flush writes them at position, which starts
                    // at the task's offset. With offset 100 and a 10000-byte body, 8192 bytes go
                    // to 100 and the last 1808 to 8292.
                    val buffer = ByteArray(8192)
                    var position = task.offset
                    var buffered = 0
                    var totalRead = 0L
                    while (true) {
                        // Reading only into the unfilled tail means buffered reaches 8192 exactly
                        // when totalRead becomes a multiple of 8192, because every earlier flush
                        // happened at such a multiple.
                        val read = stream.read(buffer, buffered, 8192 - buffered)
                        if (read == -1) {
                            break
                        }
                        buffered += read
                        totalRead += read.toLong()
                        // write out on every full block and once the expected length has been read
                        val flush = totalRead % 8192L == 0L || totalRead == task.totalLength - task.offset
                        task.callback.Uf()
                        task.callback.MLX()
                        if (flush) {
                            // Seeking and writing under the task's lock keeps the pair together
                            // with respect to other code holding the same lock.
                            synchronized(task.lock) {
                                val file = task.randomAccessFile
                                val seekPosition = position.toInt()
                                task.callback.Uf()
                                try {
                                    file.seek(seekPosition.toLong())
                                    file.write(buffer, 0, buffered)
                                } catch (e: Throwable) {
                                    throw e
                                }
                                position += buffered.toLong()
                                buffered = 0
                            }
                        }
                    }
                    task.callback.MLX()
                } catch (e: Throwable) {
                    task.isValid = false
                    task.totalLength = -1L
                }
            } finally {
                // Runs on every exit path, including the early returns, and any exception in this
                // block is swallowed. The task completes only if it is still valid and the file
                // has exactly totalLength bytes.
                try {
                    stream?.close()
                    body?.close()
                    response.close()
                    if (task.isValid && task.file.length() == task.totalLength) {
                        DownloadTask.complete(task)
                    }
                } catch (e: Throwable) {
                }
            }
            return
        }
        task.isValid = false
        task.totalLength = -1L
    }

    override fun QF(call: xr?, error: IOException?) {
        (kind as DownloadTask).isValid = false
        kind.totalLength = -1L
    }

    override fun cleanup() {}

    /**
     * Resets only the position, leaving the limit unchanged, and returns the same buffer so
     * reading restarts from its first byte.
     */
    override fun rewindAndGet(): Any {
        val buffer = kind as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * Walks the direct supertypes and skips any whose declaration is not a ClassSymbol. It passes
     * the rest to kind's f and keeps only non-null results, so the list may be shorter than the
     * supertypes or empty.
     */
    override fun getSupertypeClasses(classDescriptor: Any?): Iterable<*> {
        val classSymbol = classDescriptor as ClassSymbol
        val customizer = kind as kotlin.reflect.jvm.internal.impl.builtins.jvm.d
        val supertypes = classSymbol.getTypeConstructor().getSupertypes()
        val list = ArrayList<kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e>()
        for (supertype in supertypes) {
            val original = supertype.getConstructor().getDeclarationDescriptor()?.getOriginal()
            val superClass = original as? ClassSymbol
            val javaAnalogue = if (superClass != null) customizer.f(superClass) else null
            if (javaAnalogue != null) {
                list.add(javaAnalogue)
            }
        }
        return list
    }

    override fun onAdClick() {}

    override fun onAdShowFail(error: IKAdError) {
        // Variant 0 expects a ViewSettingBottomSheet and defers its action until the fragment is
        // active. Any other variant expects an IkmWidgetAdView and hides it at once.
        when (variant) {
            0 -> {
                val sheet = kind as ViewSettingBottomSheet
                sheet.runOnFragmentActive(action = ViewSettingSheetAction(sheet, 1))
            }
            else -> {
                val adView = kind as IkmWidgetAdView
                if (adView.visibility != View.GONE) {
                    adView.visibility = View.GONE
                }
            }
        }
    }

    override fun onAdShowed() {}

    override fun onMenuOpened(menu: ActionMenu?) {}

    override fun onMenuItemSelected(menu: ActionMenu?, item: MenuItem?): Boolean {
        return false
    }

    override fun onFontLoaded(typeface: Typeface?) {
        val viewFontPreview = kind as TypefaceHolder
        // The loaded flag is set to true only when applyTypeface returns true.
        if (viewFontPreview.applyTypeface(typeface)) {
            viewFontPreview.setTypefaceLoaded(true)
        }
    }
}

// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralrono.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.ralrono.cache.i
import com.ralrono.pt.f0
import com.ralrono.s3.b0
import com.ralrono.x1.h
import com.ralrono.y2.c
import com.ralrono.y2.n
import com.ralrono.y2.o
import com.ralrono.zr.e
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.math.min

/**
 * Common utility class for scattered utility functions
 */
object CommonUtils {
    
    /**
     * Copies the array into a new array of the given length, padding with zeros
     */
    fun resizeFloatArray(input: FloatArray, newLength: Int): FloatArray {
        // A negative length is rejected before anything is allocated, while zero is accepted and
        // yields an empty array.
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        
        val inputLength = input.size
        if (inputLength < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        
        // Only the first min(newLength, inputLength) elements are copied, so the rest of the new
        // array stays 0f; for example, [1,2,3] resized to 5 gives [1,2,3,0,0] and resized to 2
        // gives [1,2].
        val toIndex = min(newLength, inputLength)
        val result = FloatArray(newLength)
        
        System.arraycopy(input, 0, result, 0, toIndex)
        return result
    }
    
    /**
     * Find system emoji font provider
     */
    fun findEmojiFontProvider(context: Context): o? {
        // The object whose p call supplies the signature list further down is picked by SDK level,
        // with P and later taking one type and earlier releases the other, both built with the
        // same argument.
        val requiredFontProvider: b0 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            c(15)
        } else {
            b0(15)
        }
        
        val packageManager = context.packageManager
        com.ralrono.qc.b.k(packageManager, "Package manager required to locate emoji font provider")
        
        // Find emoji font
        val emojiProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        // Flags of 0 ask for no extra query options, so every content provider that answers the
        // emoji font action is listed.
        val resolveInfos = packageManager.queryIntentContentProviders(emojiProviderIntent, 0)
        
        // Find system provider
        val providerInfo = resolveInfos.firstOrNull { info ->
            val providerInfo = info.providerInfo
            // A provider is accepted only if its application carries FLAG_SYSTEM, and the first
            // such match wins; if none matches, the method returns null before any config is
            // built.
            providerInfo != null && providerInfo.applicationInfo != null &&
            (providerInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        }?.providerInfo ?: return null
        
        val fontProviderConfig = providerInfo?.let { info ->
            try {
                val providerAuthority = info.authority
                
                // The provider's authority and package name, a fixed query string, and a
                // one-element list holding the package's signatures as byte arrays are passed
                // together as one value.
                i(
                    providerAuthority,
                    info.packageName,
                    "emojicompat-emoji-font",
                    listOf(
                        requiredFontProvider.p(
                            packageManager,
                            info.packageName
                        ).map { it.toByteArray() }
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package can't be found when its signatures are looked up, the exception
                // is logged with wtf and the config becomes null, so the method returns null
                // instead of throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        }
        
        // A null config gives a null result; otherwise the context and the config are wrapped
        // before being returned.
        return fontProviderConfig?.let { config ->
            o(n(context, config))
        }
    }
    
    /**
     * Create type substitutor
     */
    fun createTypeSubstitutor(from: e, to: e): f0 {
        from.h().size
        to.h().size
        // zip pairs the m() values of from.h() with the converted g() values of to.h() by
        // position, so any extra entries in the longer list are dropped, and toMap keeps the last
        // value for a repeated key.
        return f0(
            from.h().map { it.m() }
                .zip(to.h().map { kotlin.reflect.jvm.internal.impl.types.typeUtil.a.a(it.g()) })
                .toMap(),
            false
        )
    }
    
    /**
     * Parse PathData string into PathNode array
     */
    fun parsePathData(pathData: String): Array<h> {
        val list = mutableListOf<h>()
        var start = 0
        // start marks the beginning of the current segment and end scans ahead, starting at 1 so
        // that the command letter at index 0 isn't taken as the end of the first segment.
        var end = 1
        
        while (end < pathData.length) {
            // Advance to the next command letter; 'e' and 'E' belong to numbers
            while (end < pathData.length) {
                val ch = pathData[end]
                // The product (ch - 'Z') * (ch - 'A') is zero or negative only when ch lies
                // between 'A' and 'Z', because the two differences then differ in sign; the
                // lowercase test works the same way.
                if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                    break
                }
                end++
            }
            // Each segment runs from one command letter up to the next one, so "M10,20L30" first
            // yields "M10,20".
            val s = pathData.substring(start, end).trim()
            
            if (s.isNotEmpty()) {
                // Segments that start with z or Z carry no numbers, so they get an empty array
                // without any parsing.
                val `val` = if (s[0] == 'z' || s[0] == 'Z') {
                    FloatArray(0)
                } else {
                    try {
                        // Every number takes at least one character, so s.length is a safe upper
                        // bound on the count, and the array is trimmed to its real size
                        // afterwards.
                        val results = FloatArray(s.length)
                        var count = 0
                        var startPosition = 1
                        while (startPosition < s.length) {
                            var isExponential = false
                            var seenDot = false
                            var endOfNumber = false
                            var startsNextNumber = false
                            var currentIndex = startPosition
                            // This loop finds where one number ends, stopping at a space or comma,
                            // at a minus sign that follows no exponent, or at a second dot.
                            while (currentIndex < s.length) {
                                when (s[currentIndex]) {
                                    ' ' -> {
                                        isExponential = false
                                        endOfNumber = true
                                    }
                                    'E', 'e' -> isExponential = true
                                    ',' -> {
                                        isExponential = false
                                        endOfNumber = true
                                    }
                                    '-' -> {
                                        // A minus sign that doesn't follow an exponent starts a new number
                                        if (currentIndex != startPosition && !isExponential) {
                                            endOfNumber = true
                                            startsNextNumber = true
                                        }
                                        isExponential = false
                                    }
                                    '.' -> {
                                        if (!seenDot) {
                                            seenDot = true
                                        } else {
                                            // A second dot starts a new number
                                            endOfNumber = true
                                            startsNextNumber = true
                                        }
                                        isExponential = false
                                    }
                                    else -> isExponential = false
                                }
                                if (endOfNumber) {
                                    break
                                }
                                currentIndex++
                            }
                            // An empty token, such as the one between a comma and the space after
                            // it, is skipped rather than parsed.
                            if (startPosition < currentIndex) {
                                results[count] = s.substring(startPosition, currentIndex).toFloat()
                                count++
                            }
                            // A minus sign or a second dot belongs to the next number, so scanning
                            // resumes on it, while a space or comma is skipped; "M10-5.5.5" gives
                            // 10, -5.5 and .5.
                            startPosition = if (startsNextNumber) currentIndex else currentIndex + 1
                        }
                        resizeFloatArray(results, count)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException("error in parsing \"$s\"", e)
                    }
                }
                
                // Each non-empty segment gives one element, built from its command letter and its
                // parsed numbers.
                list.add(h(s[0], `val`))
            }
            
            // The next segment starts at the letter just found, and end moves past it so the inner
            // scan doesn't stop on that same letter.
            start = end
            end++
        }
        
        // A single command letter at the very end, such as the z in "M1z", is skipped by the loop,
        // so it is added here with no numbers; with "M1", start equals the length and nothing is
        // added.
        if (end - start == 1 && start < pathData.length) {
            list.add(h(pathData[start], FloatArray(0)))
        }
        
        return list.toTypedArray()
    }
    
    /**
     * Copy path data (deep copy)
     */
    fun copyPathData(source: Array<h>): Array<h> {
        // The new array has the same length, and each element comes from passing the matching
        // source element to h's constructor.
        return source.map { h(it) }.toTypedArray()
    }
    
    /**
     * Find View in children
     */
    fun findViewInChildren(view: View, id: Int): View? {
        // Only the children are searched, so a non-ViewGroup returns null even if the view itself
        // has the id; each child's findViewById also searches its descendants, and the first child
        // that matches wins.
        if (view !is ViewGroup) {
            return null
        }
        
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i).findViewById<View>(id)
            if (childView != null) {
                return childView
            }
        }
        
        return null
    }
    
    /**
     * Continuation intercepted - get intercepted continuation from ContinuationImpl
     */
    fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
        // Only ContinuationImpl instances are intercepted; any other continuation is returned
        // unchanged.
        return (continuation as? ContinuationImpl)?.intercepted() ?: continuation
    }
    
    /**
     * startSuspendCoroutine - start suspend coroutine
     */
    fun startSuspendCoroutine(
        block: suspend (Any?) -> Any?,
        receiver: Any?,
        completion: Continuation<Any?>
    ): Any? {
        val context = completion.context
        // With an empty context, the one-argument constructor takes the context from completion;
        // otherwise the context is passed in explicitly, and in both cases invokeSuspend only
        // returns the value or rethrows the failure it is given.
        val wrappedContinuation: Continuation<Any?> = if (context === EmptyCoroutineContext) {
            object : ContinuationImpl(completion) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
        } else {
            object : ContinuationImpl(completion, context) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
        }
        
        // Start coroutine execution
        @Suppress("UNCHECKED_CAST")
        val function = block as (Any?, Continuation<Any?>) -> Any?
        return function.invoke(receiver, wrappedContinuation)
    }
}

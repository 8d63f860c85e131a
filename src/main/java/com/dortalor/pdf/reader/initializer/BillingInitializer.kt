/*
 * Sets up billing at app startup: create builds one lazily made IKBilling, initializes it with the
 * application context, a NoOpSink and an empty callback, then registers an empty billing listener.
 */
package com.dortalor.pdf.reader.initializer

import android.content.Context
import androidx.startup.Initializer
import com.ralrono.hf.IKBilling
import com.app.purchase.NoOpSink
import kotlin.LazyThreadSafetyMode

class BillingInitializer : Initializer<Unit> {

  /**
   * NONE skips locking; both uses in create run on one thread, so they share one instance.
   */
  private val billingManager = lazy(LazyThreadSafetyMode.NONE) { IKBilling() }

  override fun create(context: Context) {
    val application = context.applicationContext

    billingManager.value.initBilling(application, NoOpSink(), {})
    billingManager.value.setBillingListener({})
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf()
  }
}

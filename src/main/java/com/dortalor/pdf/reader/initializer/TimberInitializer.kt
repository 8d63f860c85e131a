/*
 * Plants a Timber DebugTree when the startup library runs this initializer, which depends on no
 * other initializer.
 */
package com.dortalor.pdf.reader.initializer

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

  override fun create(context: Context) {
    Timber.plant(Timber.DebugTree())
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }
}

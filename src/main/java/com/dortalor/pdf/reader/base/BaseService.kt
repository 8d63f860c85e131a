/*
 * Marks the injectable service base as a Hilt entry point, enabling field injection.
 */
package com.dortalor.pdf.reader.base

import com.ralrono.adcallbacks.InjectableServiceBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseService :InjectableServiceBase()

/*
 * Captures List<BannerType> as a runtime type through a Guava TypeToken subclass.
 */
package com.dortalor.pdf.reader.presentation.main

import com.google.common.reflect.TypeToken
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType

class StoreRemoteConfigBannerTypeToken : TypeToken<List<BannerType>>()

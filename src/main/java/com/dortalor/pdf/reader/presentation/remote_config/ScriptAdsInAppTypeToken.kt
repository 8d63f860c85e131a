/*
 * Captures the generic ScriptAdsInApp type for Gson parsing in CounterHelper.
 */
package com.dortalor.pdf.reader.presentation.remote_config

import com.google.gson.reflect.TypeToken

class ScriptAdsInAppTypeToken : TypeToken<ScriptAdsInApp>()

package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The SDK config of the audio icon format.
 */
class IKSdkAudioIconDto @JvmOverloads constructor(var idAuto: Int = 0) : IKSdkBaseDto()

/*
 * Settings screen whose behavior comes from BaseSettingActivity; this subclass only supplies the
 * inflated ActivitySettingBinding and adds no data setup of its own.
 */
package com.dortalor.pdf.reader.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.dortalor.pdf.reader.databinding.ActivitySettingBinding
import com.zalratec.setting.BaseSettingActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity: BaseSettingActivity() {
    override fun onInflateView(inflater: LayoutInflater): ActivitySettingBinding {
        val binding = ActivitySettingBinding.inflate(inflater)
        return binding
    }

    override fun setupData(savedInstanceState: Bundle?) {

    }
}

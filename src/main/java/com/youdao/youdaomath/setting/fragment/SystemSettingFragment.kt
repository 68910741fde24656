/*
 * Builds the settings screen, in which each toggle row starts from the value stored in
 * SpUserInfoUtils and writes the new value back on every change. The BGM toggle also pauses or
 * resumes BGMPlayer. The eye-protection row opens EyeProtectionSettingDialog, collects the
 * dialog's result in lifecycleScope, shows the choice as minutes or as unlimited for
 * Long.MAX_VALUE, and logs the choice through PointMapHelper and uploadMapLog. All views come from
 * rootView, so if rootView is null every lookup yields null and no row is wired.
 */
package com.youdao.youdaomath.setting.fragment

import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.BaseBindingFragment
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.media.BGMPlayer
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.dialog.EyeProtectionSettingDialog
import com.youdao.youdaomath.ui.setting.SettingItemView
import com.youdao.youdaomath.utils.EyeProtection
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 设定页面
 */
class SystemSettingFragment : BaseBindingFragment() {

    companion object {
        /**
         * Arguments are attached as given, and readIntent reads none of them, so a null Bundle is
         * accepted.
         */
        fun newInstance(arguments: Bundle?): SystemSettingFragment {
            val fragment = SystemSettingFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_setting
    }

    override fun readIntent() {

    }

    override fun initControls(savedInstanceState: Bundle?) {

        val svSettingTrainingVoice = rootView?.findViewById<SettingItemView>(R.id.sv_setting_training_voice)
        svSettingTrainingVoice?.updateItem(SpUserInfoUtils.getSettingJsExerciseVoice())
        // The listener only persists the flag; the initial switch state comes from the same stored
        // value through updateItem just above.
        svSettingTrainingVoice?.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            SpUserInfoUtils.setSettingJsExerciseVoice(isChecked)
        }

        val svSettingHelp = rootView?.findViewById<SettingItemView>(R.id.sv_setting_help)
        svSettingHelp?.updateItem(SpUserInfoUtils.getSettingHelp())
        svSettingHelp?.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            SpUserInfoUtils.setSettingHelp(
                isChecked
            )
        }
        val svSettingBgm = rootView?.findViewById<SettingItemView>(R.id.sv_setting_bgm)
        svSettingBgm?.updateItem(SpUserInfoUtils.getSettingBgm())
        svSettingBgm?.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            SpUserInfoUtils.setSettingBgm(isChecked)
            // The change takes effect at once: checking resumes the BGM and unchecking pauses it,
            // and if getInstance returns null only the stored flag changes.
            if (isChecked){
                BGMPlayer.getInstance()?.recoveryBGM()
            }else{
                BGMPlayer.getInstance()?.pauseBGM()
            }
        }
        val svSettingSound = rootView?.findViewById<SettingItemView>(R.id.sv_setting_sound)
        svSettingSound?.updateItem(SpUserInfoUtils.getSettingSound())
        svSettingSound?.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            SpUserInfoUtils.setSettingSound(isChecked)
        }
        val svSettingEyeShield = rootView?.findViewById<SettingItemView>(R.id.sv_setting_eye_shield)
        // This is a var because the result collector below overwrites it, so the next click opens
        // the dialog with the last confirmed value; for example, picking 30 shows "30分钟" and the
        // next dialog receives 30.
        var interval : Long = EyeProtection.interval
        svSettingEyeShield?.updateItem(
            if (interval == java.lang.Long.MAX_VALUE) {
                "无限制"
            } else
                EyeProtection.interval.toString() + "分钟"
        )
        svSettingEyeShield?.setOnClickListener {
            // show returns a flow of results that is collected just below.
            val showDialogResult = EyeProtectionSettingDialog.show(
                childFragmentManager,
                "eye_protection_setting_dialog",
                interval)
            // Each click launches its own collector; null emissions are skipped, and the first
            // non-null value updates the row, records the interval and sends the click log.
            this.lifecycleScope.launch {
                showDialogResult.collect {
                    if (it != null) {
                        svSettingEyeShield?.updateItem(
                            if (it == java.lang.Long.MAX_VALUE) {
                                "无限制"
                            } else
                                it.toString() + "分钟"
                        )
                        interval = it
                        val stringLongMap = PointMapHelper.generate()
                        PointMapHelper.putclick_location(stringLongMap, "护眼模式确认")
                        PointMapHelper.puteyeprotect_time(stringLongMap,
                            if (it == java.lang.Long.MAX_VALUE) {
                                "无限制"
                            } else
                                it.toString() + "分钟")
                        uploadMapLog("click", "", stringLongMap)
                        // This cancels only the coroutine launched for this click, so one dialog
                        // yields at most one update and one log.
                        cancel()
                    }
                }
            }
            // The dialog-exposure log is sent on click, before any result arrives.
            val stringLongMap = PointMapHelper.generate()
            PointMapHelper.putdialog_name(stringLongMap, "护眼模式弹窗")
            uploadMapLog("dialog", "", stringLongMap)
        }
    }

    override fun setListeners() {
    }
}

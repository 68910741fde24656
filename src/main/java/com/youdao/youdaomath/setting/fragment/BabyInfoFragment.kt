/*
 * Shows and edits a child's profile: avatar, nickname, gender and birthday. Taps open dialogs or a
 * date picker, and their confirm actions call the UserInfoViewModel update methods. A coroutine
 * that collects userInfoFlow redraws the views from the flow's current value. The avatar
 * ImageView's tag holds the URL it last loaded. That tag is used both to skip reloading the same
 * image and to mark the current choice in the avatar dialog. Avatar and nickname taps are also
 * reported through PointMapHelper and uploadMapLog.
 */
package com.youdao.youdaomath.setting.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youdao.tools.AdaptScreenUtils
import com.youdao.youdaomath.R
import com.youdao.youdaomath.bean.ImageTextBean
import com.youdao.youdaomath.common.app.userInfoFlow
import com.youdao.youdaomath.common.base.BaseFragment
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.CommonUtils
import com.youdao.youdaomath.utils.DateTimeUtils
import com.youdao.youdaomath.common.utils.DensityUtils
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.PointMapHelper
import com.youdao.youdaomath.common.utils.img.GlideCircleTransform
import com.youdao.youdaomath.databinding.FragmentBabyInfoBinding
import com.youdao.youdaomath.setting.dialog.HeaderSettingDialog
import com.youdao.youdaomath.setting.dialog.NameEditDialog
import com.youdao.youdaomath.ui.setting.SettingItemView
import com.youdao.youdaomath.viewmodel.UserInfoViewModel
import java.util.Calendar
import java.util.Date

class BabyInfoFragment : BaseFragment<UserInfoViewModel, FragmentBabyInfoBinding>() {
    companion object {
        /**
         * Attaches the given bundle, possibly null, as the fragment's arguments; readIntent below
         * is empty, so nothing here reads them.
         */
        fun newInstance(args: Bundle?): BabyInfoFragment {
            val fragment = BabyInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_baby_info
    }

    override fun readIntent() {
    }

    /**
     * Rebuilt on every birthday tap; the button handlers in the custom picker layout are created
     * before build() returns, so they reach the picker through this field.
     */
    var timePickerView: TimePickerView?= null

    override  fun initControls(savedInstanceState: Bundle?) {
        // Shared by both avatar views. If context is null no dialog is built, but the click is
        // still logged.
        val imgOnClickListener = View.OnClickListener { v: View? ->
            if (!CommonUtils.isDoubleClick()) {
                val dialog = context?.let { HeaderSettingDialog(it) }
                dialog?.iconList = ArrayList()
                // Each configured avatar becomes an entry, marked selected when it equals the URL
                // in the image tag; lstSelect gets its index, and with duplicate URLs indexOf
                // returns the first match.
                if (Constss.globalConfig?.avatars != null) {
                    for (avatar in Constss.globalConfig?.avatars!!) {
                        dialog?.iconList?.add(
                            ImageTextBean(
                                1,
                                "1",
                                avatar,
                                avatar==mBinding.ivHeadPortrait.tag
                            )
                        )
                        if (avatar==mBinding.ivHeadPortrait.tag){
                            dialog?.lstSelect = Constss.globalConfig?.avatars?.indexOf(avatar)!!
                        }
                    }
                }
                // The update is sent only when the dialog has a clicked URL; with none, confirming
                // does nothing.
                dialog?.setPositiveButton {
                    dialog.clickUrl?.let { mViewModel.updateAvatar(it) }
                }
                dialog?.setNegativeButton { }
                dialog?.show()
                val map = PointMapHelper.generate()
                PointMapHelper.putclick_location(map, "更换头像")
                uploadMapLog("click", "", map)
            }

        }
        mBinding.ivHeadPortrait.setOnClickListener(imgOnClickListener)
        mBinding.ivHeadPhoto.setOnClickListener(imgOnClickListener)

        mBinding.svBirthday.setOnClickListener  { v: View? ->
            val startDate = Calendar.getInstance()
            // Calendar.set(1980, 0, 1): January 1st 1980 (months are zero-based) at the current
            // time of day, the earliest date the picker allows; the latest is now.
            startDate[1980, 0] = 1
            val endDate = Calendar.getInstance()
            endDate.timeInMillis = System.currentTimeMillis()
            val setDate = Calendar.getInstance()
            val data = mBinding.svBirthday.data
            // The picker opens on the item's stored date when that is a String; otherwise setDate
            // stays at the current time.
            if (data is String) {
                val time: Date = DateTimeUtils.formatChineseDate(data)
                setDate.time = time
            }
            timePickerView = TimePickerBuilder(
                context
            ) { date, v ->
                if (date != null) {
                    LogHelper.i("timePickerView", "date = " + date.time)
                    // Converts milliseconds to seconds, e.g. 1600000000000 ms becomes 1600000000.
                    mViewModel.updateBirthday(date.time/1000)
                }
            }.setTextXOffset(0, 0, 0, 0, 0, 0)
                .setLayoutRes(R.layout.pickerview_date) { v1: View ->
                    val tvButtonPositive =
                        v1.findViewById<TextView>(R.id.tv_button_positive)
                    val tvButtonNegative =
                        v1.findViewById<TextView>(R.id.tv_button_negative)
                    // The tags are set before the handlers; the cancel handler passes its own
                    // view, carrying the "cancel" tag, to the picker's onClick.
                    tvButtonPositive.tag = "submit"
                    tvButtonNegative.tag = "cancel"
                    tvButtonPositive.setOnClickListener { v12: View? ->
                        if (CommonUtils.isDoubleClick()) {
                            return@setOnClickListener
                        }
                        if (timePickerView != null) {
                            // returnData fires the select callback above, which sends the
                            // birthday, before the picker is dismissed; dismiss is skipped while
                            // the activity is finishing.
                            timePickerView!!.returnData()
                            if (!requireActivity().isFinishing) {
                                timePickerView!!.dismiss()
                            }
                        }
                    }
                    tvButtonNegative.setOnClickListener { v12: View ->
                        if (CommonUtils.isDoubleClick()) {
                            return@setOnClickListener
                        }
                        timePickerView?.onClick(v12)
                    }
                }
                .isDialog(true)
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .setContentTextSize(
                    DensityUtils.px2dp(requireContext(), AdaptScreenUtils.pt2Px(36f))
                )
                .setLineSpacingMultiplier(2.6f)
                .setTextColorCenter(Color.parseColor("#444444"))
                .setTextColorOut(Color.parseColor("#444444"))
                .setDividerColor(Color.parseColor("#17725c4e"))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setDate(setDate)
                .build()
            timePickerView?.show()
        }


        // The left radio maps to 1, the right to 2, and any other id to 0; every change is sent to
        // the view model.
        mBinding.svGender.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            var genderOption:Int
            run { genderOption = if (checkedId == com.youdao.youdaomath.ui.R.id.left_radio) {
                1
            } else if (checkedId == com.youdao.youdaomath.ui.R.id.right_radio) {
                2
            } else {
                0
            } }
            mViewModel.updateGender(genderOption)
        }

        // Each emission refreshes the views from the flow's current user info
        mViewModel.launchUI {
            // Each emission reads userInfoFlow.value rather than the emitted item, so the views
            // show the flow's latest state.
            userInfoFlow.collect{
                rootView?.findViewById<ImageView>(R.id.iv_head_portrait)?.apply {
                    // Glide loads only when the URL differs from the tag, so a repeated URL does
                    // not trigger another load.
                    if (userInfoFlow.value.avatar != tag) {
                        tag = userInfoFlow.value.avatar
                        Glide
                            .with(this@BabyInfoFragment.rootView!!)
                            .load(userInfoFlow.value.avatar)
                            .apply(RequestOptions().transform(GlideCircleTransform()))
                            .into(this)
                    }
                }
                rootView?.findViewById<SettingItemView>(R.id.sv_nick_name)?.apply {
                    // The listener is set again on each emission; the dialog opens prefilled with
                    // the nickname current at tap time.
                    setOnClickListener {
                        val dialog = this@BabyInfoFragment.context?.let { NameEditDialog(it,userInfoFlow.value.nickname) }
                        dialog?.setPositiveButton {
                            mViewModel.updateNickname(dialog.tvEdit?.text.toString())
                        }
                        dialog?.setNegativeButton(negativeOnClick = {})
                        dialog?.show()

                        val map = PointMapHelper.generate()
                        PointMapHelper.putclick_location(map, "更换昵称")
                        uploadMapLog("click", "", map)
                    }

                    // An empty or null nickname shows the fixed default label instead.
                    updateItem(if (!TextUtils.isEmpty(userInfoFlow.value.nickname)) userInfoFlow.value.nickname else "宝宝")
                }
                // Only 1 and 2 update the control, so a gender of 0 or any other value leaves the
                // radio group as it was.
                when(userInfoFlow.value.gender){
                    1-> mBinding.svGender.updateItem(1)
                    2-> mBinding.svGender.updateItem(2)
                }
                // The birthday is a seconds string; null, empty and "0" are skipped, and otherwise
                // it is multiplied by 1000, e.g. "1600000000" becomes 1600000000000 ms. A
                // non-numeric value throws in toLong and is caught, which leaves the item
                // unchanged.
                if(userInfoFlow.value.birthday != null && "0" != userInfoFlow.value.birthday && !TextUtils.isEmpty(userInfoFlow.value.birthday)){
                    try {
                        mBinding.svBirthday.updateItem(DateTimeUtils.formatChineseDate((userInfoFlow.value.birthday?.toLong() ?: 0L)*1000))
                    }catch (e:Exception){ e.printStackTrace() }
                }
            }
        }
    }

}

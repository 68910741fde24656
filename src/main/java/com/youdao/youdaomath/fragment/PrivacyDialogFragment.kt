/*
 * Shows the privacy consent text with three highlighted, tappable ranges that each open a web
 * page, plus agree and disagree buttons. Agreeing sets up the app parts that wait on consent,
 * stores the consent and guide state, starts MainActivity with the host's uri, closes the host
 * activity and logs the click. Disagreeing only closes the host activity.
 */
package com.youdao.youdaomath.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.youdao.device.YDDevice
import com.youdao.keuirepos.textview.KEClickAndColorSpan
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Utils
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.activity.StartJumperActivity
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.base.BaseBindingFragment
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.utils.PointMapHelper

import java.util.regex.Matcher
import java.util.regex.Pattern

class PrivacyDialogFragment : BaseBindingFragment() {

    companion object {
        fun newInstance(args: Bundle?): PrivacyDialogFragment = PrivacyDialogFragment().apply {
            arguments = args
        }
    }

    override fun readIntent() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_privacy_dialog

    override fun initControls(savedInstanceState: Bundle?) {
        val context: Context? = this.context
        // The text styling is skipped when the fragment has no context, but the button listeners
        // below are still set.
        context?.let {
            val spannableString =
                SpannableString(getResources().getString(R.string.privacy_provids))
            // Each blank line between paragraphs is squeezed by giving only the second newline of
            // every "\n\n" pair a 3dp text size; for "A\n\nB" the match spans 1..3 and the span
            // covers 2..3.
            val p: Pattern = Pattern.compile("\n\n")
            val m: Matcher = p.matcher(getResources().getString(R.string.privacy_provids))
            while (m.find()) { //设置跨行的行间距
                spannableString.setSpan(
                    AbsoluteSizeSpan(YDDevice.dip2px(it, 3F), true), m.start() + 1, m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val clickAndColorSpan1 = KEClickAndColorSpan(it, Color.parseColor("#FF7C11"))
            clickAndColorSpan1.setClickTextListener {
                IntentManager.startWebViewActivity(
                    it,
                    "https://c.mathapp.example/thinking/service.html",
                    null,
                    false
                )
            }
            val clickAndColorSpan2 = KEClickAndColorSpan(it, Color.parseColor("#FF7C11"))
            clickAndColorSpan2.setClickTextListener {
                IntentManager.startWebViewActivity(
                    it,
                    "https://c.mathapp.example/thinking/privacy.html",
                    null,
                    false
                )
            }
            val clickAndColorSpan3 = KEClickAndColorSpan(it, Color.parseColor("#FF7C11"))
            clickAndColorSpan3.setClickTextListener {
                IntentManager.startWebViewActivity(
                    it,
                    "https://c.mathapp.example/thinking/teenager.html",
                    null,
                    false
                )
            }
            // These fixed character offsets must line up with the wording of
            // R.string.privacy_provids; if the text changes, the links land on the wrong words,
            // and text shorter than 148 chars makes setSpan throw IndexOutOfBoundsException.
            spannableString.setSpan(clickAndColorSpan1, 68, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(clickAndColorSpan2, 81, 93, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(clickAndColorSpan3, 124, 148, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val contentView = rootView?.findViewById<TextView>(R.id.tv_content)
            contentView?.text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to the clickable spans,
            // so the listeners above would never fire.
            contentView?.setMovementMethod(
                LinkMovementMethod.getInstance()
            );
        }
        rootView?.findViewById<View>(R.id.tv_btn_agree)?.setOnClickListener {
            (Constss.application as MathApplication).initPrivacyRelated(Utils.getChannelName(context))
            SpUserInfoUtils.setAgreePrivacy(true)
            PreferenceUtil.putInt("math_guide_state_key", 1)
            val intent = Intent(context, MainActivity::class.java);
            // The uri is taken only when the host is a StartJumperActivity; any other host puts a
            // null extra.
            intent.putExtra("uri", (activity as? StartJumperActivity)?.uri)
            startActivity(intent)
            activity?.finish()
            // finish() only schedules the activity to close, so the click log below still runs.
            var map = PointMapHelper.generate()
            PointMapHelper.putclick_location(map, "同意隐私协议")
            uploadMapLog("click", "", map)
        }
        rootView?.findViewById<Button>(R.id.tv_btn_disagree)?.setOnClickListener {
            // Nothing is stored here, so the agreement flag stays unset.
            activity?.finish()
        }
    }

    override fun setListeners() {

    }
}

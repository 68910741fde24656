/*
 * Shows the ring match start button and, once it is tapped, cycles tip slogans while the host
 * activity's request runs. A tap disables and greys the button and calls request. setSloganText
 * then starts a loop that reposts itself every two seconds over a circular list of three Slogan
 * nodes. onRequestFail stops the loop and restores the orange, clickable button. The posted
 * runnable is removed on failure and on destroy.
 */
package com.youdao.youdaomath.ringmatch

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.base.NoViewModel
import com.youdao.youdaomath.databinding.FragmentRingMatchEntranceBinding

class RingMatchEntranceFragment:
    BaseRingMatchFragment<NoViewModel, FragmentRingMatchEntranceBinding>() {
    private var mSlogan:Slogan?=null
    private val mNextSloganRunnable = Runnable { setSloganText() }

    override fun layoutId(): Int {
        return R.layout.fragment_ring_match_entrance
    }

    override fun initControls(bundle: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialSlogan()
        // Disabling the button before calling request keeps repeated taps from starting a second
        // request while the first is pending.
        mBinding.slStart.setOnClickListener {
            mBinding.slStart.isEnabled = false
            mBinding.slStart.isClickable = false
            mActivity.request()
            mBinding.tvSlogan.text = getString(R.string.text_entering_arena)
            mBinding.tvSlogan.setTextColor(ContextCompat.getColor(mActivity, com.youdao.youdaomath.common.R.color.white_100))
            mBinding.tvSlogan.setTextSize(TypedValue.COMPLEX_UNIT_PT,28.8f)
            mBinding.slStart.setBackgroundColor(Color.parseColor("#bdcadb"))
            mBinding.slStart.setShadowColor(Color.parseColor("#a9bad2"))
            // Shows the first tip at once and schedules the next one, so the cycle starts now
            // rather than after the first two-second delay.
            setSloganText()
        }
    }

    override fun onRequestFail() {
        super.onRequestFail()
        // Removing the pending runnable first keeps a queued tip from overwriting the start text
        // set below.
        mBinding.root.removeCallbacks(mNextSloganRunnable)
        mBinding.slStart.isEnabled = true
        mBinding.slStart.isClickable = true
        mBinding.tvSlogan.text = getString(R.string.text_entering_arena)
        mBinding.tvSlogan.setTextSize(TypedValue.COMPLEX_UNIT_PT,28.8f)
        mBinding.slStart.setBackgroundColor(Color.parseColor("#ffa417"))
        mBinding.slStart.setShadowColor(Color.parseColor("#ff8e00"))
        mBinding.tvSlogan.text = getString(R.string.text_ring_match_start)
    }

    /**
     * Requires initialSlogan to have run, because mSlogan is dereferenced with !!. Each call
     * advances one node, for example tip_2, tip_3, tip_4, then tip_2 again.
     */
    private fun setSloganText(){
        val tvSlogan = mBinding.tvSlogan
        tvSlogan.text = mSlogan!!.text
        mSlogan = mSlogan!!.next
        postNextSlogan()
    }

    private fun postNextSlogan(){
        mBinding.root.postDelayed(mNextSloganRunnable,2000)
    }


    // the slogans form a ring, so they repeat endlessly
    private fun initialSlogan(){
        mSlogan = Slogan()

        mSlogan!!.text = resources.getString(R.string.text_ring_match_tip_2)
        val slogan1 = Slogan()
        slogan1.text = resources.getString(R.string.text_ring_match_tip_3)
        val slogan2 = Slogan()
        slogan2.text = resources.getString(R.string.text_ring_match_tip_4)
        mSlogan!!.next = slogan1
        slogan1.next = slogan2
        slogan2.next = mSlogan
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.root.removeCallbacks(mNextSloganRunnable)
    }

   /**
    * A singly linked node whose next is null until initialSlogan links the three nodes into a
    * ring.
    */
   class Slogan{
        var text:String?=null
        var next:Slogan?=null
    }


}

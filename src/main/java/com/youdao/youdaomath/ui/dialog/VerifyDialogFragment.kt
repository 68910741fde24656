/*
 * Shows a full-screen, non-cancelable challenge that asks the user to tap two distinct digits, in
 * order, on a 3x3 grid. Setup is posted from initView: refreshContent picks the two target digits,
 * and refreshAdapter scatters the digits 1 to 9 across the grid. Every grid click runs through
 * MyAdapter's listener, which compares the two picked cells against mAnswer1 and mAnswer2. The
 * isPass flag links a successful pass to onDismiss, so onIgnore fires on every other way the
 * dialog closes.
 */
package com.youdao.youdaomath.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.youdao.youdaomath.utils.NumberUtils
import com.youdao.youdaomath.common.utils.PlayerUtils
import com.youdao.youdaomath.ui.R
import com.youdao.youdaomath.ui.databinding.VerifyDialogBinding
import com.youdao.youdaomath.ui.databinding.VerifyItemBinding
import com.youdao.youdaomath.ui.pt
import com.youdao.youdaomath.view.common.FoxCheckableButton
import java.util.Random

/**
 * onPass runs after a correct answer, and onIgnore runs on any dismissal that did not pass.
 */
class VerifyDialogFragment(val onPass: (() -> Unit)? = null,private val onIgnore: (() -> Unit)? = null) : DialogFragment() {

    private val RECEIVE_JIGSAW_PRIZE_REQUEST_CODE = 1
    /**
     * mAnswer1 and mAnswer2 are the target digits, each in 1..9 and never equal.
     */
    private var mAnswer2 = 0
    private var mAnswer1 = 0
    /**
     * Counts wrong attempts across reshuffles; the third wrong attempt closes the dialog.
     */
    private var mWrongAnswerTimes = 0
    /**
     * False while waiting for the first tap, true once a first cell is picked; refreshAdapter
     * resets it.
     */
    private var mChooseAnswer2 = false
    /**
     * Grid indices of the tapped cells, with -1 meaning no cell has been picked.
     */
    private var mAnswer2Position = -1
    private var mAnswer1Position = -1
    private var mAdapter: MyAdapter? = null
    private var mCallBack: OnVerifySuccessCallBack? = null
    private var mBinding: VerifyDialogBinding? = null
    /**
     * Maps grid index 0..8 to the digit shown there.
     */
    private var mAnswerList: SparseIntArray? = null
    /**
     * Set before dismissing on success so onDismiss can skip onIgnore.
     */
    private var isPass = false

    /**
     * The value from super is discarded, because the inner return leaves onCreateView with
     * initView's root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            return initView(inflater, container)
        }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then; it hides the status and
        // navigation bars in sticky immersive mode.
        dialog!!.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog!!.window!!.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style must be set before the dialog is created, so it is set here. Turning off
        // cancel means back and outside taps do nothing, which leaves the close button and the
        // answers as the only ways out.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VerifyDialogTheme)
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is built without onPass, for example through the no-argument
        // constructor that the defaults provide, it closes as soon as its view exists.
        if(onPass == null){
            dismissAllowingStateLoss()
        }
    }

    private fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify, container,false)
        // Grid setup waits until the root view has been laid out.
        mBinding!!.root.post {
            mAnswerList = SparseIntArray()
            mAdapter = MyAdapter()
            refreshContent()
            setOnClickListener()
        }
        return mBinding!!.root
    }

    fun setOnVerifySuccessCallBack(callBack: OnVerifySuccessCallBack?) {
        mCallBack = callBack
    }

    private fun refreshContent() {
        mBinding!!.tip.text = Html.fromHtml(getQuestion())
        refreshAdapter()
    }

    private fun getQuestion(): String {
        val random = Random()
        // nextInt(9)+1 gives 1..9, and the loop redraws until the second digit differs from the
        // first.
        mAnswer1 = random.nextInt(9) + 1
        mAnswer2 = random.nextInt(9) + 1
        while (mAnswer2 == mAnswer1) {
            mAnswer2 = random.nextInt(9) + 1
        }
        return "<font color='#a09b92'>按顺序依次点击：</font>" +
                "<font color='#fea602'>${NumberUtils.toChinese(mAnswer1, true)}、${NumberUtils.toChinese(mAnswer2, true)}</font>"
    }

    // 需post等view显示到界面之后绑定数据
    private fun refreshAdapter() = mBinding?.root?.post {
        mBinding?.gvVerify?.adapter = mAdapter
        val random = Random()
        // Two distinct grid cells out of 0..8 receive the target digits.
        var answer1Index = random.nextInt(9)
        var answer2Index = random.nextInt(9)
        while (answer2Index == answer1Index) {
            answer2Index = random.nextInt(9)
        }
        // mAnswerList 以格子下标为key, 显示的数字为value
        mAnswerList!!.clear()
        mAnswerList!!.put(answer1Index, mAnswer1)
        mAnswerList!!.put(answer2Index, mAnswer2)
        for (index in 0 until 9){
            if(index != answer1Index && index != answer2Index){
                // The pre-increment in the loop condition shifts 0..8 to 1..9, and a value already
                // on the grid is redrawn. For example, a draw of 4 tests 5, and if 5 is taken, a
                // fresh draw is tested the same way. Nine cells and nine digits make the grid a
                // permutation of 1..9.
                var number = random.nextInt(9)
                while ((mAnswerList!!.indexOfValue(++number) != -1)) {
                    number = random.nextInt(9)
                }
                mAnswerList!!.put(index, number)
            }
        }
        mAnswer1Position = -1
        mAnswer2Position = -1
        mChooseAnswer2 = false
        // The grid is rebound, and getView clears every checked state.
        mAdapter!!.notifyDataSetChanged()
    }

    private fun setOnClickListener() {
        mBinding!!.ivBtnClose.setOnClickListener {
            PlayerUtils.playCloseDialog()
            dismissAllowingStateLoss()
        }
    }

    private fun shakeDialog() {
        // The container slides from -10 to 10 over 50 ms, and the reverse repeat brings it back,
        // giving one 100 ms shake.
        val translate = TranslateAnimation(-10F, 10F, 0F, 0F)
        translate.duration = 50
        translate.repeatCount = 1
        translate.repeatMode = Animation.REVERSE
        mBinding!!.container.startAnimation(translate)
    }

    private inner class MyAdapter : BaseAdapter() {

        override fun getItem(position: Int): Any? = null

        override fun getItemId(position: Int): Long = 0

        override fun getCount(): Int = mAnswerList!!.size()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            var holder: ViewHolder
            var view: View

            if (convertView == null) {
                // When no view can be recycled, a cell is inflated at a fixed size and its button
                // is cached in a ViewHolder set as the tag.
                val binding = VerifyItemBinding.inflate(layoutInflater).apply {
                    root.layoutParams = ViewGroup.LayoutParams(137.pt, 76.pt)
                }
                view = binding.root
                holder = ViewHolder().apply {
                    mFoxCheckableButton = binding.text
                }
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }

            holder.mFoxCheckableButton!!.text = mAnswerList!![position].toString()
            // Recycled cells are cleared so that earlier picks do not stay shown after a
            // reshuffle.
            holder.mFoxCheckableButton!!.isChecked = false
            view.setOnClickListener {
                PlayerUtils.playCommon()
                // The first tap only records the cell. A second tap on the same cell is ignored,
                // and a tap on a different cell is judged.
                if(!mChooseAnswer2){
                    mAnswer1Position = position
                    holder.mFoxCheckableButton!!.isChecked = true
                    mChooseAnswer2 = true
                }else if(position != mAnswer1Position){
                    holder.mFoxCheckableButton!!.isChecked = true
                    mAnswer2Position = position
                    if(mAnswerList!![mAnswer1Position] == mAnswer1 && mAnswerList!![mAnswer2Position] == mAnswer2){
                        // The interface callback runs first, then onPass. isPass is set before the
                        // dismiss so that onDismiss does not call onIgnore.
                        mCallBack?.onSuccess()
                        onPass?.invoke()
                        isPass = true
                        dismissAllowingStateLoss()
                    }else{
                        // The first two wrong attempts reshuffle the digits and shake the dialog.
                        // The third dismisses the dialog with isPass still false, so onIgnore
                        // fires.
                        if(++mWrongAnswerTimes < 3) {
                            view.post {
                                refreshContent()
                                shakeDialog()
                            }
                        }else{
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

            return view
        }

        private inner class ViewHolder {
            var mFoxCheckableButton: FoxCheckableButton? = null
        }
    }

    /**
     * Fired on a correct answer, before onPass.
     */
    interface OnVerifySuccessCallBack {
        fun onSuccess()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for every dismissal: the close button, the third wrong attempt, and the early
        // close when onPass is null.
        if(!isPass){
            onIgnore?.invoke()
        }
        super.onDismiss(dialog)
    }

    companion object {
        private const val TAG = "VerifyDialogFragment"

        @Suppress("FunctionName")
        fun show(fm : FragmentManager,onIgnore: (() -> Unit)? = null,onPass: () -> Unit) =
            VerifyDialogFragment(onPass,onIgnore).show(fm, TAG)
    }
}

/*
 * A confirm dialog for editing a nickname. initViews adds CharFilter.wnrCharFilter() to the
 * EditText's existing input filters, fills in the current name when there is one, and wires a
 * button that clears the text. The positive listener closes the dialog only when the text is 2 to
 * 8 characters long; otherwise it shows a toast and the dialog stays open.
 */
package com.youdao.youdaomath.setting.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText

import com.youdao.youdaomath.R
import com.youdao.youdaomath.common.inputfilter.CharFilter
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.ui.dialog.CommonCheckDialog

class NameEditDialog(context: Context, var name: String?) : CommonCheckDialog(context,"请输入昵称","确认","取消") {
    var tvEdit: EditText? = null
    override fun getLayoutId(): Int  = R.layout.dialog_name_edit

    override fun initViews(view: View?) {
        super.initViews(view)
        tvEdit = view!!.findViewById(R.id.et_input_user_name)

        val filters1 = tvEdit?.filters ?: null //获取原先
        //添加过滤器
        val filters2 = arrayOf<InputFilter>(CharFilter.wnrCharFilter())
        //融合为一个新的过滤器数组
        val filtersList = ArrayList<InputFilter>()
        // Filters already on the EditText are kept ahead of the new one, not replaced.
        if (filters1 != null) {
            filtersList.addAll(filters1)
        }
        filtersList.addAll(filters2.toList())

        // filtersList always holds at least the added filter here, so the filters are always set.
        if (filtersList.size > 0) {
            tvEdit?.filters = filtersList.toTypedArray()
        }

        name?.let { tvEdit?.setText(it) }
        view.findViewById<View>(R.id.clear_input).setOnClickListener {
            tvEdit?.setText("")
        }
    }
    override var positveListener= View.OnClickListener {
        // The length counts UTF-16 chars, so "ab" is accepted while "a" or a nine-character name
        // shows the toast.
        if(tvEdit?.text?.toString()?.length!!>=2&&tvEdit?.text?.toString()?.length!!<=8){
            positiveOnClick?.invoke()
            isUserClickDismiss = true
            dismiss()
        }else{
            ToastUtil.showToast("昵称限2-8个字符")
        }
    }
}

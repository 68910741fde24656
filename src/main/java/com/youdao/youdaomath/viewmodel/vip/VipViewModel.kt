/*
 * Backs a VIP purchase screen: it builds clickable agreement text that depends on whether the
 * current user is VIP, loads purchasable goods and tracks which one is selected. The goods list
 * flows from getGoods into goodsFlow, and a collector started in init copies its first item into
 * selectedGoodFlow. Both collectors are launched in init, and because the flows are state flows
 * they still see a value emitted earlier.
 */
package com.youdao.youdaomath.viewmodel.vip

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.bean.Goods
import com.youdao.youdaomath.common.app.refreshUserInfo
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository
import com.youdao.youdaomath.repository.vip.VipRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class VipViewModel : BaseViewModel(MathApplication.instance) {

    //会员协议
    val contract = ObservableField<SpannableString>()

    /**
     * Stays null until goods load or when the list is empty; each new goodsFlow value overwrites
     * any manual selection.
     */
    val selectedGoodFlow = MutableStateFlow<Goods?>(null)

    val goodsFlow = MutableStateFlow<List<Goods>?>(null)

    val isContractChecked = ObservableBoolean(false)

    init {
        viewModelScope.launch {
            // Runs for the scope's lifetime and swaps between one-link and two-link text whenever
            // the VIP flag changes.
            userInfo.collect {
                if (it.vipInfo.isVip){
                    contract.set(isVipContract())
                }else{
                    contract.set(getNotVipContract())
                }
            }
        }
         // Reached as soon as launch returns, so both collectors run concurrently.
         observeGoodsFlow()
    }

    private fun observeGoodsFlow() = viewModelScope.launch(Dispatchers.IO) {
        goodsFlow.collect {
          // A null or empty list gives a null selection.
          selectedGoodFlow.emit(it?.firstOrNull())
        }
    }

    fun onGoodSelected(good: Goods){
        selectedGoodFlow.value = good
    }

    fun getGoods() = viewModelScope.launch(Dispatchers.IO) {
        val goodList = resultOf { VipRepository.getGoods() }
        // A five-item list keeps only its first three; a null result clears the list.
        goodsFlow.emit(goodList?.take(3))
    }

    private fun isVipContract(): SpannableString{
        val text = "购买即视为同意《会员服务协议》"
        val spannableString = SpannableString(text)
        // Range 7 to 15 covers 《会员服务协议》 including both brackets, since index 7 is 《, index 14 is 》
        // and the end is exclusive.
        spannableString.setSpan(
            getClickableSpan("会员服务协议" , Constss.globalConfig?.vipService),
            7,
            15,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    private fun getNotVipContract(): SpannableString{
        val text = "购买即视为同意《会员服务协议》和《隐私协议》"
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            getClickableSpan("会员服务协议" , Constss.globalConfig?.vipService),
            7,
            15,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Index 15 is 和, so 16 to 22 covers 《隐私协议》 through the final bracket.
        spannableString.setSpan(
            getClickableSpan("隐私协议" , Constss.globalConfig?.privacy),
            16,
            22,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    // Orange, non-underlined link that opens the given page in the web view
    private fun getClickableSpan(targetTitle:String?, targetUrl: String?): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentManager.startWebViewActivity(getViewModelApplication() , targetUrl, targetTitle, false)
                // Forces the text view to redraw the span after the click.
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF7C11")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }
    }


    fun refreshUserInfo() = viewModelScope.launch(Dispatchers.IO){
        val user = resultOf { UserInfoRepository.getUser() }
        // With one argument this resolves to the imported top-level refreshUserInfo rather than
        // this parameterless method.
        refreshUserInfo(user)
    }


}

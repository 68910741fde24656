/*
 * Builds a fixed-width dialog that neither back press nor outside taps can close, explaining why a
 * permission is being asked for; either constructor inflates and binds the layout, then shows the
 * dialog at once. setType records the requested kind, and dealType fills the image, title and
 * subtitle from one of six preset cases. The text setters and button getters let callers override
 * those views or attach click handling. Every view access goes through the nullable binding, so
 * each setter does nothing if binding returned null. Because show() runs in the constructor,
 * content set afterwards changes a dialog that is already on screen.
 */
package com.youdao.keuirepos.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.youdao.keuirepos.R
import com.youdao.keuirepos.databinding.KeDialogPermissionBinding
import com.youdao.keuirepos.util.DensityUtils

class KePermissionDialog : Dialog {
    /**
     * Type codes read by dealType; the values 1 to 6 each select one preset branch there.
     */
    companion object {
        var PERMISSIONS_FLOAT: Int = 1
        var PERMISSIONS_LOCATION: Int = 2
        var PERMISSIONS_STORAGE: Int = 3
        var PERMISSIONS_CAMERA: Int = 4
        var PERMISSIONS_RECORD: Int = 5
        var PERMISSIONS_CALENDAR: Int = 6
    }

    private lateinit var mContext: Context
    /**
     * Content width in pixels, computed once in initView from 285dp through DensityUtils and
     * passed to setContentView.
     */
    var width: Int = 0
    /**
     * Last type passed to setType; stays -1 until then and is not changed when dealType is called
     * directly.
     */
    var permissionType = -1
    private var mBinding: KeDialogPermissionBinding? = null

    val imageView: ImageView?
        get() = mBinding?.keIvImage

    fun getKEImageView(): ImageView? {
        return mBinding?.keIvImage
    }

    fun setTitleText(text: String) {
        mBinding?.keTvTitle?.setText(text)
    }

    /**
     * Null hides the subtitle with GONE, so it takes no layout space; any non-null text makes it
     * visible again before setting the text.
     */
    fun setSubTitleText(text: String?) {
        if (text == null) {
            mBinding?.keTvSubTitle?.visibility = View.GONE
        } else {
            mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            mBinding?.keTvSubTitle?.setText(text)
        }
    }

    fun setPosBtnText(text: String) {
        mBinding?.keBtPositive?.setText(text)
    }

    fun getKEPosBtn(): Button? {
        return mBinding?.keBtPositive
    }

    @JvmOverloads
    constructor(context: Context, themeResId: Int = R.style.ImageDialog) : super(context, themeResId) {
        mContext = context
        initView()
        show()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
        initView()
        show()
    }

    private fun initView() {
        // Inflated without a parent, so the root's size comes from the LayoutParams given to
        // setContentView below.
        val view = LayoutInflater.from(mContext).inflate(R.layout.ke_dialog_permission, null, false)

        // With both off, only code can dismiss the dialog, for example a click listener set on
        // getKEPosBtn().
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBinding = DataBindingUtil.bind<KeDialogPermissionBinding>(view)
        width = DensityUtils.dpToPx(285f)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content while the
        // width stays fixed.
        setContentView(view, ViewGroup.LayoutParams(width, -2))

        // Lets the subtitle text scroll inside its view when it is longer than the view can show.
        mBinding?.keTvSubTitle?.movementMethod = ScrollingMovementMethod()

    }

    /**
     * Stores the type before applying it, so permissionType matches the preset last applied
     * through this method.
     */
    fun setType(type: Int) {
        permissionType = type
        dealType(type)
    }

    /**
     * Each branch sets image, title and subtitle and forces the subtitle VISIBLE, undoing an
     * earlier setSubTitleText(null); an unmatched value such as -1 or 7 changes nothing.
     */
    fun dealType(type: Int) {
        when (type) {
            PERMISSIONS_STORAGE -> {
                mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_storage)
                mBinding?.keTvTitle?.setText("开启存储权限")
                mBinding?.keTvSubTitle?.setText("您可以享受图片存储、课程文件缓存、崩溃日志查询、互动区评论等 更全面的有道小图灵服务。")
                mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            }
            PERMISSIONS_RECORD -> {
                mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_record)
                mBinding?.keTvTitle?.setText("开启麦克风权限")
                mBinding?.keTvSubTitle?.setText("您可以在伴学跟读、语音评论、口语对话、练习和小班课班群互动中进行语音输入。")
                mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            }
            PERMISSIONS_CAMERA -> {
                mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_camera)
                mBinding?.keTvTitle?.setText("开启拍照权限")
                mBinding?.keTvSubTitle?.setText("您可以在头像上传等功能中上传图片。")
                mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            }
            PERMISSIONS_CALENDAR -> {
                mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_calendar)
                mBinding?.keTvTitle?.setText("开启日历权限")
                mBinding?.keTvSubTitle?.setText("您可以通过日历查询课表信息并获得出勤提醒。")
                mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            }
            PERMISSIONS_LOCATION -> {
                mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_location)
                mBinding?.keTvTitle?.setText("开启位置权限")
                mBinding?.keTvSubTitle?.setText("您可在选择学校、考情分析、投屏场景下快速输入位置信息。")
                mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            }
            PERMISSIONS_FLOAT -> {
                mBinding?.keIvImage?.setImageResource(R.drawable.ke_ic_permission_float)
                mBinding?.keTvTitle?.setText("开启悬浮窗权限")
                mBinding?.keTvSubTitle?.setText("方便您使用点击查词，并在直播中随时查看我们提供的资讯~")
                mBinding?.keTvSubTitle?.visibility = View.VISIBLE
            }
        }
    }
}

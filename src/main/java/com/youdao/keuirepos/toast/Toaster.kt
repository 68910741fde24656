/*
 * Shows toasts whose content is either a view the caller supplies or a layout inflated from a
 * resource. The layout overloads route through the three-argument show, which can hand the
 * inflated view to a callback before display. showOnMid centres the toast with no offset.
 */
package com.youdao.keuirepos.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

object Toaster {

    fun show(context: Context,
             layoutRes: Int) {
        return show(context, layoutRes, null)
    }

    fun show(context: Context,
             view: View) {
        val toast = Toast(context)
        toast.view = view
        toast.show()
    }

    fun showOnMid(context: Context,
             view: View) {
        val toast = Toast(context)
        toast.view = view
        val dm = context.resources.displayMetrics
        val height = dm.heightPixels
        val width = dm.widthPixels
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun show(context: Context,
             layoutRes: Int,
             action: ((contentView: View) -> Unit)?) {
        val toast = Toast(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the root element's layout params are not applied.
        val contentView = inflater.inflate(layoutRes, null)
        // The action runs before the view is attached, so callers can bind text or images into the
        // layout first.
        action?.invoke(contentView)
        toast.view = contentView
        toast.show()
    }
}

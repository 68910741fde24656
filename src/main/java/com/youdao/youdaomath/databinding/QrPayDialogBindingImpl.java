/*
 * Binds the QR payment dialog layout to a payment view model and the dialog that owns it. Setting
 * the dialog or view model, or a new value arriving from the view model's QR order flow, sets bits
 * in mDirtyFlags and asks for a rebind. executeBindings later takes those bits and redraws only
 * what they touch. The QR image is loaded from the current order's prepay id, and the close
 * button's click is sent back through a numbered callback that dismisses the dialog.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.generated.callback.OnClickListener;

public class QrPayDialogBindingImpl extends QrPayDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 4 to 8 of the bindings array; slots 0 to 3 are absent here
        // because mapBindings finds those views by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_tip_1, 5);
        sViewsWithIds.put(R.id.iv_tip, 6);
        sViewsWithIds.put(R.id.tv_tip_2, 7);
        sViewsWithIds.put(R.id.tv_tip_3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public QrPayDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must cover the highest slot, 8; a smaller array would leave views out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QrPayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which executeBindings
        // uses for payVm.qrCodeOrderFlow.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were only needed so mapBindings could find these views, so they are cleared
        // once the views are held in fields.
        this.container.setTag(null);
        this.ivBtnClose.setTag(null);
        this.ivQr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.youdao.youdaomath.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so that the first executeBindings sets the corner radius, the
        // click listener and the QR image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x10 on its own passes both checks in
                // executeBindings (0x10 & 0x19 is non-zero), so every binding still runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.vip.VipViewModel) variable);
        }
        else if (12 == variableId) {
            setView((com.youdao.youdaomath.dialog.QrPayDialog) variable);
        }
        else if (8 == variableId) {
            setPayVm((com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.vip.VipViewModel Vm) {
        // Only stores the model, with no dirty bit or notification, so calling it never causes a
        // rebind.
        this.mVm = Vm;
    }
    public void setView(@Nullable com.youdao.youdaomath.dialog.QrPayDialog View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x4 is outside the 0x19 mask, so a new dialog triggers no redraw; the click
            // handler reads mView only when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setPayVm(@Nullable com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel PayVm) {
        this.mPayVm = PayVm;
        synchronized(this) {
            // Bit 0x8 is inside the 0x19 mask, so the next pass re-reads the flow from the new
            // model and moves the slot 0 registration to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the QR order flow.
                return onChangePayVmQrCodeOrderFlow((kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Order>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayVmQrCodeOrderFlow(kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Order> PayVmQrCodeOrderFlow, int fieldId) {
        // Returning true tells the base class the binding is dirty; bit 0x1 then makes the next
        // pass reload the QR image from the new order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so any change made during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Order> payVmQrCodeOrderFlow = null;
        java.lang.String payVmQrCodeOrderFlowPrepayId = null;
        com.youdao.youdaomath.dialog.QrPayDialog view = mView;
        com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel payVm = mPayVm;
        com.youdao.youdaomath.bean.Order payVmQrCodeOrderFlowValue = null;

        // Example: after setPayVm the flags are 0x8, and 0x8 & 0x19 = 0x8, so this block runs;
        // after only setView they are 0x4, and 0x4 & 0x19 = 0, so it is skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (payVm != null) {
                    // read payVm.qrCodeOrderFlow
                    payVmQrCodeOrderFlow = payVm.getQrCodeOrderFlow();
                }
                // Points slot 0 at the current flow, or at null when there is no model, so that
                // later emissions reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, payVmQrCodeOrderFlow);


                if (payVmQrCodeOrderFlow != null) {
                    // read payVm.qrCodeOrderFlow.value
                    payVmQrCodeOrderFlowValue = payVmQrCodeOrderFlow.getValue();
                }


                // A missing model, flow or order leaves the prepay id null, and that null is still
                // passed to loadQrCode below.
                if (payVmQrCodeOrderFlowValue != null) {
                    // read payVm.qrCodeOrderFlow.value.prepayId
                    payVmQrCodeOrderFlowPrepayId = payVmQrCodeOrderFlowValue.getPrepayId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when bit 0x10 is set, which only invalidateAll does, so the radius and
            // listener are applied once and not on every data change.
            com.youdao.youdaomath.ui.BindingAdapterKt.cornerRadius(this.container, 88);
            this.ivBtnClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.youdao.youdaomath.ui.BindingAdapterKt.loadQrCode(this.ivQr, payVmQrCodeOrderFlowPrepayId, 222, 222);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.youdao.youdaomath.dialog.QrPayDialog view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // mView is copied to a local so one click checks and dismisses the same dialog; sourceId
        // is not checked because only callback 1 exists.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            view.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payVm.qrCodeOrderFlow
        flag 2 (0x4L): view
        flag 3 (0x8L): payVm
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds one purchasable Goods item into a price card and keeps the card's highlight in step with
 * the view model's selected-goods flow. Setters store the variable, set a bit in mDirtyFlags and
 * request a rebind, and executeBindings later reads the snapshot of those bits to refresh only the
 * views that depend on what changed. The selected-goods flow is observed through local field slot
 * 0, so each new selection sets bit 0x1 and recolours the card. A click on the selector is routed
 * through the generated OnClickListener back into _internalCallbackOnClick, which forwards the
 * item to the view model.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.youdao.youdaomath.bean.Content;
import com.youdao.youdaomath.bean.Goods;
import com.youdao.youdaomath.generated.callback.OnClickListener;
import com.youdao.youdaomath.ui.BR;
import com.youdao.youdaomath.ui.BindingAdapterKt;
import com.youdao.youdaomath.viewmodel.vip.VipViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class VipItemBindingImpl extends VipItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both are null because this layout has no included layouts and no views found by id
        // alone, so mapBindings locates all five views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    // 0x1: vm.selectedGoodFlow, 0x2: model, 0x4: vm, 0x10: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array mapBindings fills, indexed 0 to 4 and consumed by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count, matching the single observed slot 0 used for
        // vm.selectedGoodFlow in onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.youdao.youdaomath.view.VipTypeSelector) bindings[0]
        );
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Tags are cleared after mapping so the layout tags used to find these views do not remain
        // on them.
        this.mboundView3.setTag(null);
        this.tvMarkPrice.setTag(null);
        this.tvPriceType.setTag(null);
        this.tvTitleType.setTag(null);
        this.typeSelector.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        // Schedules the first binding pass so the views are filled before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet it satisfies the 0x17, 0x12 and 0x10 tests in executeBindings,
            // so the first pass refreshes every view and attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids come from BR: 6 is model, 13 is vm, 1 is activity; any other id returns false so the
        // caller can report an unknown variable.
        if (6 == variableId) {
            setModel((com.youdao.youdaomath.bean.Goods) variable);
        } else if (13 == variableId) {
            setVm((com.youdao.youdaomath.viewmodel.vip.VipViewModel) variable);
        } else if (1 == variableId) {
            setActivity((com.youdao.youdaomath.activity.VipActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.youdao.youdaomath.bean.Goods Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x2 marks the text and mark-price views and the selection colours for refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setVm(@Nullable com.youdao.youdaomath.viewmodel.vip.VipViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 makes the next pass re-read vm.getSelectedGoodFlow() and move the flow
            // registration to the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setActivity(@Nullable com.youdao.youdaomath.activity.VipActivity Activity) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never
        // reads this field.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, registered in executeBindings for the
                // selected-goods flow.
                return onChangeVmSelectedGoodFlow((kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmSelectedGoodFlow(kotlinx.coroutines.flow.MutableStateFlow<com.youdao.youdaomath.bean.Goods> VmSelectedGoodFlow, int fieldId) {
        // Only a whole-object change (BR._all, 0) marks bit 0x1; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and cleared together under the lock, so a setter running during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods model = mModel;
        VipViewModel vm = mVm;
        Double modelMarkPrice = null;
        double modelSalePrice = 0;
        String modelGoodsName = null;
        boolean modelMarkPriceIsNull = false;
        int markPriceVisibility = 0;
        String salePriceText = null;
        Content modelContent = null;
        String contentVipLabel = null;
        MutableStateFlow<Goods> vmSelectedGoodFlow = null;
        boolean isSelected = false;
        String priceTextColor = null;
        String selectorLabelColor = null;
        String selectorBackgroundColor = null;
        double modelMarkPriceValue = 0;
        String markPriceText = null;

        // 0x17 is flow, model, vm or initial: any of these can change the selection state or the
        // vip label.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x12 is model or initial: only these affect the name, prices and mark-price
            // visibility.
            if ((dirtyFlags & 0x12L) != 0) {

                if (model != null) {
                    // read model.mark_price
                    modelMarkPrice = model.getMarkPrice();
                    // read model.sale_price
                    modelSalePrice = model.getSalePrice();
                    // read model.goods_name
                    modelGoodsName = model.getGoodsName();
                }

                // read model.mark_price == null
                modelMarkPriceIsNull = modelMarkPrice == null;
                // Of the branch bits set here, only 0x200 (mark price present) is tested later, to
                // decide whether to unbox the price.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (modelMarkPriceIsNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read model.mark_price == null ? View.GONE : View.VISIBLE
                markPriceVisibility = modelMarkPriceIsNull ? View.GONE : View.VISIBLE;
                // read (int)(Math.round(model.sale_price * 100)) / 100f
                salePriceText = String.valueOf(((int) Math.round(modelSalePrice * 100)) / 100f);
            }

            if (model != null) {
                // read model.content
                modelContent = model.getContent();
            }
            if (vm != null) {
                // read vm.selectedGoodFlow
                vmSelectedGoodFlow = vm.getSelectedGoodFlow();
            }
            // Re-pointing slot 0 on every such pass keeps observation on the current view model's
            // flow; a null flow leaves nothing observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmSelectedGoodFlow);

            if (modelContent != null) {
                // read model.content.vip_label
                contentVipLabel = modelContent.getVipLabel();
            }
            // read model == vm.selectedGoodFlow.value
            isSelected = (vmSelectedGoodFlow != null ? vmSelectedGoodFlow.getValue() : null) == model;
            if ((dirtyFlags & 0x17L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }

            // Each colour pair is chosen from isSelected: the first string when selected, the
            // second otherwise.
            priceTextColor = isSelected ? "#FF6410" : "#73310B";
            selectorBackgroundColor = isSelected ? "#FF8B10" : "#00000000";
            selectorLabelColor = isSelected ? "#FA7500" : "#FFE08C";
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // Unboxed only when the mark price is non-null, so modelMarkPriceValue stays 0
            // otherwise.
            modelMarkPriceValue = ViewDataBinding.safeUnbox(modelMarkPrice);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // "￥" + (int)(Math.round((model.mark_price == null ? 0 : model.mark_price) * 100)) / 100f
            markPriceText = "\uffe5" + String.valueOf(((int) Math.round((modelMarkPriceIsNull ? 0 : modelMarkPriceValue) * 100)) / 100f);
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // Both price views share priceTextColor so their colour flips with the selection.
            BindingAdapterKt.setupTextView(this.mboundView3, priceTextColor, null);
            BindingAdapterKt.setupTextView(this.tvPriceType, priceTextColor, null);
            com.youdao.youdaomath.view.BindingAdapterKt.configVipTypeSelector(this.typeSelector, isSelected, null, selectorLabelColor, null, selectorBackgroundColor, contentVipLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvMarkPrice, markPriceText);
            this.tvMarkPrice.setVisibility(markPriceVisibility);
            TextViewBindingAdapter.setText(this.tvPriceType, salePriceText);
            TextViewBindingAdapter.setText(this.tvTitleType, modelGoodsName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the initial pass, since the listener object never changes.
            this.typeSelector.setOnClickListener(mCallback29);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.youdao.youdaomath.bean.Goods model = mModel;
        // vm
        com.youdao.youdaomath.viewmodel.vip.VipViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Model and view model are copied to locals first; the click does nothing without a view
        // model, and a null model is still forwarded.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onGoodSelected(model);
        }
    }
}

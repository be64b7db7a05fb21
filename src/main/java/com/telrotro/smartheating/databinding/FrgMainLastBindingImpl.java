/*
 * Keeps the recycler's adapter in step with a MainLastModel. When the model is replaced, its item
 * list signals a change, or everything is invalidated, the next executeBindings pass installs the
 * model's items and item-binding rule through the binding-collection-adapter library. Three dirty
 * bits share mDirtyFlags: 0x1 for the observed items list, 0x2 for the view model and 0x4 for
 * invalidateAll. updateRegistration keeps a listener on the current list in slot 0, and that
 * list's callbacks reach onFieldChange and then onItemsChanged.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.bindingModel.MainLastModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FrgMainLastBindingImpl extends FrgMainLastBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: the recycler is located through the binding tag the layout gives it,
        // which is why its tag is cleared below.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * All bits set until invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = -1;
    public FrgMainLastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the recycler at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FrgMainLastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed items list registered in slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag now that mapBindings has resolved the recycler.
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full pass follows.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 3 is the id this class uses for viewModel, the same id setViewModel reports. Any other
        // id returns false so the caller knows it was not taken.
        if (3 == variableId) {
            setViewModel((MainLastModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable MainLastModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model bit is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the viewModel id to anything listening on this binding.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the items list registered in executeBindings, so the cast
                // matches.
                return onItemsChanged((ObservableList<MainOneType>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ObservableList<MainOneType> viewModelItems = null;
        OnItemBind<MainOneType> viewModelOnItemBind = null;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving during the pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainLastModel viewModel = mViewModel;
        // After setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2, so the block runs. A list
        // change gives 0x1 and runs it too.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, both the item-binding rule and the list stay null.
                if (viewModel != null) {
                    // read viewModel.onItemBind
                    viewModelOnItemBind = viewModel.getOnItemBind();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the slot-0 listener to the current list, or drops it when the list is
                // null. A replaced model's old list then stops triggering rebinds.
                updateRegistration(0, viewModelItems);

                if ((dirtyFlags & 0x7L) != 0) {
                    // The adapter setup is redone whenever any of the three bits is set. The four
                    // trailing nulls leave the library's optional settings unset.
                    BindingRecyclerViewAdapters.setAdapter(this.recycler, BindingCollectionAdapters.toItemBinding(viewModelOnItemBind), viewModelItems, null, null, null, null);
                }
        }
    }
    // marks the item list dirty when the whole list changes
    public final boolean onItemsChanged(ObservableList<MainOneType> viewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false and schedule nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is within the 0x7 mask, so the next pass reapplies the adapter
                        // with the list.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}

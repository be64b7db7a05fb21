/*
 * Concrete binding for activity_network_config: it locates each view with an ID by slot number and
 * hands it to the parent constructor, and it tracks a dirty flag, but it has no variables or
 * expressions to apply. The static table sViewsWithIds gives each view ID a slot from 1 to 51.
 * mapBindings fills a 52-entry array in which slot 0 is the root RelativeLayout, and the array
 * constructor casts each slot to the type the parent expects. After construction invalidateAll
 * marks the binding dirty and requests a rebind; executeBindings later only clears the flag, so
 * this class never writes any view content.
 */
package com.telrotro.smartheating.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.smartheating.R;

public class ActivityNetworkConfigBindingImpl extends ActivityNetworkConfigBinding  {

    /**
     * Null, so mapBindings is given no table of included layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource ID to its slot in the bindings array, and the array constructor
     * indexes by these numbers; for example, R.id.btn_save goes to slot 2, and bindings[2] becomes
     * btnSave. Changing a slot here without changing the matching cast swaps views or makes a cast
     * fail.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.ll_type_0, 4);
        sViewsWithIds.put(R.id.iv_type_0, 5);
        sViewsWithIds.put(R.id.tv_type_0, 6);
        sViewsWithIds.put(R.id.ll_type_1, 7);
        sViewsWithIds.put(R.id.iv_type_1, 8);
        sViewsWithIds.put(R.id.tv_type_1, 9);
        sViewsWithIds.put(R.id.ll_type_2, 10);
        sViewsWithIds.put(R.id.iv_type_2, 11);
        sViewsWithIds.put(R.id.tv_type_2, 12);
        sViewsWithIds.put(R.id.btn_save_top, 13);
        sViewsWithIds.put(R.id.tv_network_hint, 14);
        sViewsWithIds.put(R.id.layout_network, 15);
        sViewsWithIds.put(R.id.ll_wired_choice, 16);
        sViewsWithIds.put(R.id.iv_wired_choice, 17);
        sViewsWithIds.put(R.id.tv_wired_choice, 18);
        sViewsWithIds.put(R.id.ll_wifi_choice, 19);
        sViewsWithIds.put(R.id.iv_wifi_choice, 20);
        sViewsWithIds.put(R.id.tv_wifi_choice, 21);
        sViewsWithIds.put(R.id.ll_wired_block, 22);
        sViewsWithIds.put(R.id.iv_wired_icon, 23);
        sViewsWithIds.put(R.id.tv_wired_title, 24);
        sViewsWithIds.put(R.id.tv_nosupport_wired, 25);
        sViewsWithIds.put(R.id.ll_wired_content, 26);
        sViewsWithIds.put(R.id.iv_wired_bg, 27);
        sViewsWithIds.put(R.id.ll_wifi_block, 28);
        sViewsWithIds.put(R.id.iv_wifi_icon, 29);
        sViewsWithIds.put(R.id.tv_wifi_title, 30);
        sViewsWithIds.put(R.id.tv_nosupport_wifi, 31);
        sViewsWithIds.put(R.id.ll_wifi_content, 32);
        sViewsWithIds.put(R.id.tv_wifiname, 33);
        sViewsWithIds.put(R.id.et_wifiname, 34);
        sViewsWithIds.put(R.id.tv_wifipwd, 35);
        sViewsWithIds.put(R.id.et_wifipwd, 36);
        sViewsWithIds.put(R.id.ll_dhcp_block, 37);
        sViewsWithIds.put(R.id.iv_dhcp, 38);
        sViewsWithIds.put(R.id.tv_dhcp, 39);
        sViewsWithIds.put(R.id.ll_dhcp_status, 40);
        sViewsWithIds.put(R.id.tv_dhcp_status, 41);
        sViewsWithIds.put(R.id.iv_dhcp_status, 42);
        sViewsWithIds.put(R.id.ll_dhcp_content, 43);
        sViewsWithIds.put(R.id.tv_dhcp_ip, 44);
        sViewsWithIds.put(R.id.ipet_ip, 45);
        sViewsWithIds.put(R.id.tv_dhcp_subnetmask, 46);
        sViewsWithIds.put(R.id.ipet_subnetmask, 47);
        sViewsWithIds.put(R.id.tv_dhcp_gateway, 48);
        sViewsWithIds.put(R.id.ipet_gateway, 49);
        sViewsWithIds.put(R.id.tv_dhcp_dns, 50);
        sViewsWithIds.put(R.id.ipet_dns, 51);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Asks mapBindings for 52 slots, one for each of the 51 mapped IDs plus slot 0 for the root,
     * then delegates to the array constructor. An ID added with a slot above 51 needs this count
     * raised to match.
     */
    public ActivityNetworkConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is the slot that sViewsWithIds gave that view, cast and placed in the parent
     * constructor's parameter order; for example, bindings[51] is ipet_dns and goes to ipetDns.
     * The 0 after root means no local fields are observed, which fits onFieldChange always
     * returning false.
     */
    public ActivityNetworkConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[36]
            , (com.telrotro.smartheating.view.activity.base.IPEditText) bindings[51]
            , (com.telrotro.smartheating.view.activity.base.IPEditText) bindings[49]
            , (com.telrotro.smartheating.view.activity.base.IPEditText) bindings[45]
            , (com.telrotro.smartheating.view.activity.base.IPEditText) bindings[47]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ScrollView) bindings[3]
            , (view.BraceTitle) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 holds the layout's root view itself; this cast fails if the root element stops
        // being a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup or bind on the same
        // view can return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    /**
     * 0x1L is the only flag bit this binding uses. It replaces whatever value the field held,
     * including the all-ones start value, instead of OR-ing into it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the synchronized block ends, so the lock is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    /**
     * Reports pending work while any flag bit is set, and reads under the same lock that
     * invalidateAll and executeBindings write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, because this binding keeps no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a field-change callback never causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies nothing to the views; it only clears the flags under the lock. For example, after
     * construction mDirtyFlags goes from 1 to 0 here, and hasPendingBindings then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

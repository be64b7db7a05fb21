/*
 * Backs a bound list. Rows of type -1 use item_main_last_top, and all other rows use
 * item_main_last. Each row gets this model as extra 1, so its clicks reach onItemClick.
 */
package com.telrotro.smartheating.bindingModel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.telrotro.smartheating.R
import com.telrotro.smartheating.bean.MainOneType
import com.telrotro.smartheating.other.base.BaseViewModel

import me.tatarka.bindingcollectionadapter2.OnItemBind

class MainLastModel(application: Application) :
    BaseViewModel(application), OnMyItemClickListener {
    val items: ObservableList<MainOneType> = ObservableArrayList<MainOneType>()

    val onItemBind = OnItemBind<MainOneType> { itemBinding, i, item ->
        itemBinding[2] =
            if (item?.type == -1) R.layout.item_main_last_top else R.layout.item_main_last
        itemBinding.bindExtra(
            1,
            this@MainLastModel
        )
    }

    override fun onItemClick(view: Int, entity: MainOneType?) {
        // Only view values 1 and 2 forward the entity's type, or null for a null entity, as
        // callBack type 0.
        if (view == 1 || view == 2) {
            callBack?.callObj(0, entity?.type)
        }
    }
}

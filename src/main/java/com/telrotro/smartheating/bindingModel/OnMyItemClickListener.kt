/*
 * Lets a list report a clicked item as an integer type plus an optional MainOneType.
 */
package com.telrotro.smartheating.bindingModel

import com.telrotro.smartheating.bean.MainOneType

interface OnMyItemClickListener {
    fun onItemClick(type: Int, entity: MainOneType?)
}

/*
 * An empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package com.telrotro.smartheating;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

}

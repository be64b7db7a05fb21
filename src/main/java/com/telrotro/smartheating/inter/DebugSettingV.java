/*
 * Declares no methods; an empty MvpView contract for its screen.
 */
package com.telrotro.smartheating.inter;

import com.telrotro.smartheating.other.mvp.MvpView;

public interface DebugSettingV extends MvpView {
}

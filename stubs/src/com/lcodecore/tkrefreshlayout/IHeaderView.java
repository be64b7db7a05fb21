// Stand-in for the com.lcodecore.tkrefreshlayout library, which no registry serves: the header shown above
// the content of a TwinklingRefreshLayout while it is pulled down and while it refreshes.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    View getView();

    /** fraction is the pull distance divided by the header height (1 or more means release to refresh). */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}

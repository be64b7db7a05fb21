/*
 * Adapts a view click into a call on a shared Listener, passing the sourceId fixed at
 * construction. One listener can therefore tell which bound view fired.
 */
package com.telrotro.smartheating.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // Forwards every click with the id given at construction, whichever view was actually
        // clicked.
        mListener._internalCallbackOnClick(mSourceId, view);
        return;
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}

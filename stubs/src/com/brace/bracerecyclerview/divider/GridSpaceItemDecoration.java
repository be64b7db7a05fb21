// Stand-in for the com.brace.bracerecyclerview library, which no registry serves: even gaps between the cells
// of a grid RecyclerView. The meaning of the fourth constructor argument is not evident from the app (it
// passes 8 and 24 raw pixels); here it is the gap above the first row.
package com.brace.bracerecyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final int topSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, int topSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Splits the column gap so that every cell keeps the same width.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        outRect.top = position < spanCount ? topSpacing : rowSpacing;
    }
}

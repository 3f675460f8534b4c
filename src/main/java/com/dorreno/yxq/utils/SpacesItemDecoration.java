package com.dorreno.yxq.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space pixels to the right of and below every item, in lists and grids alike. The second
 * constructor argument (1, or 1008 on some screens) does not change the spacing.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final int spanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}

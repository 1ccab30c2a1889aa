/*
 * RecyclerView decoration that adds a fixed pixel gap after each item, either to its right or
 * below it.
 */
package com.jalrolia.gamepower.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private String side;
    private int space;

    public SpaceItemDecoration(String side, int space) {
        this.side = side;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only "right_decoration" sets the right offset; any other side, null included, sets the
        // bottom. The gap also applies to the last item.
        if ("right_decoration".equals(side)) outRect.right = space;
        else outRect.bottom = space;
    }
}

/*
 * Adds a fixed gap of height pixels below every RecyclerView item, 10 by default. Only the bottom
 * offset is set, so items get no gap on the other sides.
 */
package com.pridetro.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalListDecoration extends RecyclerView.ItemDecoration {

    private int height = 10;

    public VerticalListDecoration(int height) {
        super();

        this.height = height;
    }

    public VerticalListDecoration() {
        this(10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = this.height;
    }
}

/*
 * Gives every grid cell the same gap of mSpace pixels on all four sides through the offsets rect
 * RecyclerView adds around each child. Because the offsets of neighbouring cells add up, adjacent
 * cells sit 2 × mSpace apart.
 */
package smart.wallpaper.sw.support;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces every cell of the grid by mSpace pixels on each side.
 */
public class SpaceSupport extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpaceSupport(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}

package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [size] px between rows, none before the first row nor for the first [skip] rows. */
class DividerDecoration(private val size: Int, private val skip: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) gets no gap. For example, skip 2 gives gaps above rows 2, 3 and so on.
        // Skip 0 still leaves row 0 without one.
        outRect.set(0, if (position > 0 && position >= skip) size else 0, 0, 0)
    }
}

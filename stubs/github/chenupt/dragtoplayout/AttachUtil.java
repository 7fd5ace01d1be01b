// Stand-in replacement for the DragTopLayout library (github.chenupt.dragtoplayout), written from this app's callers.
package github.chenupt.dragtoplayout;

import android.widget.AbsListView;

public final class AttachUtil {
    private AttachUtil() {
    }

    /** True when the list shows its first row at its top edge (or is empty). */
    public static boolean isAdapterViewAttach(AbsListView view) {
        if (view == null || view.getChildCount() == 0) return true;
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }
}

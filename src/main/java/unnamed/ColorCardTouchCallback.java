/*
 * Swipe handling for ColorCaptureActivity's colour list, to be attached through an
 * ItemTouchHelper. Dragging is off, and onSwiped works directly on the adapter's items and the
 * activity's views.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.ColorCaptureActivity;

/**
 * Swiping a palette card left or right deletes it from the list and from the database; the empty
 * view shows once none is left.
 */
public class ColorCardTouchCallback extends ItemTouchHelper.SimpleCallback {
    private final ColorCaptureActivity activity;
    private final ColorCaptureActivity.ColorAdapter adapter;

    public ColorCardTouchCallback(ColorCaptureActivity activity, ColorCaptureActivity.ColorAdapter adapter) {
        // Zero drag directions turns dragging off, so only left and right swipes count.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read once, before removal, so the removed item and the adapter notice
        // refer to the same row.
        int position = viewHolder.getAdapterPosition();
        adapter.items.remove(position).delete();
        adapter.notifyItemRemoved(position);
        if (adapter.items.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.colorList.setVisibility(View.GONE);
        }
    }
}

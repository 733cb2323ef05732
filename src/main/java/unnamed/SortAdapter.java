package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of sortable items. BaseSortActivity only holds a list of its Items.
 */
public abstract class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class Item {
    }
}

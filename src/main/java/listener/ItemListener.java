package listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row is bound, asked whether it may be dragged, and told when a drag starts and stops.
 */
public interface ItemListener {
    void onBindViewHolder(RecyclerView.ViewHolder holder);

    boolean canDrag(RecyclerView.ViewHolder holder, int adapterPosition);

    void onStart();

    void onStop();
}

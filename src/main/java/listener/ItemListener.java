package listener;

import androidx.recyclerview.widget.l_2;

/**
 * Told when a row is bound, asked whether it may be dragged, and told when a drag starts and stops.
 */
public interface ItemListener {
    void onBindViewHolder(l_2 holder);

    boolean canDrag(l_2 holder, int adapterPosition);

    void onStart();

    void onStop();
}

/*
 * Turns the section sizes into a table of start positions and lengths, which getSectionIndex scans
 * to map an adapter position back to its section; every row gets the same fixed height.
 */
package app.theme;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.SectionItem;

/**
 * A list of titled sections, each of a number of rows of one height.
 */
public class SectionedAdapter extends RecyclerView.Adapter {
  public final String[] titles;
  public final SectionItem[] sections;
  public final int itemCount;
  public final int rowHeight;

  public SectionedAdapter (String[] titles, int[] sizes, int rowHeight) {
    this.titles = titles;
    this.rowHeight = rowHeight;
    this.sections = new SectionItem[sizes.length];
    int position = 0;
    for (int i = 0; i < sizes.length; i++) {
      // getSectionIndex reads first as the start and second as the length; e.g. sizes {2, 3} give
      // sections starting at 0 and 2, and 5 items in all.
      sections[i] = new SectionItem(position, sizes[i], 0);
      position += sizes[i];
    }
    this.itemCount = position;
  }

  public int getSectionCount () {
    return sections.length;
  }

  public int getSectionHeight () {
    return rowHeight;
  }

  /**
   * Linear scan; a position in no section, such as a negative one or one at or past itemCount,
   * gives -1, and empty sections never match.
   */
  public int getSectionIndex (int position) {
    for (int i = 0; i < sections.length; i++) {
      if (position >= sections[i].first && position < sections[i].first + sections[i].second) {
        return i;
      }
    }
    return -1;
  }

  public String getSectionTitle (int index) {
    return titles[index];
  }

  public int getItemHeight (int position) {
    return rowHeight;
  }

  @Override
  public int getItemCount () {
    return itemCount;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int position) {
    View view = new View(parent.getContext());
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight(position)));
    return new RecyclerView.ViewHolder(view);
  }
}

// Stands in for AndroidX RecyclerView.ViewHolder (renamed members).
package androidx.recyclerview.widget;

import android.view.View;

public class l_2 {
  public final View a;
  public int position = -1;

  public l_2 (View itemView) {
    this.a = itemView;
  }
}

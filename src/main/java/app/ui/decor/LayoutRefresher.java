package app.ui.decor;

public interface LayoutRefresher {
  void refresh();
}

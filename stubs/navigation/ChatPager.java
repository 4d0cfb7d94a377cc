// Stand-in for the view pager's adapter: page controllers and the change notice.
package navigation;

public class ChatPager {
  public final ControllerList controllers = new ControllerList();
  public int changeCount;

  public ChatSource getController(int position) {
    return controllers.items.get(position);
  }

  public void notifyDataSetChanged() {
    changeCount++;
  }
}

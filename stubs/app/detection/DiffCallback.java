// Stands in for AndroidX DiffUtil.Callback: the two lists' sizes and item identity.
package app.detection;

public abstract class DiffCallback {
  public abstract int getOldSize();

  public abstract int getNewSize();

  public abstract boolean areItemsSame(int oldPosition, int newPosition);
}

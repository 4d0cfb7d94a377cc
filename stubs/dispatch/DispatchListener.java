// Stand-in for a media player listener type (renamed library interface).
package dispatch;

public interface DispatchListener {
}

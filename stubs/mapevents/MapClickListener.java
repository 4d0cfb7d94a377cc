// Stand-in for the Maps click listener (Play Services host).
package mapevents;

public interface MapClickListener {
    void onMapClick(double latitude, double longitude);
}

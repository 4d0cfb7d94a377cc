package app.anim;

public interface Observer {
    void transformPage(int position, float offset, float pageWidth, ResultCallback callback);

    void onScroll(float totalScrollDistance, int thresholdHit, ResultCallback callback);
}

package app.media2;

public interface RecentChat {
    void release();
}

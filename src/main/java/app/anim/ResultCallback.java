package app.anim;

public interface ResultCallback {
}

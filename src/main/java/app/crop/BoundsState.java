package app.crop;

/**
 * The crop frame: its size and its centre in the view.
 */
public class BoundsState {
  public int frameWidth, frameHeight, frameCenterX, frameCenterY;
}

// Stand-in for CameraX's CameraCharacteristicsCompat.
package app.characteristics;

public class CharacteristicsCompat {
}

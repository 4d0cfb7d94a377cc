// Stand-in for the media player's H.264 scaling list (renamed library class): its coefficients.
package codec;

import java.util.Arrays;

public final class ScalingList {
    public final int[] coefficients;

    public ScalingList(int[] coefficients) {
        this.coefficients = coefficients;
    }

    @Override
    public String toString() {
        return Arrays.toString(coefficients);
    }
}

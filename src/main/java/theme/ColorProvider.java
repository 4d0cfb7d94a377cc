package theme;

/**
 * Gives the colours and values of a themed element.
 */
public interface ColorProvider {
    int getVerticalOffset(boolean z);

    int getMinValue(boolean z);

    int getOffset(boolean z);

    int getDefaultState();

    int getStateFor(boolean z);

    int getCameraState();

    int getSizeFor(boolean z);

    int getStatus();

    long getTimestamp();

    int getMaxValue();
}

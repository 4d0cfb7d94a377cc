// Stand-in for the support library's font style extractor under its second name: a FontScorer.
package tracking;

import fonts.FontScorer;

public interface StyleExtractor extends FontScorer {
    int getValue(Object font);

    boolean getFlag(Object font);

    @Override
    default int getWeight(Object font) {
        return getValue(font);
    }

    @Override
    default boolean isItalic(Object font) {
        return getFlag(font);
    }
}

// Stand-in for the support library's font style extractor (renamed library interface).
package fonts;

public interface FontScorer {
    int getWeight(Object font);

    boolean isItalic(Object font);
}

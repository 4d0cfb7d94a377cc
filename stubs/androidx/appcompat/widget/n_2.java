// Stands in for an obfuscated AndroidX holder class: keeps one reference in b; kind 4 scores font resource entries by weight and italic flag.
package androidx.appcompat.widget;

public final class n_2 implements fonts.FontScorer {
    public Object b;
    public int kind;

    public n_2() {
    }

    public n_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public int getWeight(Object font) {
        return ((fontres.FontEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((fontres.FontEntry) font).italic;
    }
}

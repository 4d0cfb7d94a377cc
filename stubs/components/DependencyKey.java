// Stand-in for Firebase components' graph key: a type, and whether it names a set.
package components;

public final class DependencyKey {
    public final QualifiedType type;
    public final boolean set;

    public DependencyKey(QualifiedType type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DependencyKey && ((DependencyKey) o).type.equals(type) && ((DependencyKey) o).set == set;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (set ? 1 : 0);
    }
}

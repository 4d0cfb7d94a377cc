// Stand-in for Firebase components' Dependency: the type a component needs, whether it wants the whole set, and how it is injected (0 directly).
package components;

public final class DependencySpec {
    public final QualifiedType type;
    public final boolean set;
    public final int injection;

    public DependencySpec(QualifiedType type, boolean set, int injection) {
        this.type = type;
        this.set = set;
        this.injection = injection;
    }

    public static DependencySpec required(Class type) {
        return new DependencySpec(new QualifiedType(type), false, 0);
    }

    public boolean isSet() {
        return set;
    }
}

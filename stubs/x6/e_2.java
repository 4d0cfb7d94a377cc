// Stand-in for a dependency-injection module (renamed library class) holding the application context.
package x6;

public final class e_2 {
    public final Holder a;

    public e_2(Object context) {
        this.a = new Holder(context);
    }

    public static final class Holder {
        public final Object b;

        Holder(Object b) {
            this.b = b;
        }
    }
}

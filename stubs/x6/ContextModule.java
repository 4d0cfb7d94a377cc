// Stand-in for a dependency-injection module (renamed library class) holding the application context.
package x6;

public final class ContextModule {
    public final InstanceProvider contextProvider;

    public ContextModule(Object context) {
        this.contextProvider = new InstanceProvider(context);
    }

    public static final class InstanceProvider {
        public final Object instance;

        InstanceProvider(Object instance) {
            this.instance = instance;
        }
    }
}

// Stand-in for the Play Services transport's shared configuration that the provider hands out.
package config;

public enum Singletons {
    INSTANCE
}

// Stand-in for the key-value store library's logger (renamed library interface).
package me.vkryl.leveldb;

public interface ErrorLogger {
    void logError(String message, Throwable error);

    void logException(Throwable error);
}

/*
 * Declares a class with no fields or methods of its own.
 */
package core;

public class ChatContext {
}

/*
 * A distinct type that adds nothing to LanguagePackCallback.
 */
package app.core;

import app.functions.LanguagePackCallback;

public interface LinkOpenCallback extends LanguagePackCallback {
}

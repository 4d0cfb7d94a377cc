/*
 * Extracts the substring covered by each text entity, in entity order; null entities give an empty
 * list.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

import org.drinkless.tdlib.TdApi;

import app.core.BankCardCallback;
import app.core.FileView;

public final class TextLayoutFactory {
    private TextLayoutFactory() {
    }

    public static List<String> create(FileView fileView, String text, TdApi.TextEntity[] entities, BankCardCallback options) {
        List<String> links = new ArrayList<>();
        if (entities != null) {
            // An entity whose offset plus length reaches past the text makes substring throw.
            for (TdApi.TextEntity entity : entities) {
                links.add(text.substring(entity.offset, entity.offset + entity.length));
            }
        }
        return links;
    }
}

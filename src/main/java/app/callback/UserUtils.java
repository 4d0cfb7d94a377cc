package app.callback;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.drinkless.tdlib.TdApi;

public final class UserUtils {
    private UserUtils() {
    }

    public static TdApi.TextEntity[] findEntities(CharSequence text, boolean onlyLinks) {
        ArrayList<TdApi.TextEntity> entities = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            entities.add(new TdApi.TextEntity(matcher.start(), matcher.end() - matcher.start()));
        }
        return entities.isEmpty() ? null : entities.toArray(new TdApi.TextEntity[0]);
    }
}

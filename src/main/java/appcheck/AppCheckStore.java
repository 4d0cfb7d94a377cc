package appcheck;

import android.content.Context;

import base.CanvasUtil;

import lazy.LazyValue;

import logging.TagLogger;

/**
 * Gives lazy access to the shared preferences file named after the given app name.
 */
public final class AppCheckStore {

	public static final TagLogger LOGGER = new TagLogger(AppCheckStore.class.getSimpleName());

	public final LazyValue storage;

	public AppCheckStore(Context context, String appName) {
		CanvasUtil.checkNotNull(context);
		CanvasUtil.checkNotEmpty(appName);

		// The file name is the fixed prefix plus the app name, e.g. app "x" gives
		// "com.google.firebase.appcheck.store.x".
		String prefsFileName = String.format("com.google.firebase.appcheck.store.%s", appName);
		// Kind 0 makes the provider return SharedPreferences, not a NamedStore.
		this.storage = new LazyValue(new StoreProvider(0, context, prefsFileName));
	}
}

/*
 * Supplies an instance each time get() is called, chosen by kind. Kind 0 opens the private
 * SharedPreferences file with the given name, and any other kind wraps the context and name in a
 * NamedStore.
 */
package appcheck;

import android.content.Context;

import provider.InstanceProvider;

import shared.NamedStore;

public final class StoreProvider implements InstanceProvider {

	public final int kind;
	public final Context context;
	public final String name;

	@Override
	public final Object get() {
		switch (kind) {
			case 0:
				return context.getSharedPreferences(name, Context.MODE_PRIVATE);
			default:
				return new NamedStore(context, name);
		}
	}

	public StoreProvider(int kind, Context dependency, String name) {
		this.kind = kind;
		this.context = dependency;
		this.name = name;
	}
}

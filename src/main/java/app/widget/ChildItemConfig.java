package app.widget;

public final class ChildItemConfig {
	public static int itemType;
}

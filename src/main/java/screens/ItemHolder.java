package screens;

import db.Indicator;

/**
 * A page and the pager holding it.
 */
public class ItemHolder {
    public static class Parent {
        public Indicator indicator;
    }

    public final Parent parent = new Parent();
}

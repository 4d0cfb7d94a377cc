package model;

/**
 * A reference to the item that a menu was opened for.
 */
public class ItemRef {
}

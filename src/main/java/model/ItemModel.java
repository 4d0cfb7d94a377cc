/*
 * Declares no fields or methods, so an instance carries only its identity.
 */
package model;

public class ItemModel {
}

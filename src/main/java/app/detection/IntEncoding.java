/*
 * Three integer encoding modes; their declaration order fixes each constant's ordinal.
 */
package app.detection;

public enum IntEncoding {
    DEFAULT, SIGNED, FIXED
}

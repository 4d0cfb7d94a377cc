package app.detection;

/**
 * A layout configuration that a size wrapper carries.
 */
public class ConfigHolder {
}

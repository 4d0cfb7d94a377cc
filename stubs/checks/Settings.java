// Stand-in for the ML Kit component settings that a registrar holds (renamed library class); only held.
package checks;

public final class Settings {
}

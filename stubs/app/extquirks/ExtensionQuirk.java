// Stand-in for one of the camera extensions library's device quirks (a marker type).
package app.extquirks;

public final class ExtensionQuirk {
}

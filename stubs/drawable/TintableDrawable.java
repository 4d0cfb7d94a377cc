// Stand-in for the compat library's marker of a drawable that tints itself (renamed library interface).
package drawable;

public interface TintableDrawable {
}

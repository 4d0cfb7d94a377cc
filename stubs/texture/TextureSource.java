// Stands in for the GL helper library's texture type (used as a field type only).
package texture;

public interface TextureSource {
}

// Stand-in for CameraX's PreviewViewImplementation.
package app.view;

public class PreviewImplementation {
}

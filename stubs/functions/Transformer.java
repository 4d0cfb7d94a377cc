// Stand-in for CameraX's Operation: one step of the capture pipeline.
package functions;

public interface Transformer {
    Object apply(Object input);
}

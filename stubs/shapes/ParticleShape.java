// Stands in for the confetti library's Shape, which a particle only carries.
package shapes;

public class ParticleShape {
}

// Stand-in for the log-event encoder context (renamed library interface); the encoders only cast to it.
package encoding;

public interface EncoderContext {
}

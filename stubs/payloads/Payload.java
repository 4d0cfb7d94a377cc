// Stand-in for a library payload type (renamed interface); only the type is used.
package payloads;

public interface Payload {
}

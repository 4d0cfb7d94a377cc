// Stand-in for a Play Services API request.
package requests;

public class Request {
}

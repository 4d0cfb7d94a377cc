// Stand-in for the HTTP client's route.
package net;

public class Route {
}

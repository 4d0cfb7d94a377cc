// Stands in for the media player library's data request (the spec of a load; used as a parameter type only).
package datasource;

public class DataRequest {
}

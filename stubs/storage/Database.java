// Stand-in for the persistence library's database (renamed library class); only held.
package storage;

public class Database {
}

// Stand-in for a renamed library marker interface.
package q5;

public interface l_2 {
}

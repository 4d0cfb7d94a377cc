// Stands in for the aspect runtime's Signature interface (renamed): a member that describes itself as text.
package reflect.lang;

public interface MemberDescription {
    String getDescription();
}

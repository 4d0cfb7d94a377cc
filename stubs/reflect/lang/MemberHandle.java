// Stands in for the aspect runtime's JoinPoint.StaticPart (renamed): a numbered member at a source location.
package reflect.lang;

public interface MemberHandle {
    int getId();
}

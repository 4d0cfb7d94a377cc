// Stands in for the aspect runtime's join point (renamed): a member call with its this, target and arguments.
package support;

import reflect.lang.MemberHandle;

public final class Invocation {
    public final MemberHandle member;
    public final Object self;
    public final Object target;
    public final Object[] args;

    public Invocation(MemberHandle member, Object self, Object target, Object[] args) {
        this.member = member;
        this.self = self;
        this.target = target;
        this.args = args;
    }
}

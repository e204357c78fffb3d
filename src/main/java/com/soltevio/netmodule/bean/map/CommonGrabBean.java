/*
 * Describes one tracking event on top of the fields inherited from DataGrabUserBean: page ids, an
 * action id, a trace id, ten string arguments and an int type. Every setter returns this, so an
 * event can be filled in one chain. equals and hashCode cover every field declared here plus the
 * parent's own result, so two events are equal only when all ids, the type, the trace id and all
 * ten args match. canEqual lets a subclass that overrides it refuse comparisons with this class in
 * both directions.
 */
package com.soltevio.netmodule.bean.map;

/**
 * Des: 通用上报User对象
 */

public class CommonGrabBean extends DataGrabUserBean {

    //父页面的id
    private long currentPage;

    //行为标识id,每一行为都有唯一的行为表示id
    private long actionId;

    //从哪个页面进入到这个页面
    private long fromPage;

    //跳转到下一个页面的id
    private long toPage;

    //追踪id，一次完整的埋点操作都有同一个追踪id
    private String traceId;

    /**
     * The ten args start as empty strings rather than null. The setters still accept null, so
     * equals and hashCode keep their null branches for every arg.
     */
    private String arg1 = "";
    private String arg2 = "";
    private String arg3 = "";
    private String arg4 = "";
    private String arg5 = "";
    private String arg6 = "";
    private String arg7 = "";
    private String arg8 = "";
    private String arg9 = "";
    private String arg10 = "";

    /**
     * 1:离屏点击
     * 0:离屏索引
     */
    protected int type;

    /**
     * True for any CommonGrabBean, including subclass instances; a subclass that adds fields must
     * override this for its own fields to take part in equality.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CommonGrabBean;
    }

    /**
     * Checks run in a fixed order: identity, type, the other side's canEqual, the parent's equals,
     * the four long ids and type, then traceId and arg1 to arg10.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonGrabBean)) return false;
        final CommonGrabBean other = (CommonGrabBean) o;
        // Asking the other object keeps equals symmetric: if other is a subclass whose canEqual
        // rejects plain CommonGrabBean instances, this returns false, just as other.equals(this)
        // would.
        if (!other.canEqual(this)) return false;
        // Fields inherited from DataGrabUserBean are compared by the parent's equals before any
        // field declared here.
        if (!super.equals(o)) return false;
        if (this.currentPage != other.currentPage) return false;
        if (this.actionId != other.actionId) return false;
        if (this.fromPage != other.fromPage) return false;
        if (this.toPage != other.toPage) return false;
        if (this.type != other.type) return false;
        final Object this$traceId = this.traceId;
        final Object other$traceId = other.traceId;
        // Two null trace ids count as equal, but null against non-null does not; each arg below
        // follows the same rule.
        if (this$traceId == null ? other$traceId != null : !this$traceId.equals(other$traceId))
            return false;
        final Object this$arg1 = this.arg1;
        final Object other$arg1 = other.arg1;
        if (this$arg1 == null ? other$arg1 != null : !this$arg1.equals(other$arg1)) return false;
        final Object this$arg2 = this.arg2;
        final Object other$arg2 = other.arg2;
        if (this$arg2 == null ? other$arg2 != null : !this$arg2.equals(other$arg2)) return false;
        final Object this$arg3 = this.arg3;
        final Object other$arg3 = other.arg3;
        if (this$arg3 == null ? other$arg3 != null : !this$arg3.equals(other$arg3)) return false;
        final Object this$arg4 = this.arg4;
        final Object other$arg4 = other.arg4;
        if (this$arg4 == null ? other$arg4 != null : !this$arg4.equals(other$arg4)) return false;
        final Object this$arg5 = this.arg5;
        final Object other$arg5 = other.arg5;
        if (this$arg5 == null ? other$arg5 != null : !this$arg5.equals(other$arg5)) return false;
        final Object this$arg6 = this.arg6;
        final Object other$arg6 = other.arg6;
        if (this$arg6 == null ? other$arg6 != null : !this$arg6.equals(other$arg6)) return false;
        final Object this$arg7 = this.arg7;
        final Object other$arg7 = other.arg7;
        if (this$arg7 == null ? other$arg7 != null : !this$arg7.equals(other$arg7)) return false;
        final Object this$arg8 = this.arg8;
        final Object other$arg8 = other.arg8;
        if (this$arg8 == null ? other$arg8 != null : !this$arg8.equals(other$arg8)) return false;
        final Object this$arg9 = this.arg9;
        final Object other$arg9 = other.arg9;
        if (this$arg9 == null ? other$arg9 != null : !this$arg9.equals(other$arg9)) return false;
        final Object this$arg10 = this.arg10;
        final Object other$arg10 = other.arg10;
        if (this$arg10 == null ? other$arg10 != null : !this$arg10.equals(other$arg10)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: it starts from the parent's hash and folds in each field that equals
        // compares, multiplying by 59 at each step, so equal events always get equal hashes. A
        // null string contributes the constant 43, and overflow in the multiplication simply wraps
        // as int arithmetic does.
        final int PRIME = 59;
        int result = super.hashCode();
        final long $currentPage = this.currentPage;
        // Each long is folded to an int by XOR-ing its high and low 32-bit halves, so distinct
        // values can collide: 1L gives 0 ^ 1 = 1, and 1L << 32 gives 1 ^ 4294967296 = 4294967297,
        // which truncates to 1 as well.
        result = result * PRIME + (int) ($currentPage >>> 32 ^ $currentPage);
        final long $actionId = this.actionId;
        result = result * PRIME + (int) ($actionId >>> 32 ^ $actionId);
        final long $fromPage = this.fromPage;
        result = result * PRIME + (int) ($fromPage >>> 32 ^ $fromPage);
        final long $toPage = this.toPage;
        result = result * PRIME + (int) ($toPage >>> 32 ^ $toPage);
        // type is already an int, so it is added without folding.
        result = result * PRIME + this.type;
        final Object $traceId = this.traceId;
        result = result * PRIME + ($traceId == null ? 43 : $traceId.hashCode());
        final Object $arg1 = this.arg1;
        result = result * PRIME + ($arg1 == null ? 43 : $arg1.hashCode());
        final Object $arg2 = this.arg2;
        result = result * PRIME + ($arg2 == null ? 43 : $arg2.hashCode());
        final Object $arg3 = this.arg3;
        result = result * PRIME + ($arg3 == null ? 43 : $arg3.hashCode());
        final Object $arg4 = this.arg4;
        result = result * PRIME + ($arg4 == null ? 43 : $arg4.hashCode());
        final Object $arg5 = this.arg5;
        result = result * PRIME + ($arg5 == null ? 43 : $arg5.hashCode());
        final Object $arg6 = this.arg6;
        result = result * PRIME + ($arg6 == null ? 43 : $arg6.hashCode());
        final Object $arg7 = this.arg7;
        result = result * PRIME + ($arg7 == null ? 43 : $arg7.hashCode());
        final Object $arg8 = this.arg8;
        result = result * PRIME + ($arg8 == null ? 43 : $arg8.hashCode());
        final Object $arg9 = this.arg9;
        result = result * PRIME + ($arg9 == null ? 43 : $arg9.hashCode());
        final Object $arg10 = this.arg10;
        result = result * PRIME + ($arg10 == null ? 43 : $arg10.hashCode());
        return result;
    }

    /**
     * These setters return CommonGrabBean, so in a chain started on a subclass instance the
     * subclass type is lost after the first call.
     */
    public CommonGrabBean setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public CommonGrabBean setActionId(long actionId) {
        this.actionId = actionId;
        return this;
    }

    public CommonGrabBean setFromPage(long fromPage) {
        this.fromPage = fromPage;
        return this;
    }

    public CommonGrabBean setToPage(long toPage) {
        this.toPage = toPage;
        return this;
    }

    public CommonGrabBean setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    /**
     * Passing null replaces the empty-string default; equals and hashCode cover that case through
     * their null branches.
     */
    public CommonGrabBean setArg1(String arg1) {
        this.arg1 = arg1;
        return this;
    }

    public CommonGrabBean setArg2(String arg2) {
        this.arg2 = arg2;
        return this;
    }

    public CommonGrabBean setArg3(String arg3) {
        this.arg3 = arg3;
        return this;
    }

    public CommonGrabBean setArg4(String arg4) {
        this.arg4 = arg4;
        return this;
    }

    public CommonGrabBean setArg5(String arg5) {
        this.arg5 = arg5;
        return this;
    }

    public CommonGrabBean setArg6(String arg6) {
        this.arg6 = arg6;
        return this;
    }

    public CommonGrabBean setArg7(String arg7) {
        this.arg7 = arg7;
        return this;
    }

    public CommonGrabBean setArg8(String arg8) {
        this.arg8 = arg8;
        return this;
    }

    public CommonGrabBean setArg9(String arg9) {
        this.arg9 = arg9;
        return this;
    }

    public CommonGrabBean setArg10(String arg10) {
        this.arg10 = arg10;
        return this;
    }

    /**
     * The field comment documents 1 and 0, but this setter stores any int as given.
     */
    public CommonGrabBean setType(int type) {
        this.type = type;
        return this;
    }
}

package unnamed;

/**
 * Which users the configuration keeps out: nobody, users on a CN network, rooted devices, or
 * both. The configured forbid type is the ordinal.
 */
public enum ForbidType {
    FORBID_NONE,
    FORBID_CN,
    FORBID_ROOTED,
    FORBID_CN_ROOTED;

    /** An unknown type forbids nothing. */
    public static ForbidType fromType(int type) {
        ForbidType[] values = values();
        if (type < 0 || type >= values.length) return FORBID_NONE;
        return values[type];
    }
}

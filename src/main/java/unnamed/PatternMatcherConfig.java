/*
 * Message holding a match type, a pattern string, an enabled flag and a list of string values,
 * with presence of the first three tracked in bitField0_. Instances, builders and the schema
 * description come from the generic w dispatch. The static block passes the class and its shared
 * default instance to md2.u, and w returns that default for id 6.
 */
package unnamed;

import java.util.List;

public final class PatternMatcherConfig extends md2<PatternMatcherConfig, PatternMatcherConfigBuilder> implements re2 {
    private static final PatternMatcherConfig DEFAULT_INSTANCE;
    private boolean enabled_;
    private int matchType_;
    private String pattern_ = "";
    private sd2<String> values_ = md2.p();
    /**
     * Presence bits: 1 for matchType_, 2 for pattern_, 4 for enabled_.
     */
    private int bitField0_;

    public final int getValuesCount() {
        return this.values_.size();
    }

    // Generated message operations, selected by a one-based id
    @Override
    public final Object w(int method, Object firstArg, Object secondArg) {
        // The id is shifted to zero-based; id 2 falls to default and returns null, as does any id
        // above 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                // Slot 2 carries the MatchType verifier; the array and the default instance are
                // passed to md2.v.
                objects[2] = MatchType.internalGetVerifier();
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                return md2.v(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PatternMatcherConfig();
            case 4:
                return new PatternMatcherConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final MatchType getMatchType() {
        MatchType result = MatchType.forNumber(this.matchType_);
        // Numbers with no MatchType constant map to UNKNOWN_MATCH_TYPE, so this never returns
        // null.
        return result == null ? MatchType.UNKNOWN_MATCH_TYPE : result;
    }

    public static PatternMatcherConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PatternMatcherConfig getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final String getPattern() {
        return this.pattern_;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final List<String> getValuesList() {
        // Returns the backing list itself, not a copy.
        return this.values_;
    }

    public final boolean hasMatchType() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasPattern() {
        return (this.bitField0_ & 2) != 0;
    }

    static {
        DEFAULT_INSTANCE = new PatternMatcherConfig();
        md2.u(PatternMatcherConfig.class, DEFAULT_INSTANCE);
    }

}

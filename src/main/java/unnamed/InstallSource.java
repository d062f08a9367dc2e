package unnamed;

/**
 * Values used to define the installation source for an application.
 */
public enum InstallSource {
    /**
     * These numbers, not ordinals (0 to 3), are what getValue and toString give; store the number.
     */
    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4)
    ;

    public final int value;

    InstallSource(int value) {
        this.value = value;
    }

    /**
     * Returns {@link InstallSource#APP_STORE} when an origin package is known, else {@link InstallSource#DEVELOPER}.
     */
    public static InstallSource fromOrigin(String originPackage) {
        // Any non-null origin counts as APP_STORE; this method never returns USER_SIDELOAD or
        // TEST_DISTRIBUTION.
        if (originPackage != null) {
            return APP_STORE;
        }
        // If there is no origin, we assume it's a developer sideload
        return DEVELOPER;
    }

    @Override
    public String toString() {
        // Gives the number, not the constant name; use name() for the name.
        return Integer.toString(this.value);
    }

    /**
     * Returns the int value.
     */
    public int getValue() {
        return this.value;
    }
}

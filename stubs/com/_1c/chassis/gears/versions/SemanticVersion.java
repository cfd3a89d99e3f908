/*
 * Stand-in for the outside versions library: a semantic version with only the members that the
 * installer information module calls.
 */
package com._1c.chassis.gears.versions;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A version of the form {@code MAJOR.MINOR.PATCH}, with an optional {@code -pre-release} and
 * {@code +build} part as Semantic Versioning writes them.
 */
public final class SemanticVersion {

    private static final String NUMBER = "(0|[1-9]\\d*)";
    private static final String IDENTIFIERS = "[0-9A-Za-z-]+(?:\\.[0-9A-Za-z-]+)*";
    private static final Pattern FORMAT = Pattern.compile(
            NUMBER + "\\." + NUMBER + "\\." + NUMBER
                    + "((?:-" + IDENTIFIERS + ")?(?:\\+" + IDENTIFIERS + ")?)");

    private final int major;
    private final int minor;
    private final int patch;
    /**
     * The pre-release and build part as written, or an empty string.
     */
    private final String suffix;

    private SemanticVersion(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }

    public static SemanticVersion create(int major, int minor, int patch) {
        return new SemanticVersion(major, minor, patch, "");
    }

    /**
     * Parses a version text.
     *
     * @throws IllegalArgumentException if the text is not a semantic version
     */
    public static SemanticVersion fromString(String text) {
        Matcher matcher = FORMAT.matcher(text);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not a semantic version: " + text);
        }
        return new SemanticVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)), matcher.group(4));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion that = (SemanticVersion) other;
        return major == that.major && minor == that.minor && patch == that.patch
                && suffix.equals(that.suffix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch, suffix);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch + suffix;
    }
}

/*
 * Loads and parses the application version from the version properties resource on the first call,
 * then serves the cached SemanticVersion from a volatile field. An unsubstituted placeholder maps
 * to the maximum possible version, so comparisons rank it at or above every real version.
 */
package com._1c.installer.info;

import com._1c.chassis.gears.versions.SemanticVersion;
import com.google.common.base.Strings;

import java.io.InputStream;
import java.util.Properties;

import javax.annotation.Nonnull;

/**
 * Reads version related information from version.properties resource.
 */
final class VersionReader implements IVersionReader {

    /**
     * The maximum possible version, returned when the version resource (`version.properties`)
     * still holds the unsubstituted version placeholder.
     */
    private static final SemanticVersion DEFAULT_SELF_VERSION = SemanticVersion.create(
            Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE
    );

    /**
     * The version of this application.
     */
    private volatile SemanticVersion version;

    @Override
    @Nonnull
    public SemanticVersion readVersion() {
        // The check-then-load is not synchronized, so concurrent first calls may each parse the
        // resource and overwrite the field.
        if (null != this.version) {
            return this.version;
        }
        Properties props = new Properties();
        try (InputStream stream = this.getClass().getResourceAsStream("/META-INF/version.properties")) {
            props.load(stream);
            // A missing key becomes an empty string before trimming and is then passed to the
            // parser.
            String versionStr = Strings.nullToEmpty(props.getProperty("version")).trim();
            if ("${installer-car-version}".equals(versionStr)) {
                this.version = DEFAULT_SELF_VERSION;
            } else {
                // Any exception thrown while parsing is caught below and wrapped.
                this.version = SemanticVersion.fromString(versionStr);
            }
            return this.version;
        } catch (Exception ex) {
            // The field stays null after a failure, so each later call tries the resource again.
            throw new IllegalStateException(IMessagesList.Messages.cannotReadVersion(), ex);
        }
    }
}

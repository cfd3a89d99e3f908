/*
 * Reads the build year from the build properties resource on the first call and caches it in a
 * volatile field, so later calls return the stored string without touching the resource again.
 */
package com._1c.installer.info;

import com.google.common.base.Strings;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.Properties;

import javax.annotation.Nonnull;

/**
 * Reads build-related information (release year) from build.properties resource.
 * This information is used for the application copyright.
 */
class BuildReader implements IBuildReader {

    /**
     * The build year of this application.
     */
    private volatile String buildYear;

    @Override
    @Nonnull
    public String readBuildYear() {
        // The check is not synchronized, so concurrent first calls may each load the resource and
        // store their own result.
        if (null != buildYear) {
            return buildYear;
        }
        Properties props = new Properties();
        try (InputStream stream = this.getClass().getResourceAsStream("/META-INF/build.properties")) {
            props.load(stream);
            String year = Strings.nullToEmpty(props.getProperty("build.year")).trim();
            // A missing or blank build.year falls back to the current year of the system clock.
            buildYear = Strings.isNullOrEmpty(year) ? String.valueOf(LocalDate.now().getYear()) : year;
            return buildYear;
        } catch (Exception ex) {
            // Any failure, including an absent resource that makes Properties.load throw, is
            // wrapped with a localized message. Nothing is cached, so the next call retries.
            throw new IllegalStateException(IMessagesList.Messages.cannotReadBuildInfo(), ex);
        }
    }
}

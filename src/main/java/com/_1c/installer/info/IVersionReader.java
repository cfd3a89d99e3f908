package com._1c.installer.info;

import com._1c.chassis.gears.versions.SemanticVersion;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Reads the application's version.
 */
@ThreadSafe
interface IVersionReader {

    /**
     * Reads the application's version (from version resource).
     *
     * @return The read version, not {@code null}.
     */
    @Nonnull
    SemanticVersion readVersion();
}

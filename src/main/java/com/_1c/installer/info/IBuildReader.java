package com._1c.installer.info;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Reads build-related information (release year) for the application.
 */
@ThreadSafe
interface IBuildReader {

    /**
     * Reads the application's build year (from build resource).
     *
     * @return The read build year, not {@code null}.
     */
    @Nonnull
    String readBuildYear();
}

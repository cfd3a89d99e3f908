package com._1c.installer.info;

import com._1c.chassis.gears.versions.SemanticVersion;

import javax.annotation.Nonnull;

/**
 * Provides information about 1C:Enterprise Installer application.
 *
 * @see SemanticVersion
 */
public interface IInstallerInfoService {

    /**
     * Returns the current version of the Installer.
     *
     * @return Current version of the Installer, not {@code null}.
     */
    @Nonnull
    SemanticVersion getVersion();

    /**
     * Returns the title of the Installer.
     *
     * @return Title of the Installer, not {@code null}.
     */
    @Nonnull
    String getTitle();

    /**
     * Returns copyright notice of the Installer.
     *
     * @return Copyright notice of the Installer, not {@code null}.
     */
    @Nonnull
    String getCopyright();

}

package com._1c.installer.info;

import com._1c.chassis.gears.versions.SemanticVersion;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Provides information about 1C:Enterprise Installer application.
 */
final class InstallerInfoService implements IInstallerInfoService {

    private IVersionReader versionReader;
    private IBuildReader buildReader;

    @Inject
    InstallerInfoService(IVersionReader versionReader, IBuildReader buildReader) {
        this.versionReader = versionReader;
        this.buildReader = buildReader;
    }

    @Nonnull
    @Override
    public SemanticVersion getVersion() {
        // Any read or parse failure in the reader reaches the caller as IllegalStateException.
        return versionReader.readVersion();
    }

    @Nonnull
    @Override
    public String getTitle() {
        return IMessagesList.Messages.defaultTitle();
    }

    @Nonnull
    @Override
    public String getCopyright() {
        return IMessagesList.Messages.defaultCopyright(buildReader.readBuildYear());
    }

}

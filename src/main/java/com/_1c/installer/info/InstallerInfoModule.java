/*
 * Wires the information service and its two readers in one of two ways: through Guice as
 * singletons in a private module, or through a static factory that bypasses the injector. Only the
 * service interface leaves the module.
 */
package com._1c.installer.info;

import com.google.inject.PrivateModule;
import com.google.inject.Scopes;

/**
 * Installer information module.
 * Binds internal dependencies: version/build reader and information service.
 *
 * @see InstallerInfoService
 * @see BuildReader
 * @see VersionReader
 */
public final class InstallerInfoModule extends PrivateModule {

    /**
     * Each call creates fresh readers, so services built here never share cached values with the
     * injected singletons.
     */
    public static IInstallerInfoService createInstallerInfoService() {
        return new InstallerInfoService(
                new VersionReader(),
                new BuildReader()
        );
    }

    @Override
    protected void configure() {
        bind(IBuildReader.class).to(BuildReader.class).in(Scopes.SINGLETON);
        bind(IVersionReader.class).to(VersionReader.class).in(Scopes.SINGLETON);
        bind(IInstallerInfoService.class).to(InstallerInfoService.class).in(Scopes.SINGLETON);
        // Without this, the private bindings would stay invisible to the enclosing injector.
        expose(IInstallerInfoService.class);
    }
}

/*
 * Checks the installer information service as a Guice injector built from InstallerInfoModule
 * hands it out, against the system properties "project.version" and "build.year" that the build
 * sets. Each test instance builds its own injector and fetches the service in field initializers,
 * so every test starts from a new injector.
 */
package com._1c.installer.info;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.chassis.gears.versions.SemanticVersion;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the service as a caller gets it, against the resources that the build filled in.
 */
class InstallerInfoModuleTest {

    /**
     * The build must set "project.version" to a semantic version text, or this class fails to
     * initialize before any test runs.
     */
    private static final SemanticVersion BUILT_VERSION =
            SemanticVersion.fromString(System.getProperty("project.version"));

    private final Injector injector = Guice.createInjector(new InstallerInfoModule());
    private final IInstallerInfoService service = injector.getInstance(IInstallerInfoService.class);

    @Test
    void versionIsTheBuiltVersion() {
        assertEquals(BUILT_VERSION, service.getVersion());
    }

    @Test
    void titleIsTheModuleTitle() {
        assertEquals(IMessagesList.Messages.defaultTitle(), service.getTitle());
    }

    @Test
    void copyrightHoldsTheBuildYear() {
        String buildYear = System.getProperty("build.year");
        // Checks the property first, so a malformed build year fails here with its own value as
        // the message.
        assertTrue(buildYear.matches("\\d{4}"), buildYear);
        assertTrue(service.getCopyright().endsWith("1996-" + buildYear + ". All Rights Reserved."),
                service.getCopyright());
    }

    @Test
    void injectorHandsOutOneServiceAndKeepsTheReadersPrivate() {
        // A second lookup returning the same object shows that the injector keeps one service
        // instance.
        assertSame(service, injector.getInstance(IInstallerInfoService.class));
        // A null binding means neither reader can be fetched from the injector, only the service
        // that uses them.
        assertNull(injector.getExistingBinding(Key.get(IVersionReader.class)));
        assertNull(injector.getExistingBinding(Key.get(IBuildReader.class)));
    }

    @Test
    void factoryGivesAFreshService() {
        IInstallerInfoService created = InstallerInfoModule.createInstallerInfoService();
        // Each factory call builds its own instance, yet it still reads the built version.
        assertNotSame(created, InstallerInfoModule.createInstallerInfoService());
        assertEquals(BUILT_VERSION, created.getVersion());
    }
}

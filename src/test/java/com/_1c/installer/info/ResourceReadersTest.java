/*
 * Drives the readers' fallback and failure branches by loading the module again in a separate
 * class loader and calling the service only through reflection. The helper unwraps reflective
 * failures, so the assertions see the service's own exceptions and messages.
 */
package com._1c.installer.info;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.chassis.gears.versions.SemanticVersion;
import com.google.common.base.Strings;
import com.google.inject.PrivateModule;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The readers' branches: each test serves one resource's content through a class loader placed
 * before the built classes, and calls the service that the module's factory makes there.
 */
class ResourceReadersTest {

    /**
     * The overriding loader matches these names exactly, so they must be the names that the
     * readers request.
     */
    private static final String VERSION = "META-INF/version.properties";
    private static final String BUILD = "META-INF/build.properties";

    @Test
    void placeholderVersionGivesTheMaximumVersion() throws Throwable {
        // Built with create, so the expected version has no pre-release or build part.
        SemanticVersion maximum =
                SemanticVersion.create(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
        // The result's class comes from the other loader, so its text is compared instead of
        // relying on equals across loaders.
        assertEquals(maximum.toString(),
                call("getVersion", VERSION, "version=${installer-car-version}").toString());
    }

    @Test
    void unparsableVersionThrows() {
        // "1.2" has no patch number and fails to parse, which the service reports as an
        // IllegalStateException with the version message.
        IllegalStateException ex = assertThrows(IllegalStateException.class,
                () -> call("getVersion", VERSION, "version=1.2"));
        assertEquals(IMessagesList.Messages.cannotReadVersion(), ex.getMessage());
    }

    @Test
    void blankBuildYearGivesTheCurrentYear() throws Throwable {
        // The result is cast because a reflective invoke returns Object. A blank year must fall
        // back to the current calendar year.
        String copyright = (String) call("getCopyright", BUILD, "build.year= ");
        assertTrue(copyright.endsWith("1996-" + LocalDate.now().getYear() + ". All Rights Reserved."),
                copyright);
    }

    @Test
    void missingBuildInformationThrows() {
        // A null content makes the loader report the resource as absent.
        IllegalStateException ex = assertThrows(IllegalStateException.class,
                () -> call("getCopyright", BUILD, null));
        assertEquals(IMessagesList.Messages.cannotReadBuildInfo(), ex.getMessage());
    }

    /**
     * Calls a method of a service whose classes see {@code content} as the resource, or no such
     * resource when it is {@code null}.
     */
    private static Object call(String method, String resource, String content) throws Throwable {
        // The code locations of the module, Guava and Guice, which are the classes the service
        // needs.
        URL[] path = Stream.of(InstallerInfoModule.class, Strings.class, PrivateModule.class)
                .map(type -> type.getProtectionDomain().getCodeSource().getLocation())
                .toArray(URL[]::new);
        // Its parent is the platform loader rather than the application loader, so the module's
        // classes are defined again here, and they see the overridden resource. The try block
        // closes the loader.
        try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader()) {
            @Override
            public InputStream getResourceAsStream(String name) {
                // Every other resource is looked up normally over the path.
                if (!name.equals(resource)) {
                    return super.getResourceAsStream(name);
                }
                // A single-byte encoding turns each character of these ASCII texts into one byte.
                return content == null ? null
                        : new ByteArrayInputStream(content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }) {
            // The static factory is invoked with no receiver.
            Object service = loader.loadClass(InstallerInfoModule.class.getName())
                    .getMethod("createInstallerInfoService").invoke(null);
            // The method comes from this loader's interface, matching the class of the service it
            // is invoked on.
            return loader.loadClass(IInstallerInfoService.class.getName()).getMethod(method).invoke(service);
        } catch (InvocationTargetException ex) {
            // Rethrows the cause so that assertThrows sees the service's exception rather than the
            // reflective wrapper.
            throw ex.getCause();
        }
    }
}

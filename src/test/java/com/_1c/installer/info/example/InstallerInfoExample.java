package com._1c.installer.info.example;

import com._1c.installer.info.IInstallerInfoService;
import com._1c.installer.info.InstallerInfoModule;
import com.google.inject.Guice;

/**
 * Gets the installer information as a caller does, once through Guice and once without, and
 * prints its version, title and copyright.
 */
public final class InstallerInfoExample {

    public static void main(String[] args) {
        print(Guice.createInjector(new InstallerInfoModule()).getInstance(IInstallerInfoService.class));
        print(InstallerInfoModule.createInstallerInfoService());
    }

    private static void print(IInstallerInfoService service) {
        System.out.println(service.getVersion());
        System.out.println(service.getTitle());
        System.out.println(service.getCopyright());
    }
}

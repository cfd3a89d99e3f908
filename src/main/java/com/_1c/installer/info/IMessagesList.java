/*
 * Declares the module's localizable texts. Each annotation supplies the fallback text, and the
 * shared proxy resolves the text whenever a method is called.
 */
package com._1c.installer.info;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;

/**
 * List of text messages for the module, with default values.
 */
@Localizable
interface IMessagesList {
    /**
     * Created once when the interface is initialized and shared by every caller in the module.
     */
    IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    @DefaultString("Cannot read 1C:Enterprise Installer version.")
    String cannotReadVersion();

    @DefaultString("Cannot read 1C:Enterprise Installer build information.")
    String cannotReadBuildInfo();

    @DefaultString("1C:Enterprise Installer")
    String defaultTitle();

    /**
     * {0} receives the build year string exactly as the build reader returns it.
     */
    @DefaultString("\u00a9 Example Vendor Ltd, 1996-{0}. All Rights Reserved.")
    String defaultCopyright(String buildYear);
}

/*
 * Stand-in for the outside i18n library: serves each text of a localizable interface from its
 * default string, with no translations.
 */
package com._1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    /**
     * Creates a proxy of the given interface whose every method returns its {@link DefaultString}
     * text, formatted with the call's arguments by {@link MessageFormat}.
     */
    public static <T> T create(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> MessageFormat.format(
                        method.getAnnotation(DefaultString.class).value(),
                        args == null ? new Object[0] : args)));
    }
}

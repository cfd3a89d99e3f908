/*
 * Stand-in for the outside i18n library: the default text of a localizable method.
 */
package com._1c.g5.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DefaultString {

    /**
     * The text, a {@link java.text.MessageFormat} pattern for the method's arguments.
     */
    String value();
}

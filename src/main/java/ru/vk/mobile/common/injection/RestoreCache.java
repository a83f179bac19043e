/*
 * Marks a public instance method that Injector.restoreCache calls reflectively with no arguments.
 */
package ru.vk.mobile.common.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RestoreCache {
}

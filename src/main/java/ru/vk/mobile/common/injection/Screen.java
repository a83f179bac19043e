/*
 * Class annotation holding a layout resource id and a title resource id, each NONE (-1) when
 * unset.
 */
package ru.vk.mobile.common.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Screen {

    int NONE = -1;

    int value() default NONE;

    int title() default NONE;

}

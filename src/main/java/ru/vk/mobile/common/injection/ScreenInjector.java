/*
 * Applies the Screen annotation found on an Activity's or fragment's class hierarchy: layout and
 * title for an activity, title plus a returned layout id for a fragment.
 */
package ru.vk.mobile.common.injection;

import android.app.Activity;

import ru.vk.mobile.common.BaseFragment;

public class ScreenInjector {

    // ----------------------------------------------------------------
    // Methods
    // ----------------------------------------------------------------
    
    public static void injectActivity(Activity instance) {
        // Stops at the nearest annotated class even when both its values are NONE, so annotations
        // on its superclasses are ignored.
        Class<?> clazz = instance.getClass();
        while (clazz != null) {
            if (clazz.getAnnotation(Screen.class) != null) {
                Screen screenAnnotation = clazz.getAnnotation(Screen.class);
                if (screenAnnotation.value() != Screen.NONE) {
                    instance.setContentView(screenAnnotation.value());
                }
                if (screenAnnotation.title() != Screen.NONE) {
                    instance.setTitle(screenAnnotation.title());
                }
                break;
            }
            clazz = clazz.getSuperclass();
        }
    }
    
    public static int injectFragment(BaseFragment instance) {
        Class<?> clazz = instance.getClass();
        // Unlike injectActivity, keeps walking past annotated classes until one supplies a layout,
        // setting each title on the way. E.g. a subclass with title A and a superclass with layout
        // L and title B sets A, then B, and returns L. Returns NONE when no layout is found.
        while (clazz != null) {
            if (clazz.getAnnotation(Screen.class) != null) {
                Screen screenAnnotation = clazz.getAnnotation(Screen.class);
                if (screenAnnotation.title() != Screen.NONE) {
                    instance.setTitle(screenAnnotation.title());
                }
                if (screenAnnotation.value() != Screen.NONE) {
                    return screenAnnotation.value();
                }
            }
            clazz = clazz.getSuperclass();
        }
        return Screen.NONE;
    }
    
}

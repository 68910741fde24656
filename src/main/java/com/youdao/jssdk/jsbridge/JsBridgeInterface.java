package com.youdao.jssdk.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public no-argument method of a YDKManager target that returns a BaseJsHandler. The
 * method's name is the handler name the page calls (a Kotlin property getter: getXxx).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsBridgeInterface {
}

/*
 * Class-retained annotation on types, read by the resource processor. An empty code, the default,
 * makes the processor skip the type.
 */
package com.rental.compiler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ResourceCode {
    boolean enable() default true; // 是否启用此资源
    boolean autoBrowse() default true; //是否自动计算浏览量  默认开启
    String code() default "";
}

/*
 * Runtime-visible marker for methods or types, read reflectively by OperationManager to obtain
 * page and operation numbers.
 */
package com.rental.theme.annonation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述	      记录操作码的注解，将操作码添加到方法上，通过操作管理器获取
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface OperationStamp {

    // -1 marks the field as unset; OperationManager then uses 0.
    int pageCode() default -1;

    int operationCode() default -1;


}

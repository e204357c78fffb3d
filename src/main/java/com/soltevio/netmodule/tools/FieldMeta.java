/*
 * Field annotation kept at runtime so reflection can read defaultString; InitDataUtil applies it
 * only to String fields that are null.
 */
package com.soltevio.netmodule.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段的默认值，由 InitDataUtil.convertData 填入接口未返回的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMeta {

    String defaultString() default "";
}

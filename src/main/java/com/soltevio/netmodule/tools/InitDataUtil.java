/*
 * Reflection helper that walks an object's class chain up to Object and fills null String fields
 * marked with FieldMeta with their declared default. Only the object itself is touched; nested
 * beans and list items are not visited.
 */
package com.soltevio.netmodule.tools;

import java.lang.reflect.Field;

/**
 * 为接口未返回的字段填入 FieldMeta 声明的默认值
 */
public class InitDataUtil {

    /**
     * 字段值为 null 时，设为该字段 FieldMeta 的 defaultString
     */
    public static void convertData(Object data) {
        if (data == null) {
            return;
        }
        for (Class<?> clazz = data.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                FieldMeta meta = field.getAnnotation(FieldMeta.class);
                // Annotated fields of any type other than String are skipped, so the annotation
                // has no effect on them.
                if (meta == null || field.getType() != String.class) {
                    continue;
                }
                try {
                    // setAccessible lets private fields be written; an access failure silently
                    // skips that field.
                    field.setAccessible(true);
                    Object value = field.get(data);
                    if (value == null) {
                        field.set(data, meta.defaultString());
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}

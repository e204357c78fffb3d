/*
 * Looks up a method by name on a class through reflection and reads its OperationStamp annotation
 * to produce numeric codes. A missing annotation, or a field left at -1, counts as 0.
 */
package com.rental.theme.annonation;

import java.lang.reflect.Method;

/**
 * 描述	      操作码管理类，结合注解，将操作码绑定到方法上，获取方法时直接获取
 */
public class OperationManager {
    public static int getOperationCode(String methodName, Class clazz) {
        int pageCode = 0;
        int operationCode = 0;
        // getDeclaredMethods has no fixed order, so with overloaded names whichever match comes
        // first is read; the break stops at that one.
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName)) {
                OperationStamp annotation = method.getAnnotation(OperationStamp.class);
                if (annotation != null) {
                    pageCode = annotation.pageCode() != -1 ? annotation.pageCode() : pageCode;
                    operationCode = annotation.operationCode() != -1 ? annotation.operationCode() : operationCode;
                }
                break;
            }
        }
        // The multiplier is ten to the power of one less than the operation code's digit count.
        // Page 3 with operation 12 gives 3*10+12 = 42, and operation 0 gives 3*1+0 = 3.
        int realCode = pageCode * ((int) Math.pow(10, (operationCode + "").length() - 1));
        return realCode + operationCode;
    }

    public static int getPageCode(String methodName, Class clazz) {
        int pageCode = 0;
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName)) {
                OperationStamp annotation = method.getAnnotation(OperationStamp.class);
                if (annotation != null) {
                    pageCode = annotation.pageCode() != -1 ? annotation.pageCode() : pageCode;
                }
                break;
            }
        }
        // Unlike getOperationCode, only the page number is returned, and it is 0 when nothing
        // matches.
        return pageCode;
    }

}

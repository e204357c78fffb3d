/*
 * Names shared with the annotation processor. They cover the supported annotation's qualified
 * name, the option key read for the module name, and the package and base name of the generated
 * class, which gets "_" and the module name appended. They also cover the IResource interface it
 * implements, its two method names and the Android base types looked up.
 */
package com.rental.compiler.utils;

/**
 *   常量
 */
public class Constant {
    //包
    public static final String PACKAGE_OF_GENERATE_FILE = "com.hkr.resource.apt";//生成类文件路径
    public static final String ANNOTATION_TYPE_RESOURCE = "com.rental.compiler.ResourceCode";//注解类
    public static final String NAME_OF_TABLE = "ResourceTable";//类名
    public static final String IRESOURCE = "com.rental.compiler.templete.IResource";//资源接口
    public static final String ARGUMENTS_NAME = "moduleName";//参数名称
    //类型
    public static final String ACTIVITY = "android.app.Activity"; // Activity 或者 Fragment 实例
    public static final String FRAGMENT = "androidx.fragment.app.Fragment";
    // 方法
    public static final String METHOD_LOAD_INTO = "loadInto";
    public static final String METHOD_LOAD_ROUTE = "loadRoute";
}

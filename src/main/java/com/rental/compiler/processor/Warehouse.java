/*
 * Static maps: a String-keyed index of IResource classes, plus two maps typed like the arguments
 * of IResource.loadInto and loadRoute.
 */
package com.rental.compiler.processor;

import com.rental.compiler.modle.ResourceMeta;
import com.rental.compiler.templete.IResource;

import java.util.HashMap;
import java.util.Map;

//仓库
public class Warehouse {
    // 分组信息
    public static Map<String, Class<? extends IResource>> groupsIndex = new HashMap<>();
    //资源信息
    public static Map<Class, ResourceMeta> resources = new HashMap<>();
    public static Map<String, Class> routes = new HashMap<>();
}

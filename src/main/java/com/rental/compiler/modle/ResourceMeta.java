/*
 * Carries one annotated page's kind, code, enable flag and auto-browse flag, plus the annotated
 * element while annotation processing runs.
 */
package com.rental.compiler.modle;

import javax.lang.model.element.Element;

/**
 * 资源信息：页面类型、页面编码、是否启用、是否自动计算浏览量
 */
public class ResourceMeta {

    public enum Type {
        ACTIVITY,
        FRAGMENT
    }

    private Type type;
    private String code;
    private Boolean enable;
    private Boolean autoBrowse;
    //被注解的节点，仅在注解处理时存在
    private Element element;

    /**
     * Builds a meta with no element; the primitive flags are boxed, so getEnable and getAutoBrowse
     * never return null for a meta built here.
     */
    public static ResourceMeta build(Type type, String code, boolean enable, boolean autoBrowse) {
        return new ResourceMeta(type, code, enable, autoBrowse, null);
    }

    /**
     * The flags are Boolean, so a caller of this constructor may pass null and the getters then
     * return null; unboxing such a value would throw.
     */
    public ResourceMeta(Type type, String code, Boolean enable, Boolean autoBrowse, Element element) {
        this.type = type;
        this.code = code;
        this.enable = enable;
        this.autoBrowse = autoBrowse;
        this.element = element;
    }

    public Type getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Boolean getAutoBrowse() {
        return autoBrowse;
    }

    public Element getElement() {
        return element;
    }
}

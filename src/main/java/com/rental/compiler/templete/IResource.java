/*
 * Contract of the generated class: fill a class-to-metadata map and a code-to-class route map.
 */
package com.rental.compiler.templete;

import com.rental.compiler.modle.ResourceMeta;

import java.util.Map;

public interface IResource {

    void  loadInto(Map<Class, ResourceMeta> atlas);

    void loadRoute(Map<String, Class> routes);

}

/*
 * Annotation processor that turns classes annotated with ResourceCode into entries of one
 * generated class per module. init reads the required moduleName option. process collects the
 * annotated elements, processorRoute wraps each in a ResourceMeta, and categories keeps in
 * resourceMetaList only those with a non-empty code. generatedGroup then emits
 * ResourceTable_<moduleName>, implementing IResource, whose loadInto maps each kept class to its
 * metadata and whose loadRoute maps codes to classes for Activity subtypes only.
 */
package com.rental.compiler.processor;

import com.rental.compiler.ResourceCode;
import com.rental.compiler.modle.ResourceMeta;
import com.rental.compiler.utils.Constant;
import com.rental.compiler.utils.Log;
import com.rental.compiler.utils.Utils;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedOptions;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

@SupportedAnnotationTypes({Constant.ANNOTATION_TYPE_RESOURCE})
@SupportedSourceVersion(SourceVersion.RELEASE_11) // 支持的源码JDk版本
@SupportedOptions(Constant.ARGUMENTS_NAME) //[可选项] 接收的参数
public class ResourceProcessor extends AbstractProcessor {
    private Log log;
    private Filer filerUtils; //文件生成器
    private Elements elementUtils;
    private Types typeUtils;
    // Filled by categories and read by generatedGroup. It is an instance field that is never
    // cleared, so entries from earlier rounds remain in it.
    private List<ResourceMeta> resourceMetaList = new ArrayList<>();
    // Suffix of the generated class name. For example, module "app" gives ResourceTable_app, which
    // keeps the classes of different modules apart.
    private String moduleName;

    /**
     * 此方法会被自动调用 并赋值 processingEnv 参数
     *
     * @param processingEnv
     */
    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        log = Log.newLog(this.processingEnv.getMessager());  // 通过Messager来报告错误，警告和其他提示信息
        filerUtils = this.processingEnv.getFiler(); // 文件生成器
        elementUtils = this.processingEnv.getElementUtils(); // 元素工具类
        typeUtils = this.processingEnv.getTypeUtils();  // Type(类信息)工具类
        /**
         * 从处理器参数中获取 moduleName
         */
        Map<String, String> options = this.processingEnv.getOptions();
        if (!Utils.isEmpty(options)) {
            moduleName = options.get(Constant.ARGUMENTS_NAME);
        }
        // A missing or empty option throws and aborts the processor, because the generated class
        // name depends on it.
        if (Utils.isEmpty(moduleName)) {
            // 未设置 moduleName 参数，终止程序
            throw new RuntimeException("Not set processor moudleName option !");
        }
        log.i("init ResourceProcessor " + moduleName + " success !");
    }

    /**
     * 相当于main函数，开始处理注解 注解处理器的核心处理函数，处理具体的注解，生成Java文件
     *
     * @param set   要处理的
     * @param env   包含源文件信息，大概就是包含注解信息的Element集合
     * @return true 表示后续处理器不再处理
     */
    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment env) {
        // An empty annotation set returns false and leaves the round unclaimed. Otherwise the
        // method returns true, claiming ResourceCode for this processor.
        if (Utils.isEmpty(set)) return false;

        //获取所有被注解的元素集合
        Set<? extends Element> elements = env.getElementsAnnotatedWith(ResourceCode.class);
        //有注解信息开始扫描节点
        if (!Utils.isEmpty(elements)) {
            processorRoute(elements);
            for (Element element : elements) {
                System.out.println("oooooo="+element.toString());
            }
        }
        return true;
    }

    /**
     * 路由处理分类
     *
     * @param routeElements
     */
    private void processorRoute(Set<? extends Element> routeElements) {
        // Activity 或者 Fragment 实例   android.app.Activity
        TypeElement activity = elementUtils.getTypeElement(Constant.ACTIVITY);
        TypeElement fragment = elementUtils.getTypeElement(Constant.FRAGMENT);
        for (Element element : routeElements) {
            TypeMirror typeMirror = element.asType();
            // 打印被注解的类
            log.i("ResourceCode class:" + typeMirror.toString());
            ResourceCode route = element.getAnnotation(ResourceCode.class);
            // Only subtyping of Activity is tested: an Activity subclass becomes ACTIVITY and
            // every other annotated type becomes FRAGMENT.
            ResourceMeta.Type type = typeUtils.isSubtype(typeMirror, activity.asType()) ? ResourceMeta.Type.ACTIVITY : ResourceMeta.Type.FRAGMENT;
            // The annotation's code, enable and autoBrowse values are copied into the meta, and
            // categories may still drop it.
            categories(new ResourceMeta(type, route.code(), route.enable(), route.autoBrowse(), element));
        }
        // Generation runs after all elements of this call are categorized, so the file reflects
        // the whole list.
        TypeElement groupLoad = elementUtils.getTypeElement(Constant.IRESOURCE);
        generatedGroup(groupLoad);
    }

    /**
     * 生成资源信息资源管理类
     *
     * @param type IResource接口
     */
    private void generatedGroup(TypeElement type) {
        /**
         *   参数体
         */
        ParameterSpec atlasParamSpec = ParameterSpec.builder(ParameterizedTypeName.get(
                ClassName.get(Map.class),
                ClassName.get(Class.class),
                ClassName.get(ResourceMeta.class)), "atlas")
                .build();//方法参数

        /**
         * 函数体
         *
         * loadInto 方法内的实现
         */
        MethodSpec.Builder loadIntoMethodOfResourceBuilder = MethodSpec.methodBuilder(Constant.METHOD_LOAD_INTO)
                .addModifiers(Modifier.PUBLIC)
                .addAnnotation(Override.class)
                .addParameter(atlasParamSpec);

        // For a class HomeActivity with code "home" and default flags, this emits
        // atlas.put(HomeActivity.class,ResourceMeta.build(ResourceMeta.Type.ACTIVITY,"home",true,true)).
        // $T adds imports, $L prints the enum name and the booleans as they are, and $S quotes the
        // code.
        for (ResourceMeta meta : resourceMetaList) {
            loadIntoMethodOfResourceBuilder.addStatement(
                    "atlas.put($T.class,$T.build($T.$L,$S,$L,$L))",
                    ClassName.get((TypeElement) meta.getElement()),
                    ClassName.get(ResourceMeta.class),
                    ClassName.get(ResourceMeta.Type.class),
                    meta.getType(),//资源类型
                    meta.getCode(),//资源id
                    meta.getEnable(),//是否启用
                    meta.getAutoBrowse()
                    );
        }

        //制作方法参数  routes 标识
        ParameterSpec routesParamSpec = ParameterSpec.builder(ParameterizedTypeName.get(ClassName.get(Map.class),
                ClassName.get(String.class), ClassName.get(Class.class)), "routes")
                .build();
        //制作loadRoute 内的实现
        MethodSpec.Builder loadRouteBulider = MethodSpec.methodBuilder(Constant.METHOD_LOAD_ROUTE)
                .addModifiers(Modifier.PUBLIC)
                .addAnnotation(Override.class)
                .addParameter(routesParamSpec);
        for (ResourceMeta meta :resourceMetaList){
            // Fragments get metadata in loadInto but no route; the example above emits
            // routes.put("home",HomeActivity.class). If two activities share a code, both puts are
            // emitted and the later one wins at run time.
            if (meta.getType() != ResourceMeta.Type.ACTIVITY){continue;}//过滤非activity 的其他类型数据
            loadRouteBulider.addStatement("routes.put($S,$T.class)",
                    meta.getCode(),
                    ClassName.get((TypeElement)meta.getElement()));
        }
        // 最终生成文件
        JavaFile javaFile = JavaFile.builder(Constant.PACKAGE_OF_GENERATE_FILE,
                TypeSpec.classBuilder(Constant.NAME_OF_TABLE + "_"+ moduleName)//类名
                        .addSuperinterface(ClassName.get(type))
                        .addModifiers(Modifier.PUBLIC)
                        .addMethod(loadIntoMethodOfResourceBuilder.build())
                        .addMethod(loadRouteBulider.build())
                        .build())
                .build();
        // A write failure is printed and not rethrown, so compilation goes on without the
        // generated class.
        try {
            javaFile.writeTo(filerUtils);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 分类
     *
     * @param resourceMeta routeMeta
     */
    private void categories(ResourceMeta resourceMeta) {
        if (codeVerify(resourceMeta)) {
            log.i("code : " + resourceMeta.getCode());
            // The list is replaced with a fresh one when Utils.isEmpty reports it empty, before
            // the add.
            if (Utils.isEmpty(resourceMetaList)) {
                resourceMetaList = new ArrayList<>();
            }
            resourceMetaList.add(resourceMeta);
        } else {
            log.i("code info error:" + resourceMeta.getCode());
        }
    }
    /**
     * 验证信息 判断参数是否合法
     *
     * @param resourceMeta RouteMeta
     * @return boolean
     */
    private boolean codeVerify(ResourceMeta resourceMeta) {
        // Only the code is checked. An empty code, including the annotation's default, rejects the
        // element, so it appears in neither generated method.
        return !Utils.isEmpty(resourceMeta.getCode());
    }
}

/*
 * Copies and extracts JavaBean property values by reflection and finds annotated fields, caching
 * introspection results in static concurrent maps keyed by class name. copyNotEmptyProperties gets
 * the source and target descriptor maps from getBeanClassPropertyDescriptorMap, which builds them
 * with MapUtil.getHashMapFromBeanArray. It then writes each readable value into the same-named
 * writable property unless isEmpty or NumberUtil.isZero rejects it. getPropertyValueMapFromBean
 * applies similar filters but collects the values into a map. getClassFieldAnnotationInfo keeps
 * separate caches for lookups with and without inherited fields.
 */
package com.ai.bss.infrastructrue.datatype;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 属性值对拷贝的一些动态方法。
 */
public class BeanUtil {

    //<className, <propertyName,PropertyDescriptor>>
    private static Map<String, HashMap<String, PropertyDescriptor>> cachedClassPropertyDescriptorMap
            = new ConcurrentHashMap<>();


    //<className#annotationClassName, <fieldName,Annotation>>
    private static Map<String, HashMap<String, Annotation>> cachedClassFieldAnnotationMapExcludeSuperClass
            = new ConcurrentHashMap<>();

    //<className#annotationClassName, <fieldName,Annotation>>
    private static Map<String, HashMap<String, Annotation>> cachedClassFieldAnnotationMapIncludeSuperClass
            = new ConcurrentHashMap<>();


    /**
     * 将对象的属性复制到另一个对象的属性,其中该属性不为空值和不为数字0
     * 源对象src的属性将施加规则down cast为目标对象的属性类型。down cast失败则抛出异常。
     *
     * @param src                    源对象（可为JavaBean）
     * @param dest                   目标对象（可为JavaBean）
     * @param includePropertyNames   可限定只复制以下属性，若为null则默认全部属性
     * @param excludePropertyNames   不复制这些属性
     */
    public static void copyNotEmptyProperties(Object src, Object dest, Collection<String> includePropertyNames,
                                              Collection<String> excludePropertyNames)
            throws Exception {

        //param check
        if (null == src || null == dest)
            return;

        // The map comes from the shared cache, so every caller for this class gets the same
        // HashMap instance; it is only read here.
        HashMap<String, PropertyDescriptor> srcPropertyDescriptorHashMap
                = getBeanClassPropertyDescriptorMap(src.getClass());

        // Every name in a non-empty include list must be a source property; one unknown name
        // rejects the whole call before anything is copied.
        if (null != includePropertyNames && !includePropertyNames.isEmpty()
                && !srcPropertyDescriptorHashMap.keySet().containsAll(includePropertyNames))
            throw new IllegalArgumentException("includePropertyNames");


        HashMap<String, PropertyDescriptor> destPropertyDescriptorHashMap
                = getBeanClassPropertyDescriptorMap(dest.getClass());


        // Iteration follows HashMap order, so setters run in no defined order and cannot rely on
        // another property being set first.
        for (Map.Entry<String, PropertyDescriptor> srcPropEntry : srcPropertyDescriptorHashMap.entrySet()) {

            String propName=srcPropEntry.getKey();

            PropertyDescriptor srcProperty=srcPropEntry.getValue();

            if(null==srcProperty.getReadMethod())
                continue;


            // Properties are matched only by name; one that is missing from the target, or
            // read-only there, is skipped silently.
            PropertyDescriptor destProperty=destPropertyDescriptorHashMap.get(propName);
            if (null==destProperty || null == destProperty.getWriteMethod())
                continue;

            // Exclusion is checked before inclusion, so a name in both lists is not copied.
            if(excludePropertyNames!=null && !excludePropertyNames.isEmpty() && excludePropertyNames.contains(propName))
                continue;

            if(includePropertyNames!=null && !includePropertyNames.isEmpty() && !includePropertyNames.contains(propName))
                continue;

            Object srcValue = srcProperty.getReadMethod().invoke(src, null);

            // Null, "", empty arrays, collections and maps, and any Number whose double value is 0
            // are skipped, so the target keeps its old value; an Integer 0 leaves the target
            // unchanged, while Boolean false is copied because it is not a Number.
            if (isEmpty(srcValue) || NumberUtil.isZero(srcValue))
                continue;


            // The value is passed without conversion; if it does not fit the setter's parameter
            // type, Method.invoke throws IllegalArgumentException and properties already written
            // stay written.
            destProperty.getWriteMethod().invoke(dest, srcValue);

        }

    }


    public static void copyNotEmptyProperties(Object src, Object dest)
            throws Exception {

        copyNotEmptyProperties(src, dest, null, null);
    }


    /**
     * <propertyName,PropertyDescriptor>，按类名缓存
     *
     * @param beanClass
     * @return
     * @throws IntrospectionException
     * @throws IllegalAccessException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, PropertyDescriptor> getBeanClassPropertyDescriptorMap(final Class beanClass)
            throws IntrospectionException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Lookup and store are not atomic: two threads that miss together each build a map and the
        // later put wins, which gives the same content because both describe the same class.
        HashMap<String, PropertyDescriptor> map = cachedClassPropertyDescriptorMap.get(beanClass.getName());

        if (null == map) {
            // Keys come from each descriptor's getName, giving property name to descriptor; an
            // introspection failure propagates and nothing is cached.
            map = MapUtil.getHashMapFromBeanArray(
                    Introspector.getBeanInfo(beanClass).getPropertyDescriptors(), "getName");

            synchronized (cachedClassPropertyDescriptorMap) {
                cachedClassPropertyDescriptorMap.put(beanClass.getName(), map);
            }
        }

        return map;
    }


    /**
     * 提取Bean里的属性值键值对
     *
     * @param bean                  数据源，没有读方法的属性不提取
     * @param includePropertyNames  提取属性名的子集，若为null,则取所有实体属性
     * @param excludePropertyNames  过滤不提取的属性名
     * @param excludeNull           true为过滤掉属性值为null的属性
     * @param excludeEmpty          true为过滤掉属性值为空的属性
     * @param excludeZero           true为过滤掉属性值为数值0的属性
     * @return
     */
    public static Map<String, Object> getPropertyValueMapFromBean(Object bean,
                                                                  Collection<String> includePropertyNames,
                                                                  Collection<String> excludePropertyNames,
                                                                  boolean excludeNull,
                                                                  boolean excludeEmpty,
                                                                  boolean excludeZero)
            throws Exception {

        if (null == bean)
            return null;

        // Unlike the copy path, this introspects on every call and skips the descriptor cache.
        BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());

        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();

        Map<String, Object> map = new HashMap(propertyDescriptors.length);

        for (PropertyDescriptor property : propertyDescriptors) {

            String propName = property.getName();

            //过滤
            if (null != includePropertyNames && !includePropertyNames.isEmpty() && !includePropertyNames.contains(propName))
                continue;

            //过滤
            if (null != excludePropertyNames && !excludePropertyNames.isEmpty() && excludePropertyNames.contains(propName))
                continue;

            if (property.getReadMethod() == null)
                continue;

            Object value = property.getReadMethod().invoke(bean, null);

            if (null!=value || false==excludeNull) {
                // Nulls reach this point only when excludeNull is false and are stored; a non-null
                // value must pass each enabled check, so with excludeEmpty true and excludeZero
                // false, "" is dropped but Long 0 is kept.
                if (value == null || (false==excludeEmpty || false==isEmpty(value)) && (false==excludeZero || false==NumberUtil.isZero(value)))
                    map.put(propName, value);
            }

        }

        return map;

    }

    /**
     * 判断成员变量是否为null或空值(空字符串、数组、Collection或Map)
     *
     * @param value
     * @return
     */
    @SuppressWarnings("unchecked")
    public static boolean isEmpty(Object value) {

        // Only the exact String "" counts as an empty string; " " or an empty StringBuilder does
        // not.
        return value == null || "".equals(value)
                || (value.getClass().isArray() && Array.getLength(value) == 0)
                || (Collection.class.isInstance(value) && ((Collection) value).isEmpty())
                || (Map.class.isInstance(value) && ((Map) value).isEmpty());
    }


    /**
     * 查询类的带指定注释的成员变量
     *
     * @param cls
     * @param annotationCls
     * @param includeSupperClass true加上继承的成员变量 false只取当前类的成员变量
     * @param <T>
     * @return
     */
    public static <T extends Annotation> Map<String, T> getClassFieldAnnotationInfo(
            final Class cls,
            final Class<T> annotationCls,
            boolean includeSupperClass) {

        if (null == cls || null == annotationCls)
            return null;

        //缓存按类和注解区分
        String cacheKey = cls.getName() + "#" + annotationCls.getName();

        //<fieldName,AnnotationT>
        HashMap<String, T> retMap = (includeSupperClass)
                ? (HashMap) cachedClassFieldAnnotationMapIncludeSuperClass.get(cacheKey)
                : (HashMap) cachedClassFieldAnnotationMapExcludeSuperClass.get(cacheKey);


        // A cache hit returns the same HashMap each time, so a caller that modifies it changes
        // what later callers see.
        if (null != retMap) {
            return retMap;

        }


        List<Class> classList = new LinkedList();    //子类、父类、父类的父类列表


        classList.add(cls);


        if (includeSupperClass) {  //包含继承的变量

            Class superClass = cls.getSuperclass();
            // Each superclass is inserted at the front, so the list runs from the topmost class
            // below Object down to cls; Object's fields are not scanned.
            while (superClass != null && !(superClass.equals(Object.class))) {

                classList.add(0, superClass);
                superClass = superClass.getSuperclass();

            }

        }


        retMap = new HashMap<>();

        // Scanning top-down lets a subclass field overwrite a same-named superclass entry;
        // getDeclaredFields includes private fields.
        for (Class curClass : classList) {   //从高级的父类到子类生成所有的变量及其注解列表

            for (Field f : curClass.getDeclaredFields()) {

                if (null != f.getAnnotation(annotationCls))
                    retMap.put(f.getName(), f.getAnnotation(annotationCls));

            }
        }


        // A result with no matching fields is cached too, so an empty map is reused.
        if (includeSupperClass)
            cachedClassFieldAnnotationMapIncludeSuperClass.put(cacheKey, (HashMap) retMap);
        else
            cachedClassFieldAnnotationMapExcludeSuperClass.put(cacheKey, (HashMap) retMap);

        return retMap;

    }

}

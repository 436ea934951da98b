/*
 * Builds HashMaps from rows of pairs, from alternating key and value arguments, or from beans
 * keyed by a getter's result; BeanUtil uses the last to index property descriptors by name. In
 * each builder a later duplicate key replaces the earlier entry.
 */
package com.ai.bss.infrastructrue.datatype;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {


    /**
     * hashMap的键值对从二维数组中复制
     *
     * @param mapData
     * @return
     */
    public static HashMap getHashMapFromArray(Object[][] mapData) {
        HashMap map = new HashMap();

        if (null != mapData) {
            // Each row needs at least two elements; extra elements are ignored and a shorter row
            // throws ArrayIndexOutOfBoundsException.
            for (Object[] keyValue : mapData)
                map.put(keyValue[0], keyValue[1]);
        }

        return map;
    }


    /**
     * Map<Object,Object> 键值对从如下数组获得
     * [Key1,Value1,Key2,Value2..]
     * @param mapData
     * @return
     */
    public static HashMap getHashMapFromMapData(Object... mapData) {

        HashMap map = new HashMap();

        if (null == mapData || mapData.length == 0)
            return map;


        if(mapData.length%2==1)
            throw new IllegalArgumentException("agrument count error");

        // Arguments are read two at a time, so ("a", 1, "b", 2) gives {a=1, b=2}.
        for (int i = 0; i < mapData.length-1; i=i+2)
            map.put(mapData[i] , mapData[i + 1]);

        return map;
    }

    /**
     * 使用javaBean的一些属性值来组织hashMap
     * @param beanArray
     * @param keyFieldGetMehodName
     * @return
     * @throws IllegalAccessException
     */
    public static HashMap getHashMapFromBeanArray(Object[] beanArray, String keyFieldGetMehodName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap map = new HashMap();

        if (beanArray == null || beanArray.length == 0)
            return map;
        // The getter is looked up on the first element's class only; an element whose type does
        // not declare that Method makes invoke throw IllegalArgumentException.
        Method readMethod = beanArray[0].getClass().getMethod(keyFieldGetMehodName, null);

        for (Object bean : beanArray)
            map.put(readMethod.invoke(bean, null), bean);

        return map;
    }


    /**
     * map是否为空或者null，都初始华为 new HashMap();
     * @param map
     * @return
     */
    public static Map initialHashMap(Map map){

        // A non-empty map is returned as is; a null or empty one is replaced by a new HashMap, so
        // an empty map passed in is not reused.
        if(null==map || map.size()==0)
            map=new HashMap();

        return map;
    }


}

/*
 * Null-tolerant equality helpers: longEquals and stringDataEquals first map null to 0L or ""
 * through the getNotNull helpers, then compare with equals.
 */
package com.ai.bss.infrastructrue.datatype;

/**
 * Long,String,Object
 */

public class CommonUtil {


    /**
     * 可以比较两个对象的值是否相同，用了"=="和"equals"比较，避免空指针
     * @param obj1
     * @param obj2
     * @return
     */
    public static boolean objectEquals(Object obj1, Object obj2) {
        return (obj1 == obj2) || (obj1 == null && obj2 == null) ||
                (obj1 != null && obj1.equals(obj2));
    }


    public static boolean longEquals(Long obj1, Long obj2) {
        // Because null becomes 0L, null and 0L compare equal.
        return getLongNotNull(obj1).equals(getLongNotNull(obj2));
    }

    public static boolean stringDataEquals(String obj1, String obj2) {
        return getStringNotNull(obj1).equals(getStringNotNull(obj2));
    }



    public static Long getLongNotNull(Long obj) {
        return obj == null ? 0L : obj;
    }

    public static String getStringNotNull(Object obj) {
        // Any non-null object is turned into its toString result.
        return null == obj ? "" : obj.toString();
    }

}

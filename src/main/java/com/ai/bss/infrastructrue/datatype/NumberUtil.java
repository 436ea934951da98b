/*
 * Numeric checks in which null counts as empty or zero; the Number versions compare doubleValue
 * against 0.
 */
package com.ai.bss.infrastructrue.datatype;

/**
 * 只适用于数字类型（Integer,Float,Long）
 */
public class NumberUtil {



    public static boolean isEmpty(Long num) {

        // num == 0 unboxes the Long, so the null test must come first.
        return num == null || num == 0;
    }

    public static boolean isEmpty(Integer num) {
        return num == null || num == 0;
    }

    //不为空或0
    public static boolean isNotEmpty(Number num) {

        return null != num && num.doubleValue() != 0;
    }

    //为空或小于等于0
    public static boolean isEmptyOrLessEqualZero(Number number){

        return null==number || number.doubleValue()<=0;
    }

    //大于等于0
    public static boolean isLargerEqualZero(Number number){

        return (null!=number) && (number.doubleValue()>=0);
    }


    public static  boolean isZero(Object value){

        // Null counts as zero, and a non-Number such as the String "0" does not.
        return value == null
                || Number.class.isInstance(value) && ((Number)value).doubleValue() == 0;
    }

}

/*
 * Fixes strings to a given width by keeping their last count characters and padding with '0' or
 * '9', plus prefix and suffix helpers. Null arguments throw NullPointerException.
 */
package com.ai.bss.infrastructrue.datatype;

public class StringRowKeyUtil {



    //补数字前置零
    public static String appendZerosInfront(String number, int count) {

        // A longer input keeps its trailing characters, so ("12345", 3) gives "345"; a negative
        // count throws StringIndexOutOfBoundsException.
        if (number.length() > count) {

            number = number.substring(number.length() - count);

        }

        if (number.length() < count) {

            // Pads on the left, so ("7", 3) gives "007".
            for (int i = number.length(); i < count; i++) {

                number = "0".concat(number);

            }

        }

        return number;
    }


    public static String appendZerosBehind(String number, int count) {

        if (number.length() > count) {

            // Truncation also keeps the trailing characters here, so ("12345", 3) gives "345".
            number = number.substring(number.length() - count);

        }

        if (number.length() < count) {

            // Pads on the right, so ("7", 3) gives "700".
            for (int i = number.length(); i < count; i++) {

                number = number.concat("0");

            }

        }

        return number;
    }


    /**
     * Gives the same result as appendZerosInfront for any input.
     */
    public static String appendZeros(String number, int count) {

        if (number.length() > count) {

            number = number.substring(number.length() - count);

        }

        if (number.length() < count) {

            for (int i = number.length(); i < count; i++) {

                number = "0".concat(number);

            }

        }

        return number;
    }


    public static String appendNines(String number, int count) {

        if (number.length() > count) {

            number = number.substring(number.length() - count);

        }

        if (number.length() < count) {

            for (int i = number.length(); i < count; i++) {

                // Pads with nines on the left, so ("7", 3) gives "997".
                number = "9".concat(number);

            }

        }

        return number;
    }

    /**
     * 去除前置所有零
     * @param number
     * @return
     */
    public static String removeZeroPrefix(String number){

        // An all-zero input such as "000" becomes "".
        return number.replaceAll("^(0+)", "");

    }


    public static String addPrefix(String content,String prefix){

        return prefix.concat(content);
    }

    public static String addSuffix(String content,String suffix){

        return content.concat(suffix);
    }


}

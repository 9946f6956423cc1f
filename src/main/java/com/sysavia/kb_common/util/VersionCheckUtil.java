/*
 * Turns a dotted version string into one integer, padding to three parts and giving each part
 * three decimal places, so versions compare as numbers.
 */
package com.sysavia.kb_common.util;

//版本判断
public class VersionCheckUtil {
    //版本号转换成数字
    public static Integer versionToInt(String version) {
        //若版本号没有小数点
        int number = 0;
        String[] versionArray = version.split("\\.");
        StringBuilder sb2 = new StringBuilder(version);
        //1.0.1默认长度3
        for (int i = versionArray.length; i < 3; i++) {
            sb2.append(".0");
        }
        String[] version2 = sb2.toString().split("\\.");
        // Example: "1.2" becomes "1.2.0" and yields (1*1000+2)*1000+0 = 1002000.
        for (String s : version2) {
            number = number * 1000 + Integer.parseInt(s);
        }
        return number;
    }
}

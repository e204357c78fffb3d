package com.rental.personal.tools;

public final class StringTool {

    private StringTool()
    {
    }

    /**
     * 如果字符串为null "null" "" 则使用默认的字符串代替
     * @param param
     * @param defaultParam
     * @return
     */
    public static String replaceNull(String param,String defaultParam)
    {
         // The literal text "null" is treated as missing too, since such values can come back as
         // that string.
         return param != null && !"null".equals(param) && !"".equals(param) ? param : defaultParam;

    }
}

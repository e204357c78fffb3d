/*
 * Maps each log category to the text written as a record's type. Only that text can be read,
 * because errorId has no getter.
 */
package com.rental.log.enu;

public enum LogType {
    NET_ERROR("NetError",0),
    CRASH_ERROR("CrashError",1),
    HK_LOG_SCENES("HK_LOG_SCENES",2),
    UNKNOWN_ERROR("UnknownError",3);
    private int errorId;
    private String errorDes;

    LogType(String des,int type){
        errorDes = des;
        errorId = type;
    }

    public String getErrorDes(){
        return errorDes;
    }
}

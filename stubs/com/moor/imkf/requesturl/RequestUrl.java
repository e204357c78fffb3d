/* Stand-in for the 7moor customer-service chat SDK (not the real library): which of its servers the chat would use. */
package com.moor.imkf.requesturl;

public class RequestUrl {

    public static final int Tencent_REQUEST = 1;

    private static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }

    public static int getRequestBasic() {
        return requestBasic;
    }
}

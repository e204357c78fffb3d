/*
 * Mutable event data for a return branch: its id, name, number and type, the rail list, the return
 * mode and the outcome flags.
 */
package com.rental.theme.event;

public class AskRebackEvent {

    public String railList;
    public String branchId;
    public String branchName;
    public String branchNo;
    public boolean hasLocal;
    public boolean succeed;
    public int branchType;
    public int flag;
    public int returnMode;
    /**推荐门店  0 )未指定还车门店    1 ) 近程的有桩还车   2)近程的无桩门店 **/
    public int relationship;
    public int businessType;
}

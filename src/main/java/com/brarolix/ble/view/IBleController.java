package com.brarolix.ble.view;

import java.io.Serializable;

/**
 * 控制器窗口
 *
 */
public interface IBleController extends Serializable   {

    /**
     *
     * @param callback
     * @param type
     * @param message
     * @param data
     * @param kind
     */
    public void controllerResult(int callback, int type, String message, String data,int kind);


}

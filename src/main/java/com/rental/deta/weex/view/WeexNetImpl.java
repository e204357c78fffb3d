/*
 * Receiver contract for network results, with one method for a response and one for failure.
 */
package com.rental.deta.weex.view;

import com.google.gson.JsonObject;

public interface WeexNetImpl {
    void callbaclJsResponse(JsonObject object);

    void netError();
}

/*
 * Response type that binds BaseResponse to an empty payload class.
 */
package com.brarolix.hkr.collect.data;

public class ResponseData extends BaseResponse<ResponseData.Payload> {
    static class Payload {
    }

}

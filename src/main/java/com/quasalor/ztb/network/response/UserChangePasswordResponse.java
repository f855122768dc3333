/*
 * BaseResponse subtype with no fields or methods of its own.
 */
package com.quasalor.ztb.network.response;

import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings("unused")
public class UserChangePasswordResponse extends BaseResponse {
}

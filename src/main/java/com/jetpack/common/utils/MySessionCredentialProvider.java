/*
 * Supplies the cloud SDK with a fixed set of temporary credentials. The id, key, session token and
 * expiry are captured once in the constructor, and each getter returns them unchanged. The fields
 * are final, so fresh credentials mean building a new provider.
 */
package com.jetpack.common.utils;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class MySessionCredentialProvider implements QCloudCredentialProvider {

    private final String tmpSecretId;
    private final String tmpSecretKey;
    private final String sessionToken;
    private final long expiredTime;

    public MySessionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken, long expiredTime, long startTime) {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return tmpSecretId;
    }

    @Override
    public String getSecretKey() {
        return tmpSecretKey;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public long getExpiredTime() {
        return expiredTime;
    }
}

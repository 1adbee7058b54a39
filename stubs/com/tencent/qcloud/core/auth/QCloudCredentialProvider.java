package com.tencent.qcloud.core.auth;

/** Stand-in for the COS SDK's credential provider: the temporary key an upload is signed with. */
public interface QCloudCredentialProvider {
    /**
     * The key parts are read one by one here; the SDK's interface has getCredentials() and
     * refresh() instead.
     */
    String getSecretId();

    String getSecretKey();

    String getSessionToken();

    long getExpiredTime();
}

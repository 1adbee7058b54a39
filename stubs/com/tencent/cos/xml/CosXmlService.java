package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

/** Stand-in for the COS service: buckets are folders under the app's files folder. */
public class CosXmlService {

    public final File root;
    public final QCloudCredentialProvider credentialProvider;

    /**
     * The config is ignored and no request leaves the device; the SDK's service sends requests to
     * COS.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.root = new File(context.getFilesDir(), "cos");
        this.credentialProvider = credentialProvider;
    }
}

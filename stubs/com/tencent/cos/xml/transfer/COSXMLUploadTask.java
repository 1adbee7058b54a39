package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Stand-in for the COS SDK's upload: copies the file to bucket/key in the local store. */
public class COSXMLUploadTask {

    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        new Handler(Looper.getMainLooper()).post(() -> run(service, new File(service.root, bucket + "/" + cosPath), new File(srcPath)));
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    private void run(CosXmlService service, File target, File source) {
        QCloudCredentialProvider credentials = service.credentialProvider;
        long now = System.currentTimeMillis() / 1000;
        String error = null;
        if (TextUtils.isEmpty(credentials.getSecretId()) || TextUtils.isEmpty(credentials.getSecretKey())
                || TextUtils.isEmpty(credentials.getSessionToken())
                || now >= credentials.getExpiredTime()) {
            error = "credentials are empty or expired";
        } else {
            target.getParentFile().mkdirs();
            try {
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                error = e.toString();
            }
        }
        if (error != null) {
            resultListener.onFail(new CosXmlRequest(), new CosXmlClientException(error), null);
            return;
        }
        // Progress is reported once, after the copy, with both counts equal to the file's size;
        // the SDK reports it again and again as bytes are sent.
        progressListener.onProgress(target.length(), source.length());
        CosXmlResult result = new CosXmlResult();
        // This is a file URI of the local copy; the SDK gives the object's web address here.
        result.accessUrl = Uri.fromFile(target).toString();
        resultListener.onSuccess(new CosXmlRequest(), result);
    }
}

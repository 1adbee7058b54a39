package com.tencent.cos.xml.listener;

/** Stand-in for the COS SDK's progress listener. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}

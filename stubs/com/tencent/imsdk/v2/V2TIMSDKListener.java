package com.tencent.imsdk.v2;

/** Stand-in for the IM SDK's listener. */
public abstract class V2TIMSDKListener {
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}

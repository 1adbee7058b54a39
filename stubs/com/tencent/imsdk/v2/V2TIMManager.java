package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the IM SDK, whose native library and server are out of reach here: an in-memory
 * profile of the signed-in user.
 */
public class V2TIMManager {

    public static final int ERR_NOT_LOGGED_IN = -1;

    private static final V2TIMManager instance = new V2TIMManager();

    private final List<V2TIMSDKListener> listeners = new ArrayList<>();
    private V2TIMUserFullInfo self;

    public static V2TIMManager getInstance() {
        return instance;
    }

    /**
     * Signs in at once with no userSig or callback, unlike the SDK's login(userID, userSig,
     * callback).
     */
    public void login(String userID) {
        self = new V2TIMUserFullInfo();
        self.userID = userID;
        listeners.clear();
    }

    public String getLoginUser() {
        return self == null ? null : self.userID;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        listeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignores userIDList and answers with the signed-in profile only; the SDK returns each listed
     * user.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (self == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess(Collections.singletonList(self));
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (self == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info.nickName != null) {
            self.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            self.faceUrl = info.faceUrl;
        }
        if (info.selfSignature != null) {
            self.selfSignature = info.selfSignature;
        }
        if (info.gender != null) {
            self.gender = info.gender;
        }
        if (info.birthday != null) {
            self.birthday = info.birthday;
        }
        callback.onSuccess();
        for (V2TIMSDKListener listener : new ArrayList<>(listeners)) {
            listener.onSelfInfoUpdated(self);
        }
    }
}

package com.tencent.imsdk.v2;

/** Stand-in for the IM SDK's profile: a field left null was not set; unset text reads as "". */
public class V2TIMUserFullInfo {

    String userID;
    String nickName;
    String faceUrl;
    String selfSignature;
    Integer gender;
    Long birthday;

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl == null ? "" : faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature == null ? "" : selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    public int getGender() {
        return gender == null ? 0 : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday == null ? 0 : birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}

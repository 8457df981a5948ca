// Stand-in for the WeBank face SDK's result.
package com.webank.facelight.contants;

public class WbFaceVerifyResult {
    private final boolean success;
    private final String userImageString, liveRate, similarity;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String userImageString, String liveRate, String similarity, WbFaceError error) {
        this.success = success;
        this.userImageString = userImageString;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public WbFaceError getError() {
        return error;
    }
}

// Stand-in for the WeBank face SDK's verify modes.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode { REFLECTION }
}

// Stand-in for Tencent Cloud's WeBank face verification SDK (a camera and a cloud service, not
// served here). Login needs a network; the check returns the result that a caller presented.
package com.webank.facelight.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private WbFaceVerifyResult presented;

    public static class InputData implements Serializable {
        final String[][] fields;

        public InputData(String faceId, String agreementNo, String clientIp, String gps, String openApiAppId,
                         String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            // Only these seven values are kept and checked for emptiness. clientIp, gps,
            // openApiAppVersion and verifyMode are dropped here, while the real SDK uses
            // verifyMode to choose how the face is checked.
            fields = new String[][]{{"faceId", faceId}, {"agreementNo", agreementNo}, {"openApiAppId", openApiAppId},
                    {"openApiNonce", openApiNonce}, {"openApiUserId", openApiUserId}, {"openApiSign", openApiSign},
                    {"keyLicence", keyLicence}};
        }
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** What the camera captures on the next check. */
    public void present(WbFaceVerifyResult result) {
        presented = result;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        for (String[] field : ((InputData) data.getSerializable("inputData")).fields) {
            if (field[1] == null || field[1].isEmpty()) {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", field[0] + " is empty"));
                return;
            }
        }
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainLoginNetwork", "31100", "网络异常", "No network"));
        } else {
            listener.onLoginSuccess();
        }
    }

    /**
     * onFinish runs at once on the caller's thread and no camera screen opens, unlike the real
     * SDK, which starts its own activity and reports later.
     */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        WbFaceVerifyResult result = presented;
        presented = null;
        if (result == null) {
            result = new WbFaceVerifyResult(false, null, null, null,
                    new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "无人脸", "No face was captured"));
        }
        listener.onFinish(result);
    }
}

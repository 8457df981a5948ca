// Stand-in for Tencent Cloud's WeBank OCR SDK (a camera and a cloud service, not served here).
// Its camera scans the card that a caller presented beforehand.
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private EXIDCardResult presented;
    private EXIDCardResult resultReturn;

    public enum WBOCRTYPEMODE { WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide }

    public static class InputData implements Serializable {
        final String[][] fields;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, String ip, String gps) {
            fields = new String[][]{{"orderNo", orderNo}, {"openApiAppId", openApiAppId},
                    {"openApiNonce", openApiNonce}, {"openApiUserId", openApiUserId}, {"openApiSign", openApiSign}};
        }
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String errorCode, String errorMsg);
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /** What the camera captures on the next scan. */
    public void present(EXIDCardResult card) {
        presented = card;
    }

    public void init(Context context, Bundle data, OcrLoginListener listener) {
        for (String[] field : ((InputData) data.getSerializable("inputData")).fields) {
            if (field[1] == null || field[1].isEmpty()) {
                listener.onLoginFailed("-20000", field[0] + " is empty");
                return;
            }
        }
        listener.onLoginSuccess();
    }

    /**
     * The mode argument is ignored and onFinish is called at once without a camera, unlike the
     * real SDK, which starts a scan activity for the chosen card side.
     */
    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        resultReturn = presented;
        presented = null;
        if (resultReturn == null) {
            listener.onFinish("200101", "No ID card was captured");
        } else {
            listener.onFinish("0", "success");
        }
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }
}

/*
 * Connects a React Native app to an ID card OCR SDK and a face liveness SDK, and returns results
 * through JavaScript callbacks. OpenIDCard picks an app id and logs into the OCR SDK. On login
 * success, IDCard starts the scan in the mode that setType derives from the side string, then
 * copies the recognised fields into a map for the success callback. openCloudFaceService picks an
 * app id and license, logs into the face SDK and starts verification on the current activity. Both
 * React methods overwrite the shared tencentId field, so whichever call ran last decides its
 * value.
 */
package com.lorlemex;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.lorlemex.base.AppInfoUtils;
import com.lorlemex.rn.base.RNMapUtils;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RNMintTencentOcrFaceModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;
    /**
     * Defaults to the full-card mode; setType overwrites it before every scan.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;
    /**
     * App version passed into the OCR input data.
     */
    private String openApiAppVersion = "1.0.0";
    private String TAG = "SSSSSSSSSSSSSSSSStencent";
    public RNMintTencentOcrFaceModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // Registering the context here is what lets the "dimiss" event in OpenIDCard reach
        // JavaScript; without it sendEvent only logs an error.
        EventEmitter.init(reactContext);
    }

    /**
     * Set at the start of each React method call, so a later call replaces the value left by an
     * earlier one.
     */
    private String tencentId = null;
    private String license = null;

    @ReactMethod
    public void OpenIDCard(ReadableMap json, Callback successBack, Callback erroBack) {
        // "operate" takes the app id from application metadata; any other operateType takes it
        // from the tencentId entry of the JS map.
        if (RNMapUtils.safeGetString(json, "operateType").equals("operate")) {
            tencentId = AppInfoUtils.getMetaData("TENCENT_APP_ID_OPERATE");
        } else {
            tencentId = RNMapUtils.safeGetString(json, "tencentId");
        }
        Log.d(TAG, "OpenIDCard: " + tencentId);
        final Bundle bundle = new Bundle();
        // Read before the asynchronous login so the login callback can use it: "frontSide",
        // "backSide", or any other value for the whole card.
        String typeSide = RNMapUtils.safeGetString(json, "type");
        // The SDK reads its session parameters from the "inputData" key: order number, app id,
        // version, nonce, user id and sign from the JS map, plus two fixed strings.
        bundle.putSerializable(
                "inputData",
                new WbCloudOcrSDK.InputData(
                        RNMapUtils.safeGetString(json, "orderNo"),
                        tencentId,
                        openApiAppVersion,
                        RNMapUtils.safeGetString(json, "nonce"),
                        RNMapUtils.safeGetString(json, "userId"),
                        RNMapUtils.safeGetString(json, "sign"),
                        "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx"));
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", "身份证识别");
        bundle.putString("water_mask_text", "仅供本次业务使用");
        bundle.putString("ocr_flag", "2");
        bundle.putLong("scan_time", 20000);
        // Login is asynchronous, and the scan starts only inside onLoginSuccess, so IDCard never
        // runs before login has finished.
        WbCloudOcrSDK.getInstance().init(reactContext, bundle, new WbCloudOcrSDK.OcrLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        // Tells JavaScript to dismiss its own UI before the scan screen opens; the
                        // event carries no params.
                        EventEmitter.sendEvent("dimiss",null);
                        IDCard(successBack, erroBack, typeSide);
                    }

                    @Override
                    public void onLoginFailed(String code, String message) {
                        // Only the message reaches JavaScript; the failure code is dropped.
                        erroBack.invoke(message);
                    }
                }
        );
    }

    /**
     * IDCard is not a React method, so JavaScript cannot call it directly; it runs only from the
     * OCR login success handler.
     */
    public void IDCard(Callback successBack, Callback erroBack, String typeSide) {
        WbCloudOcrSDK.getInstance().startActivityForOcr(reactContext, new WbCloudOcrSDK.IDCardScanResultListener() {
            @Override
            public void onFinish(String code, String message) {
                // "0" is treated as success. Any other code sends the message to the error
                // callback.
                if ("0".equals(code)) {
                    // The listener receives only a code and a message, so the recognised fields
                    // are fetched from the SDK singleton after the scan finishes.
                    EXIDCardResult resultReturn = WbCloudOcrSDK.getInstance().getResultReturn();
                    Log.d(TAG, "onFinish: " + new Gson().toJson(resultReturn));
                    WritableMap idcardInfo = Arguments.createMap();
                    // The front side gives identity fields and the front image. The back side
                    // gives the issuing office, the validity range and the back image. Any other
                    // side string gives all fields, including birthday, and both images.
                    if (typeSide.equals("frontSide")) {
                        idcardInfo.putString("name", resultReturn.name);// 名字
                        idcardInfo.putString("IdNumber", resultReturn.cardNum);// 身份证号码
                        idcardInfo.putString("gender", resultReturn.sex);// 性别
                        idcardInfo.putString("ethnic", resultReturn.nation);// 民族
                        idcardInfo.putString("address", resultReturn.address);// 地址
                        // GetImageStr returns null when the image file cannot be read, so this key
                        // can hold null.
                        idcardInfo.putString("Base64ImageFront", GetImageStr(resultReturn.frontFullImageSrc));
                    } else if (typeSide.equals("backSide")) {
                        idcardInfo.putString("issueAuthority", resultReturn.office);// 签发机关
                        // The text before the first "-" is the sign date and the text after it is
                        // the expiry date; for example, "A-B" gives signDate "A" and expiryDate
                        // "B".
                        idcardInfo.putString("signDate", resultReturn.validDate.split("-")[0]);// 有效期开始日期
                        idcardInfo.putString("expiryDate", resultReturn.validDate.split("-")[1]);// 过期日期
                        idcardInfo.putString("Base64ImageBack", GetImageStr(resultReturn.backFullImageSrc));
                    } else {
                        idcardInfo.putString("name", resultReturn.name);// 名字
                        idcardInfo.putString("IdNumber", resultReturn.cardNum);// 身份证号码
                        idcardInfo.putString("gender", resultReturn.sex);// 性别
                        idcardInfo.putString("ethnic", resultReturn.nation);// 民族
                        idcardInfo.putString("birthday", resultReturn.birth);// 出生日期
                        idcardInfo.putString("address", resultReturn.address);// 地址
                        idcardInfo.putString("issueAuthority", resultReturn.office);// 签发机关
                        idcardInfo.putString("signDate", resultReturn.validDate.split("-")[0]);// 有效期开始日期
                        idcardInfo.putString("expiryDate", resultReturn.validDate.split("-")[1]);// 过期日期
                        idcardInfo.putString("Base64ImageFront", GetImageStr(resultReturn.frontFullImageSrc));
                        idcardInfo.putString("Base64ImageBack", GetImageStr(resultReturn.backFullImageSrc));
                    }
                    successBack.invoke(idcardInfo);
                } else {
                    erroBack.invoke(message);
                }
            }
        }, setType(typeSide));
    }

    /**
     * Maps the side string to an OCR mode, stores it in type and returns it; for example, "both"
     * or "" gives the normal full-card mode.
     */
    public WbCloudOcrSDK.WBOCRTYPEMODE setType(String typeSide) {
        if (typeSide.equals("frontSide")) {
            type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;

        } else if (typeSide.equals("backSide")) {
            type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;

        } else {
            type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;

        }
        return type;
    }

    /**
     * 开启人脸识别
     */
    @ReactMethod
    public void openCloudFaceService(ReadableMap json, final Callback succCall, final Callback errorCall) {

        // operateType decides where the credentials come from and, further down, which compareType
        // is requested.
        String operateType = RNMapUtils.safeGetString(json, "operateType");
        if (operateType.equals("operate")) {
            tencentId = AppInfoUtils.getMetaData("TENCENT_APP_ID_OPERATE");
            // In operate mode both the app id and the license come from application metadata;
            // otherwise both come from the JS map.
            license = AppInfoUtils.getMetaData("TENCENT_LICENSE_OPERATE");
        } else {
            tencentId = RNMapUtils.safeGetString(json, "tencentId");
            license = RNMapUtils.safeGetString(json, "tencentLicense");
        }

        Bundle bundle = new Bundle();

        // The ip, gps and version values are fixed literals, and reflection mode is always
        // requested.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                RNMapUtils.safeGetString(json, "faceId"),
                RNMapUtils.safeGetString(json, "orderNo"),
                "ip",
                "gps",
                tencentId,
                "1.0.0",
                RNMapUtils.safeGetString(json, "nonce"),
                RNMapUtils.safeGetString(json, "userId"),
                RNMapUtils.safeGetString(json, "sign"),
                FaceVerifyStatus.Mode.REFLECTION,
                license
        );
        bundle.putSerializable("inputData", inputData);
        // 人脸识别结果页展示成功与失败
        bundle.putBoolean("showSuccessPage", true);
        bundle.putBoolean("showFailPage", true);
        bundle.putString("colorMode", "black");
        // 是否录制视频
        bundle.putBoolean("videoUpload", false);
        // 视频是否合规检测
        bundle.putBoolean("videoCheck", false);
        // 是否开启闭眼检活
        bundle.putBoolean("enableCloseEyes", true);
        // Operate requests are compared against a source image; all other requests are compared
        // against the ID card.
        if(operateType.equals("operate")){
            bundle.putString("compareType","sourceImage");
        }else{
            bundle.putString("compareType","idCard");
        }
        /*******************初始化并登录SDK*************************/
        WbCloudFaceVerifySdk.getInstance().initSdk(reactContext, bundle, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                //登录成功，开始活体检测
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(getCurrentActivity(), new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        Log.d(TAG, "onFinish: ");
                        Log.d(TAG, "onFinish: " + new Gson().toJson(result));

                        // On success, JavaScript gets the user image string, the liveness score
                        // and the similarity score, all as strings.
                        if (result.isSuccess()) {
                            WritableMap info = Arguments.createMap();
                            info.putString("tengxun_face_pic", result.getUserImageString());
                            info.putString("tengxun_face_liveRate", result.getLiveRate());//活体得分
                            info.putString("tengxun_face_similarity", result.getSimilarity());//比对得分
                           succCall.invoke(info);
                        } else {
                            // On failure, only the error's reason string is sent to JavaScript; if
                            // the SDK gives no error object, a fixed message is sent instead.
                            WbFaceError error = result.getError();
                            if (error != null) {
                                WritableMap info = Arguments.createMap();
                                info.putString("domain", error.getDomain());
                                info.putString("code", error.getCode());
                                info.putString("desc", error.getDesc());
                                info.putString("reason", error.getReason());
                                errorCall.invoke(error.getReason());
                            } else {
                                errorCall.invoke("人脸识别失败，无错误信息");
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                if (error != null) {
                    // A parameter-domain error gets a message saying the inputs were wrong; any
                    // other domain gets a generic login-failure message.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        errorCall.invoke("传入参数有误！");
                    } else {
                        errorCall.invoke("登录刷脸sdk失败！");
                    }
                } else {
                    errorCall.invoke("sdk返回error为空！");
                }
            }
        });
    }

    /**
     * Reads the file at path and returns its bytes as a data URI, or null when it can't be read.
     * The prefix always names PNG, whatever the file holds.
     */
    public static String GetImageStr(String path) {
        InputStream in = null;
        byte[] data = null;

        // 读取图片字节数组
        try {
            in = new FileInputStream(path);
            // The buffer length comes from available(); for example, a 3-byte file gives a 3-byte
            // array that one read then fills.
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If either opening or reading the file throws, the stack trace is printed and the
            // caller gets null instead of a data URI.
            return null;
        }

        // 对字节数组Base64编码
        // Lines of 76 characters joined by "\n", with no newline at the end.
        // For example, the two bytes 0x01 0x02 give "data:image/png;base64,AQI=".
        return "data:image/png;base64," + Base64.encodeToString(data, Base64.DEFAULT).trim();
    }

    @Override
    public String getName() {
        // JavaScript looks this module up under this name in NativeModules.
        return "RNMintTencentOcrFace";
    }
}

/*
 * Robolectric tests that call the JS entry points OpenIDCard and openCloudFaceService on the
 * module that the app's React host registered as "RNMintTencentOcrFace". A test first hands a
 * result to the SDK singleton through present, then checks what the module passed on. Each
 * callback adds its first argument to success or error, so the order of calls within a test gives
 * the index that each assertion reads. Messages are compared as exact strings.
 */
package com.lorlemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNMintTencentOcrFaceModuleTest {

    private final ReactContext reactContext = ((ReactApplication) RuntimeEnvironment.getApplication())
            .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    private final RNMintTencentOcrFaceModule module =
            (RNMintTencentOcrFaceModule) reactContext.getNativeModule("RNMintTencentOcrFace");
    private final List<Object> success = new ArrayList<>();
    private final List<Object> error = new ArrayList<>();

    /** A full argument, with pairs that override or add to it. */
    private static WritableMap json(String... pairs) {
        WritableMap map = Arguments.createMap();
        // Every default is its key plus 1, such as "sign1", so no field is empty unless a test
        // clears it.
        for (String key : new String[]{"orderNo", "tencentId", "tencentLicense", "nonce", "userId", "sign", "faceId"}) {
            map.putString(key, key + "1");
        }
        // Pairs are read two at a time, so their count must be even; json("tencentId", "") keeps
        // the other defaults and empties only tencentId.
        for (int i = 0; i < pairs.length; i += 2) {
            map.putString(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String image(byte... bytes) throws IOException {
        File file = File.createTempFile("idcard", ".png");
        file.deleteOnExit();
        return Files.write(file.toPath(), bytes).toString();
    }

    private static void presentCard() throws IOException {
        EXIDCardResult card = new EXIDCardResult();
        // Each field holds the name of the key that it goes to.
        card.name = "name";
        card.cardNum = "IdNumber";
        card.sex = "gender";
        card.nation = "ethnic";
        card.birth = "birthday";
        card.address = "address";
        card.office = "issueAuthority";
        // The module splits this at the dash into signDate and expiryDate, as the first test
        // checks.
        card.validDate = "signDate-expiryDate";
        // Bytes 1,2 encode to "AQI=" and byte 3 to "Aw==", the values the image assertions expect.
        card.frontFullImageSrc = image((byte) 1, (byte) 2);
        card.backFullImageSrc = image((byte) 3);
        WbCloudOcrSDK.getInstance().present(card);
    }

    private void openIDCard(ReadableMap json) {
        module.OpenIDCard(json, args -> success.add(args[0]), args -> error.add(args[0]));
    }

    private void openCloudFaceService(ReadableMap json) {
        module.openCloudFaceService(json, args -> success.add(args[0]), args -> error.add(args[0]));
    }

    @Test
    public void openIDCardReturnsBothSides() throws IOException {
        presentCard();
        openIDCard(json("type", "normal"));
        // Events are recorded as {name, data}; the module's first one must be named "dimiss".
        assertEquals("dimiss", reactContext.events.get(0)[0]);
        ReadableMap info = (ReadableMap) success.get(0);
        for (String key : new String[]{"name", "IdNumber", "gender", "ethnic", "birthday", "address", "issueAuthority",
                "signDate", "expiryDate"}) {
            assertEquals(key, info.getString(key));
        }
        // Images come back as the data:image/png;base64, prefix followed by the file's bytes in
        // Base64.
        assertEquals("data:image/png;base64,AQI=", info.getString("Base64ImageFront"));
        assertEquals("data:image/png;base64,Aw==", info.getString("Base64ImageBack"));
    }

    @Test
    public void sideTypesReturnOnlyThatSide() throws IOException {
        presentCard();
        openIDCard(json("type", "frontSide"));
        presentCard();
        openIDCard(json("type", "backSide"));
        ReadableMap front = (ReadableMap) success.get(0);
        ReadableMap back = (ReadableMap) success.get(1);
        assertEquals("data:image/png;base64,AQI=", front.getString("Base64ImageFront"));
        // birthday counts as front-side data, so the frontSide result holds neither it nor any
        // back-side field.
        assertFalse(front.hasKey("Base64ImageBack") || front.hasKey("issueAuthority") || front.hasKey("birthday"));
        assertEquals("issueAuthority", back.getString("issueAuthority"));
        assertFalse(back.hasKey("Base64ImageFront") || back.hasKey("name"));
    }

    @Test
    public void operateTakesAppIdFromManifest() throws IOException {
        presentCard();
        // With operateType "operate", an empty tencentId still succeeds; without it, the same
        // empty id fails with "openApiAppId is empty".
        openIDCard(json("operateType", "operate", "tencentId", ""));
        openIDCard(json("tencentId", ""));
        assertEquals(1, success.size());
        assertEquals("openApiAppId is empty", error.get(0));
    }

    @Test
    public void openIDCardErrorsReachErrorCallback() {
        openIDCard(json("sign", ""));
        // No card was presented in this test, so the full argument fails for lack of a scan.
        openIDCard(json());
        assertEquals("openApiSign is empty", error.get(0));
        assertEquals("No ID card was captured", error.get(1));
        assertEquals(0, success.size());
    }

    @Test
    public void openCloudFaceServiceReturnsScores() {
        WbCloudFaceVerifySdk.getInstance().present(new WbFaceVerifyResult(true, "facePic", "99", "88", null));
        // operateType "operate" lets both empty ids pass, and "facePic", "99" and "88" come back
        // under the three tengxun_face keys.
        openCloudFaceService(json("operateType", "operate", "tencentId", "", "tencentLicense", ""));
        ReadableMap info = (ReadableMap) success.get(0);
        assertEquals("facePic", info.getString("tengxun_face_pic"));
        assertEquals("99", info.getString("tengxun_face_liveRate"));
        assertEquals("88", info.getString("tengxun_face_similarity"));
    }

    @Test
    public void openCloudFaceServiceErrors() {
        // Without operateType, an empty tencentLicense gets the invalid-parameters message.
        openCloudFaceService(json("tencentLicense", ""));
        // With no active network, a full argument gets the message for failing to log in to the
        // face SDK.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        openCloudFaceService(json());
        assertEquals("传入参数有误！", error.get(0));
        assertEquals("登录刷脸sdk失败！", error.get(1));
    }

    @Test
    public void failedFaceResultsGiveTheirReason() {
        // Only the error's reason, "相似度过低" (similarity too low), reaches the error callback; its
        // domain, code and description do not.
        WbCloudFaceVerifySdk.getInstance().present(new WbFaceVerifyResult(false, null, null, null,
                new WbFaceError("WBFaceErrorDomainCompareServer", "66660004", "比对失败", "相似度过低")));
        openCloudFaceService(json());
        // A failed result with no error object falls back to a fixed message saying face
        // recognition failed with no error info.
        WbCloudFaceVerifySdk.getInstance().present(new WbFaceVerifyResult(false, null, null, null, null));
        openCloudFaceService(json());
        assertEquals("相似度过低", error.get(0));
        assertEquals("人脸识别失败，无错误信息", error.get(1));
    }

    @Test
    public void getImageStrWrapsAt76CharactersAndGivesNullForUnreadableFile() throws IOException {
        // 60 zero bytes give 80 Base64 characters, all A (60 / 3 * 4). The line breaks once after
        // 76 characters, with the data URI prefix not counted, and there is no trailing newline.
        String encoded = RNMintTencentOcrFaceModule.GetImageStr(image(new byte[60]));
        assertEquals("data:image/png;base64," + new String(new char[76]).replace('\0', 'A') + "\nAAAA", encoded);
        // An unreadable path gives null, not an exception.
        assertNull(RNMintTencentOcrFaceModule.GetImageStr("missing.png"));
    }
}

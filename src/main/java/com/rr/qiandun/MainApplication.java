/*
 * Sets up the app process and React Native. On start it stores the application context and the
 * loaded properties in static fields. It then initializes the base library, the location module
 * and the push SDK, in that order. The React Native host lists the native packages available to
 * JavaScript, names the bundle entry and ties developer support to the build flag. Resource
 * lookups are also forced onto a default configuration.
 */
package com.rr.qiandun;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import cn.jpush.android.api.JPushInterface;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.beefe.picker.PickerViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.obsalor.RNMintJpushPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.lorlemex.RNMintTencentOcrFacePackage;
import com.lorlemex.amaplocation.AMapHandle;
import com.lorlemex.amaplocation.AMapLocationPackage;
import com.lorlemex.base.BaseApplication;
import com.lorlemex.base.BaseLibraryInit;
import com.lorlemex.base.PropertiesConfigure;
import com.lorlemex.contacts.RNContactsPackage;
import com.lorlemex.device.RNMintDeviceInfoPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.pays.RNMintWxAlipayPackage;
import com.picker.RNMintFilePickerPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.rssignaturecapture.RSSignatureCapturePackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.wonday.pdf.RCTPdfView;

public class MainApplication extends BaseApplication implements ReactApplication {

  /**
   * Static, and set only in onCreate, so it is null for any code that reads it before the
   * application has been created.
   */
  public static Context context;
  /**
   * Filled once in onCreate from PropertiesConfigure and null until then; every reader shares this
   * one object.
   */
  public static Properties properties;

  /**
   * Built with this application; React Native queries it for its packages and entry module when it
   * creates its instance.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // The shown BuildConfig has DEBUG set to false, so this build turns off developer support.
      return BuildConfig.DEBUG;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // A JavaScript call to a native module or view only resolves if its package appears in this
      // list.
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(),
          new RNMintFilePickerPackage(),
          new RNMintJpushPackage(),
          new RNDeviceInfo(),
          new RNCWebViewPackage(),
          new NetInfoPackage(),
          new RNCViewPagerPackage(),
          new AMapLocationPackage(),
          new VectorIconsPackage(),
          new RNMintDeviceInfoPackage(),
          new RNGestureHandlerPackage(),
          new RNContactsPackage(),
          new RNMintTencentOcrFacePackage(),
          new ReactVideoPackage(),
          new RNFSPackage(),
          new PickerViewPackage(),
          new RNMintWxAlipayPackage(),
          new RCTPdfView(),
          new RNFetchBlobPackage(),
          new RSSignatureCapturePackage()

      );
    }

    @Override
    protected String getJSMainModuleName() {
      // Bundle entry module name; it must match the entry file the JavaScript bundle is built
      // from.
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    // The base class setup runs before the statics are assigned and before any third-party
    // initialization.
    super.onCreate();
    context = getApplicationContext();
    properties = PropertiesConfigure.getProperties();
    // Runs last, after context and properties have already been set.
    initThird();
  }

  /**
   * Each SDK receives this application instance.
   */
  private void initThird() {
    BaseLibraryInit.init(this, true);
    AMapHandle.getInstance().initModule(this);
    JPushInterface.init(this);
  }

  // Resets the configuration to defaults so system settings such as font scale don't affect the UI
  @Override
  public Resources getResources() {
    // The same Resources object is changed in place each time, so the override covers every
    // caller.
    Resources resources = super.getResources();
    // A new Configuration is built on every call, so each lookup repeats the reset.
    Configuration configuration = new Configuration();
    configuration.setToDefaults();// 设置默认
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    return resources;
  }
}

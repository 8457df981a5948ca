/*
 * Registers a React native module named RNMintJpush that keeps its context but exposes no methods
 * to JavaScript.
 */
package com.obsalor;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNMintJpushModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public RNMintJpushModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "RNMintJpush";
  }
}

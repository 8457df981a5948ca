// Stand-in for rn-fetch-blob's package.
package com.RNFetchBlob;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike rn-fetch-blob.
 */
public class RNFetchBlobPackage implements ReactPackage {
}

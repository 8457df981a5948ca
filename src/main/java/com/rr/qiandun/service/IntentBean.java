/*
 * Plain data holder with getters and setters and no logic. The top level carries an extras object,
 * a launch start time, flags and a sender package name. The extras wrap parcelled data, which
 * holds a single long value. Fields left unset stay null or zero.
 */
package com.rr.qiandun.service;

public class IntentBean {

    private MExtrasBean mExtras;
    private int mLaunchStartTime;
    private int mMiuiFlags;
    private String mSenderPackageName;

    public MExtrasBean getMExtras() {
        return mExtras;
    }

    public void setMExtras(MExtrasBean mExtras) {
        this.mExtras = mExtras;
    }

    public int getMLaunchStartTime() {
        return mLaunchStartTime;
    }

    public void setMLaunchStartTime(int mLaunchStartTime) {
        this.mLaunchStartTime = mLaunchStartTime;
    }

    public int getMMiuiFlags() {
        return mMiuiFlags;
    }

    public void setMMiuiFlags(int mMiuiFlags) {
        this.mMiuiFlags = mMiuiFlags;
    }

    public String getMSenderPackageName() {
        return mSenderPackageName;
    }

    public void setMSenderPackageName(String mSenderPackageName) {
        this.mSenderPackageName = mSenderPackageName;
    }

    /**
     * Only layer between the outer bean and the parcelled data; it is null until it is set.
     */
    public static class MExtrasBean {

        private MParcelledDataBean mParcelledData;

        public MParcelledDataBean getMParcelledData() {
            return mParcelledData;
        }

        public void setMParcelledData(MParcelledDataBean mParcelledData) {
            this.mParcelledData = mParcelledData;
        }

        /**
         * Stores the long exactly as given, without checking it or using it in any way.
         */
        public static class MParcelledDataBean {

            private long mNativePtr;

            public long getMNativePtr() {
                return mNativePtr;
            }

            public void setMNativePtr(long mNativePtr) {
                this.mNativePtr = mNativePtr;
            }
        }
    }
}

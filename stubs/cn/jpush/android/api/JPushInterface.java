// Stand-in for JPush's Android SDK, a push service that isn't served here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class JPushInterface {
    /** Starts the app's own service declared for JPush's user service action. */
    public static void init(Context context) {
        // Unlike JPush, this does no push registration and only starts this service.
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        if (service != null) {
            context.startService(intent.setClassName(context, service.serviceInfo.name));
        }
    }
}

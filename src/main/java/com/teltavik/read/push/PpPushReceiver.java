/*
 * Handles JPush callbacks: it registers an alias built from the cached user id and turns a tapped
 * notification into an activity launch. On open, the notification extras are parsed from JSON with
 * Gson into a PushInfoBean. If MainActivity is in the back stack, the bean's location chooses the
 * screen directly; otherwise WelcomeActivity is started with the whole bean attached. Failures
 * while parsing or launching are caught and logged.
 */
package com.teltavik.read.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.app.reader.ppxs.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltavik.read.App;
import com.teltavik.read.ui.MainActivity;
import com.teltavik.read.ui.bookdetail.BookDetailActivity;
import com.teltavik.read.ui.web.MesWebActivity;
import com.teltavik.read.ui.welcome.WelcomeActivity;
import com.teltavik.read.ui.welfare.WelfareActivity;
import com.solbeno.network.AppCache;
import com.solbeno.network.model.PushInfoBean;

public class PpPushReceiver extends JPushMessageReceiver {

    //设置别名
    public final void setUserAlias() {
        // The alias is "user_" plus the user id read from AppCache at call time, so a user id of
        // 42 gives "user_42".
        JPushInterface.setAlias(App.getAppContext(), 123, "user_" + AppCache.INSTANCE.getUser().getUser_id());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.e("jPushMessage: " + jPushMessage.toString());
        // Error code 6002 sends the same alias request again; any other result is only logged.
        if (jPushMessage.getErrorCode() == 6002) {
            setUserAlias();
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtils.e("onNotifyMessageArrived" + message.notificationExtras);
        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        LogUtils.e("onNotifyMessageOpened" + message.notificationExtras);

        String json = message.notificationExtras;

        try {
            Gson gson = new Gson();

            PushInfoBean info = gson.fromJson(json, new TypeToken<PushInfoBean>() {
            }.getType());

            if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                // Location 1 opens book detail with ext as the book id, 2 opens a web page and 3
                // the welfare screen; any other value opens nothing.
                if (info.getLocation() == 1) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", info.getExt());
                    intent.putExtras(bundle);
                    // NEW_TASK is needed because the receiver's context is not an activity, and
                    // CLEAR_TOP removes activities above an existing instance of the target.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (info.getLocation() == 2) {
                    Intent intent = new Intent(context, MesWebActivity.class);
                    Bundle bundle = new Bundle();
                    // ext is treated as a URL that already has a query string, so parameters are
                    // appended with '&': ext "page?a=1" with user 42 becomes
                    // "page?a=1&product_id=<PRODUCT_ID>&user_id=42".
                    bundle.putString(MesWebActivity.Companion.getKEY_URL(), info.getExt() + "&product_id=" + context.getString(R.string.PRODUCT_ID) + "&user_id=" + AppCache.INSTANCE.getUser().getUser_id());
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (info.getLocation() == 3) {
                    Intent intent = new Intent(context, WelfareActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, WelcomeActivity.class);
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable extra under "pushExt" for the welcome screen
                // to read.
                bundle.putSerializable("pushExt", info);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Throwable throwable) {
            // Catching Throwable means a malformed payload, or a null parse result that fails on
            // getLocation, is logged instead of crashing the receiver.
            LogUtils.e(throwable.getMessage());
        }
    }
}

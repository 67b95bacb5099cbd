/*
 * Receives JPush broadcasts. When a notification is opened, it reads "Article" from the JSON
 * extras and opens WebViewActivity with that URL. When a notification arrives, it reads "Image"
 * and "Article" from the same extras and stores them, with the title and alert text, as a pushList
 * row via SQLOpenHelper. Any other action is only logged.
 */
package com.example.administrator.jiguangpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

/*
    应用程序自定义广播接收者，主要用于对BroadcastEvent消息进行信息处理。
 */

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.e("极光推送:","接收成功");

        //1.用户点击了通知
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e("用户点击了通知,通知的标题为:",bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            String articleUrl = null;

            //获取网址
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                // If the extras are not valid JSON or lack "Article", a JSONException skips the
                // rest of this block, so no page opens.
                JSONObject jsonObject = new JSONObject(extras);
                articleUrl = jsonObject.getString("Article");
                Log.e("articleUrl:", articleUrl);

                //创建意图对象，跳转到WEBView
                Intent intent_WebView = new Intent(context, WebViewActivity.class);
                // A BroadcastReceiver's context is not an Activity, so starting an activity from
                // it needs a new task.
                intent_WebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle_WebView = new Bundle();
                // WebViewActivity reads the URL back under the key "articleUrl".
                bundle_WebView.putString("articleUrl", articleUrl);
                intent_WebView.putExtras(bundle_WebView);
                context.startActivity(intent_WebView);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        //2.用户收到了通知
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e("用户收到了通知,通知的标题为:", bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            final String title, text, articleUrl, imageUrl;

            title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            Log.e("title:", title);
            text = bundle.getString(JPushInterface.EXTRA_ALERT);
            Log.e("text:", text);

            //获取图片和网址
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // Both keys are required: if either "Image" or "Article" is missing, the catch is
                // reached before add, so nothing is stored.
                imageUrl = jsonObject.getString("Image");
                Log.e("imageUrl:", imageUrl);
                articleUrl = jsonObject.getString("Article");
                Log.e("articleUrl:", articleUrl);

                //更新数据库
                SQLOpenHelper helper = new SQLOpenHelper(context);
                helper.add(articleUrl, imageUrl, text, title);
                Log.e("已经执行到log", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Builds a local notification from four text fields and hands it to
 * JPushInterface.addLocalNotification when send is tapped. The title and text fields become the
 * notification title and content. The article and image addresses travel as a JSON extras string
 * under the keys Article and Image.
 */
package com.example.administrator.jiguangpush;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushLocalNotification;

import org.json.JSONException;
import org.json.JSONObject;

/*
    @ 测试推送：向本机发送一条本地通知
 */

public class PushTextActivity extends Activity implements View.OnClickListener {

    private EditText et_title;
    private EditText et_text;
    private EditText et_article;
    private EditText et_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_text);

        et_title = findViewById(R.id.et_title);
        et_text = findViewById(R.id.et_text);
        et_article = findViewById(R.id.et_article);
        et_image = findViewById(R.id.et_image);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        JPushLocalNotification notification = new JPushLocalNotification();
        notification.setTitle(et_title.getText().toString());
        notification.setContent(et_text.getText().toString());
        try {
            //附加字段与MyReceiver读取的一致
            JSONObject extras = new JSONObject();
            // Empty fields still put their key, with an empty string as value.
            extras.put("Article", et_article.getText().toString());
            extras.put("Image", et_image.getText().toString());
            notification.setExtras(extras.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JPushInterface.addLocalNotification(getApplicationContext(), notification);
    }
}

/*
 * Saves a quiet period picked on two 24-hour time pickers, passing start and end hour and minute
 * to JPushInterface.setSilenceTime when save is tapped.
 */
package com.example.administrator.jiguangpush;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import cn.jpush.android.api.JPushInterface;

/*
    @ 设定免打扰时段：时段内收到的通知没有声音和振动
 */

public class SetFreeTimeActivity extends Activity implements View.OnClickListener {

    private TimePicker tp_start;
    private TimePicker tp_end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_free_time);

        tp_start = findViewById(R.id.tp_start);
        tp_end = findViewById(R.id.tp_end);
        tp_start.setIs24HourView(true);
        tp_end.setIs24HourView(true);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An end earlier than the start goes through unchanged, so the period wraps past midnight.
        JPushInterface.setSilenceTime(getApplicationContext(),
                tp_start.getHour(), tp_start.getMinute(), tp_end.getHour(), tp_end.getMinute());
    }
}

/*
 * Main screen: one central image toggles a fan of four buttons, and each button opens another
 * screen. Tapping the centre image plays an expand or collapse animation chosen by the boolean
 * flag, which flips after each animation starts. On collapse, a delayed Handler runnable hides the
 * buttons partway through the animation. On expand, any pending hide is cancelled first. The
 * lifecycle callbacks report pause and resume to the JPush SDK and keep the static isForeground in
 * step.
 */
package com.example.administrator.jiguangpush;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

/*
    @ 主页面
 */

public class MainActivity extends InstrumentedActivity implements View.OnClickListener {

    //用于跳转页面
    private Intent intent;
    //控制扇形按钮的伸缩状态
    private boolean flag = true;
    /**
     * Created during field initialisation, which happens when the activity object is built, so it
     * binds to that thread's looper.
     */
    private Handler handler = new Handler();

    private ImageView image; //“主”按钮
    private ImageView btn_01; //“消息列表”按钮
    private ImageView btn_02; //“测试推送”按钮
    private ImageView btn_03; //“设定免打扰时段”按钮
    private ImageView btn_04; //“网页浏览”按钮

    /**
     * Static, so other classes can read it without an instance: true between onResume and onPause,
     * false otherwise.
     */
    public static boolean isForeground = false;

    @Override
    protected void onPause() {
        // Reports the pause to the JPush SDK before clearing the foreground flag.
        JPushInterface.onPause(getApplicationContext());
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(getApplicationContext());
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The SDK is initialised before the views are wired, so it is ready before any button can
        // be tapped.
        JPushInterface.init(getApplicationContext());
        JPushInterface.setDebugMode(true);

        // initView must run before initEvent, because initEvent calls setOnClickListener on the
        // fields that initView fills.
        initView();
        initEvent();
    }

    @Override
    public void onClick(View v) {
        // Each of the four buttons builds a fresh Intent into the shared field and starts its
        // screen. The centre image instead toggles the fan.
        switch (v.getId()) {
            case R.id.btn_01:
                intent = new Intent(getApplicationContext(), NotificationListActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_02:
                intent = new Intent(getApplicationContext(), PushTextActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_03:
                intent = new Intent(getApplicationContext(), SetFreeTimeActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_04:
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                startActivity(intent);
                break;

            case R.id.image:
                JPushInterface.init(getApplicationContext());

                // flag true means the buttons are collapsed (or in their first state), so this tap
                // expands them.
                if (flag) {
                    // Cancels a hide still pending from a collapse tapped less than 250 ms ago.
                    // Without this, the buttons just shown would vanish mid-expand.
                    handler.removeCallbacksAndMessages(null);
                    AnimatorSet animatorSet = new AnimatorSet();

                    // Translations are in pixels. Each button starts 70 px off its layout spot
                    // (left, right, up, down) and bounces back to 0 over 500 ms.
                    ObjectAnimator animator01 = ObjectAnimator.ofFloat(btn_01, "TranslationX", -70, 0);
                    ObjectAnimator animator02 = ObjectAnimator.ofFloat(btn_02, "TranslationX", 70, 0);
                    ObjectAnimator animator03 = ObjectAnimator.ofFloat(btn_03, "TranslationY", -70, 0);
                    ObjectAnimator animator04 = ObjectAnimator.ofFloat(btn_04, "TranslationY", 70, 0);

                    animator01.setInterpolator(new BounceInterpolator());
                    animator02.setInterpolator(new BounceInterpolator());
                    animator03.setInterpolator(new BounceInterpolator());
                    animator04.setInterpolator(new BounceInterpolator());

                    // The buttons are GONE after a collapse, so they must be visible before the
                    // animation starts or nothing would be seen.
                    viewStateVisible();

                    animatorSet.playTogether(animator01, animator02, animator03, animator04);
                    animatorSet.setDuration(500);
                    animatorSet.start();

                    // The next tap on the image will take the collapse branch.
                    flag = false;
                } else {
                    AnimatorSet animatorSet = new AnimatorSet();

                    // Collapse moves each button from its layout spot 100 px outward with constant
                    // speed over 500 ms.
                    ObjectAnimator animator01 = ObjectAnimator.ofFloat(btn_01, "TranslationX", 0, -100);
                    ObjectAnimator animator02 = ObjectAnimator.ofFloat(btn_02, "TranslationX", 0, 100);
                    ObjectAnimator animator03 = ObjectAnimator.ofFloat(btn_03, "TranslationY", 0, -100);
                    ObjectAnimator animator04 = ObjectAnimator.ofFloat(btn_04, "TranslationY", 0, 100);

                    animator01.setInterpolator(new LinearInterpolator());
                    animator02.setInterpolator(new LinearInterpolator());
                    animator03.setInterpolator(new LinearInterpolator());
                    animator04.setInterpolator(new LinearInterpolator());

                    animatorSet.playTogether(animator01, animator02, animator03, animator04);
                    animatorSet.setDuration(500);
                    animatorSet.start();

                    // The handler is bound to the main thread's looper, so viewStateGone
                    // runs on the UI thread.
                    //延迟0.25秒隐藏按钮
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewStateGone();
                        }
                    }, 250);

                    // Flipped immediately, not when the hide runs, so a quick second tap expands
                    // and cancels the pending hide.
                    flag = true;
                }
                break;
        }
    }

    //初始化
    private void initView() {
        // Each lookup returns null if activity_main lacks that id, and initEvent would then fail.
        image = findViewById(R.id.image);
        btn_01 = findViewById(R.id.btn_01);
        btn_02 = findViewById(R.id.btn_02);
        btn_03 = findViewById(R.id.btn_03);
        btn_04 = findViewById(R.id.btn_04);
    }

    //添加监听器
    private void initEvent() {
        image.setOnClickListener(this);
        btn_01.setOnClickListener(this);
        btn_02.setOnClickListener(this);
        btn_03.setOnClickListener(this);
        btn_04.setOnClickListener(this);
    }

    //设置控件状态为Gone
    public void viewStateGone() {
        // GONE removes the buttons from layout and from touch handling, so hidden buttons can't be
        // tapped.
        btn_01.setVisibility(View.GONE);
        btn_02.setVisibility(View.GONE);
        btn_03.setVisibility(View.GONE);
        btn_04.setVisibility(View.GONE);
    }

    //设置控件状态为Visible
    public void viewStateVisible() {
        btn_01.setVisibility(View.VISIBLE);
        btn_02.setVisibility(View.VISIBLE);
        btn_03.setVisibility(View.VISIBLE);
        btn_04.setVisibility(View.VISIBLE);
    }
}

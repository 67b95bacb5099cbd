/*
 * Stand-in for the JPush Android SDK (no registry serves it): a local notification, with the members
 * this app sets and JPushInterface reads back.
 */
package cn.jpush.android.api;

/**
 * Carries only title, content and extras, whereas the SDK class also has a broadcast time.
 */
public class JPushLocalNotification {
    private String title;
    private String content;
    private String extras;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getExtras() {
        return extras;
    }
}

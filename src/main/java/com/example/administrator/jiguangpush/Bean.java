/*
 * Holds one stored push message, with its row id, article address, image address, text and title.
 * Values are fixed at construction and read back through the getters by the message list.
 */
package com.example.administrator.jiguangpush;

/*
    @ pushList表中的一行数据
 */

public class Bean {
    /**
     * Row id, which NotificationListActivity passes to SQLOpenHelper.delete to remove this
     * message.
     */
    private int id;
    private String articleUrl;
    private String imageUrl;
    private String text;
    private String title;

    public Bean(int id, String articleUrl, String imageUrl, String text, String title) {
        this.id = id;
        this.articleUrl = articleUrl;
        this.imageUrl = imageUrl;
        this.text = text;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}

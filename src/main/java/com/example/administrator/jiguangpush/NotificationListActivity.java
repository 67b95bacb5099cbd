/*
 * Shows the stored push messages as two-line rows of title and text. The rows are rebuilt from
 * SQLOpenHelper.find on every resume and after each delete. The list field keeps the Beans behind
 * the current adapter, so a row position maps to the same Bean. A tap opens that Bean's article in
 * WebViewActivity, and a long press deletes its row by id.
 */
package com.example.administrator.jiguangpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    @ 消息列表：点击打开文章，长按删除
 */

public class NotificationListActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ListView listView;
    private SQLOpenHelper helper;
    /**
     * Same order as the adapter rows; it is replaced on each refresh and stays null until the
     * first onResume.
     */
    private List<Bean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        helper = new SQLOpenHelper(this);
        listView = findViewById(R.id.list_notification);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到本页面时重新读取数据库
        refresh();
    }

    //点击：打开文章
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        // The key articleUrl is the extra WebViewActivity reads; a null address there leaves the
        // page empty.
        intent.putExtra("articleUrl", list.get(position).getArticleUrl());
        startActivity(intent);
    }

    //长按：删除该条消息
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        helper.delete(list.get(position).getId());
        refresh();
        // Returning true consumes the long press, so the item is not also treated as a click.
        return true;
    }

    private void refresh() {
        list = helper.find();
        List<Map<String, String>> rows = new ArrayList<>();
        for (Bean bean : list) {
            Map<String, String> row = new HashMap<>();
            row.put("title", bean.getTitle());
            row.put("text", bean.getText());
            rows.add(row);
        }
        // A new adapter is set each time because rows is a fresh list built from the fresh query.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[] {"title", "text"}, new int[] {android.R.id.text1, android.R.id.text2}));
    }
}

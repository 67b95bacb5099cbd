/*
 * Wraps CreateSQL to insert, delete and list pushList rows. Each method opens the database, does
 * one operation and closes it again, so no connection stays open between calls. find maps each row
 * to a Bean in the order the cursor returns it.
 */
package com.example.administrator.jiguangpush;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/*
    定义对数据表进行相关操作的工具类
 */

public class SQLOpenHelper {
    /**
     * Owns the database file. Every method gets its connection from here.
     */
    private CreateSQL helper;

    //传数据库实例对象
    public SQLOpenHelper(Context context) {
        helper = new CreateSQL(context);
    }

    //添加数据
    public void add(String articleUrl, String imageUrl, String text, String title) {
        //获取数据库操作对象
        SQLiteDatabase db = helper.getWritableDatabase();
        //通过ContentValues来存放数据
        ContentValues values = new ContentValues();
        values.put("articleUrl", articleUrl);
        values.put("imageUrl", imageUrl);
        values.put("text", text);
        values.put("title", title);

        //table - 表名字，nullColumnHack - 默认可以传null，values - 设置数据的键值对
        db.insert("pushList", null, values);
        // Closed straight after the insert, so the next call reopens the database.
        db.close();
    }

    //删除数据
    public void delete(int Id) {
        //获取数据库操作对象
        SQLiteDatabase db = helper.getWritableDatabase();
        //table - 表名 whereClause - 删除条件, whereArgs - 删除的键值， 实现数据的删除。
        db.delete("pushList", "id = ?", new String[] {""+Id});
        // An id that matches no row deletes nothing and raises no error.
        db.close();
    }

    //查数据返回所有数据：
    public List<Bean> find() {
        // Opened writable even though find only reads.
        SQLiteDatabase db = helper.getWritableDatabase();

        //存放数据的集合
        List<Bean> list = new ArrayList<>();
        //查询表
        Cursor cursor = db.query("pushList", null, null, null, null, null, null);

        // On an empty table, moveToNext is false at once and an empty list is returned.
        while (cursor.moveToNext()) {
            // getColumnIndex gives -1 for a column not in the table, so these names must match the
            // ones in CreateSQL.onCreate.
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String articleUrl = cursor.getString(cursor.getColumnIndex("articleUrl"));
            String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
            String text = cursor.getString(cursor.getColumnIndex("text"));
            String title = cursor.getString(cursor.getColumnIndex("title"));

            list.add(new Bean(id, articleUrl, imageUrl, text, title));
        }

        //关闭游标和数据库，释放资源
        cursor.close();
        db.close();
        return list;
    }

}

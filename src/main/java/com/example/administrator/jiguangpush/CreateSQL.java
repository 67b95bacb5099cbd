/*
 * Defines the SQLite helper that creates PushList.db at version 1, holding one pushList table with
 * an autoincrement id and four text columns; SQLOpenHelper wraps it for all reads and writes.
 */
package com.example.administrator.jiguangpush;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
    @ 建立pushList表，用于存储数据库数据
 */

public class CreateSQL extends SQLiteOpenHelper {
    /**
     * Version stays 1, and SQLite calls onUpgrade only when this number exceeds the stored one, so
     * the empty onUpgrade never runs.
     */
    public CreateSQL(Context context) {
        //name：数据库名称，factory：游标工厂，version：数据库版本。
        super(context, "PushList.db", null, 1);
    }

    //第一次创建数据库时：
    @Override
    public void onCreate(SQLiteDatabase db) {
        //id -- 主键，自增长：id integer primary key autoincrement
        db.execSQL("create table pushList (id integer primary key autoincrement, articleUrl varchar(20), imageUrl varchar(20), text varchar(20), title varchar(20)) ");
    }

    //表迁移数据：将低版本的表的数据迁移到高版本的表中。版本升级才使用的方法。
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

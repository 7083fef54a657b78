package com.yq.diary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 继承自 SQLiteOpenHelper 类的数据库辅助类，其作用是：
 * 创建存放日记的数据库，并实现对数据库版本的管理。
 *
 * SQLiteOpenHelper 也是一个抽象类，我们要对其进行实现，需要重写其 onCreate(db) 以及 onUpgrade(db) 方法。
 */
public class DiaryDbHelper extends SQLiteOpenHelper {

    // The one database name and version that every screen opens.
    public static final String DB_NAME = "Diary.db";
    public static final int DB_VERSION = 1;

    // 建表的语句
    public static final String CREATE_DIARY = "create table Diary(" +
            "id integer primary key autoincrement, " +
            "date text, " +
            "title text, " +
            "tag text, " +
            "content text)";

    /**
     * 构造函数
     * @param context 上下文
     * @param name 数据库名
     * @param factory 用来创建 cursor 对象，通常传递 null
     * @param version 当前创建的数据库的版本，值必须是一个大于 0 的数
     */
    public DiaryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // 必须通过 super 来调用父类的有参构造函数
        super(context, name, factory, version);
    }

    // 只有第一次创建数据库时调用，负责初始化数据库的表结构，常常执行建表语句
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created, so later schema changes must go
        // through onUpgrade.
        sqLiteDatabase.execSQL(CREATE_DIARY); // 建表
    }

    // 用于升级对数据库的使用
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it, so every saved diary entry is lost whenever
        // the version number is raised.
        sqLiteDatabase.execSQL("drop table if exists Diary"); // 删表
        onCreate(sqLiteDatabase);
    }
}

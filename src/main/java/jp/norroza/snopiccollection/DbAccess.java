/*
 * Reads and writes the numeric iparam of one setting row by keyname, opening a new DatabaseHelper
 * and connection for each call and closing it in finally.
 */
package jp.norroza.snopiccollection;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DbAccess {
    private Context _ctx;
    public DbAccess(Context context)
    {
         this._ctx = context;
    }
    public Integer getNo(String keyName){
        DatabaseHelper helper = new DatabaseHelper(_ctx);
        // The first call on a device creates the database and its default rows through
        // DatabaseHelper.onCreate.
        SQLiteDatabase db = helper.getWritableDatabase();
        // Stays -1 when no row has the given keyname; because keyname is the table's primary key,
        // the loop sees at most one row.
        Integer iNo=-1;
        try{
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT iparam FROM setting");
            sql.append(" WHERE keyname = ?");

            Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(keyName)});
            Integer columnIndexIparam;
            while(cursor.moveToNext()){
                columnIndexIparam = cursor.getColumnIndex("iparam");
                iNo = cursor.getInt(columnIndexIparam);
                Log.d( "showEnowhile:","見つかった:"+iNo);

            }
            cursor.close();
            Log.d( "showEno:","最終:"+iNo);

        } finally {
            db.close();
        }
        return iNo;
    }

    public void setNo(String keyName,Integer no){
        DatabaseHelper helper = new DatabaseHelper(_ctx);
        SQLiteDatabase db = helper.getWritableDatabase();

        try{
            StringBuilder sql = new StringBuilder();
            sql.append("UPDATE setting SET iparam = ?");
            sql.append(" WHERE keyname = ?");

            Log.d( " showSetEno:","SQL:"+sql.toString());
            // This is an UPDATE only: a keyname with no existing row changes nothing, and no row
            // is inserted.
            db.execSQL(sql.toString(), new Object[]{no, String.valueOf(keyName)});
            Log.d( " showSetEno:","SQL更新完了");

        } finally {
            db.close();
        }
    }
}

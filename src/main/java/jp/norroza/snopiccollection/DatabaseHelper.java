/*
 * Creates the SQLite database apparam.db with a key/value setting table and seeds it with default
 * read-setting numbers the first time the database is opened.
 */
package jp.norroza.snopiccollection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "apparam.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context)
    {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The table must exist before the default rows are inserted; onCreate only runs when the
        // database file does not yet exist, so the defaults are written once.
        crtTbl(db);
        addDefSettingData(db);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer)
    {

    }

    private void crtTbl(SQLiteDatabase db){
        Log.d( "crtTbl:","IN");
        // keyname is the primary key, so each setting name has at most one row; sparam and iparam
        // hold a text value and a number value.
        String sql = new StringBuilder()
                .append("CREATE TABLE setting (")
                .append("keyname TEXT PRIMARY KEY,")
                .append("sparam TEXT,")
                .append("iparam integer")
                .append(");")
                .toString();
        Log.d( "crtTbl:","SQL開始");
        db.execSQL(sql);
        Log.d( "crtTbl:","OUT");
    }
    /**
     * Seeds EMNO with setting number 1 and CODE with 2, both with sparam NONE; a second insert of
     * the same keyname would fail on the primary key.
     */
    private void addDefSettingData(SQLiteDatabase db){
        String sql;
        Log.d( " addDefSettingData:","IN");
        sql = new StringBuilder()
                .append("INSERT INTO setting(keyname,sparam,iparam) VALUES ('EMNO',")
                .append("'NONE',")
                .append("1);")
                .toString();

        Log.d( " addDefSettingData:","SQL1");
        db.execSQL(sql);
        Log.d( " addDefSettingData:","SQL1 OK");

        sql = new StringBuilder()
                .append("INSERT INTO setting(keyname,sparam,iparam) VALUES ('CODE',")
                .append("'NONE',")
                .append("2);")
                .toString();

        Log.d( " addDefSettingData:","SQL2");
        db.execSQL(sql);
        Log.d( " addDefSettingData:","SQL2 OK");
        Log.d( " addDefSettingData:","OUT");
    }
}

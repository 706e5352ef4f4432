package poe.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.badlogic.gdx.Gdx;

/**
 * Level progress kept in the flygame table of the database named game; every call opens its own
 * helper and database and closes them before it returns.
 */
public class DBctrl {
	private static SQLiteOpenHelper sqlHelper;
	private static SQLiteDatabase sqlDataBase;
	
	/**
	 * 插入关卡和该关卡是否能进入
	 * @param gamegate 关卡id
	 * @param iswin    是否能进入此关卡
	 */
	public static void insertGameGate(int gamegate, int iswin) {
		sqlHelper = new MySave((Context) Gdx.app, "game");
		sqlDataBase = sqlHelper.getWritableDatabase();
		
		ContentValues c = new ContentValues();
		
		c.put("gamegate", gamegate);
		c.put("gateiswin", iswin);
		
		// Inserting the same gate twice adds a second row, and update then changes every row with
		// that id.
		sqlDataBase.insert("flygame", null, c);
		sqlHelper.close();
	}
	
	/**
	 * 更新关卡是否能进入
	 * @param gateid  关卡id
	 * @param iswin   是否能进入此关卡
	 */
	public static void updateGameGate(int gateid, int iswin) {
		sqlHelper = new MySave((Context) Gdx.app, "game");
		sqlDataBase = sqlHelper.getWritableDatabase();

		String supdatesql = " update flygame set "
				+ "gateiswin = " + iswin + 
				" where gamegate = " + gateid;

		sqlDataBase.execSQL(supdatesql);
		sqlHelper.close();
	}
	
	/**
	 * 读取关卡是否能进入，没有记录时返回-99
	 */
	public static int readGameGate (int gateid){
		sqlHelper = new MySave((Context) Gdx.app, "game");
		sqlDataBase = sqlHelper.getReadableDatabase();
		
		String sreadinfo = " select * from flygame where gamegate ="+gateid;
		Cursor cursor = sqlDataBase.rawQuery(sreadinfo, null);
		int gateiswin = -99;
		while (cursor.moveToNext()) {
			gateiswin = cursor.getInt(cursor.getColumnIndex("gateiswin"));
		}
		cursor.close();
		sqlHelper.close();
		return gateiswin;
	}

}

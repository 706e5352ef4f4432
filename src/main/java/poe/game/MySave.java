/*
 * Opens the game's SQLite database. On first creation it builds the flygame table, with integer
 * columns gamegate and gateiswin. The two-argument constructor fixes the version at 1, and
 * onUpgrade does nothing, so a version change leaves the existing table as it is.
 */
package poe.game;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySave extends SQLiteOpenHelper{

	public MySave(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
	public MySave(Context context,String DB_FILE){
		super(context,DB_FILE,null,1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqlDataBase) {
		sqlDataBase.execSQL("create table flygame(gamegate int,gateiswin int)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}

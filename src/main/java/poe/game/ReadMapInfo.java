/*
 * Loads two comma-separated text grids from internal files, one for map content and one for
 * positions. Each file is split into lines at CRLF, and each of the first 16 lines becomes one row
 * of fields. The getters return a single field by row and column.
 */
package poe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class ReadMapInfo{
	

	public String m_readMapInfo[][];
	public String m_readMapInfoPos[][];
	
	public ReadMapInfo(String mapName,String mapPosName){
		// The 16-by-10 arrays are only placeholders. Each row is replaced by the array from split,
		// so a row's length is its line's field count, not 10.
		m_readMapInfo = new String[16][10];
		m_readMapInfoPos = new String[16][10];
		readMap(mapName);
		readMapPos(mapPosName);
	}
	
	public void readMap(String mapName){
		FileHandle file = Gdx.files.internal(mapName);
		String tempStr = file.readString();
		// Files need CRLF line ends and at least 16 lines. A file with LF-only ends yields one
		// element, so reading row 1 throws ArrayIndexOutOfBoundsException.
		String str[] = tempStr.split("\r\n");
	
		for(int i=0;i<16;i++){
			m_readMapInfo[i] = str[i].split(",");
		}
	}
	
	public void readMapPos(String mapPosName){
		FileHandle file = Gdx.files.internal(mapPosName);
		String tempStr = file.readString();
		String str[] = tempStr.split("\r\n");
	
		for(int i=0;i<16;i++){
			m_readMapInfoPos[i] = str[i].split(",");
		}
	}
	
	/**
	 * Has no bounds check, so a column past a row's field count throws.
	 */
	public String GetReadMapInfo(int i,int j){
		return m_readMapInfo[i][j];
	}
	
	public String GetReadMapInfoPos(int i,int j){
		return m_readMapInfoPos[i][j];
	}
	
}

/*
 * Holds a record store's size, record count and the ID for the next new record.
 */
package com.badlogic.gdx.store;

public class RecordStoreMode {
	/** 表示该记录库的大小。 */
	public int size;
	/** 表示该记录库中记录的数量。 */
	public int numRecords;
	/** 表示一个新增记录的ID。 */
	public int nextRecordID;
}

/*
 * Stores each object as its own record, written as the name in UTF followed by ObjectIO data. save
 * and load find the record by scanning every record and comparing that leading name. save uses the
 * store without opening it, so open or load must have run first.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps objects by name in the phone's record store; each record holds a name and then the object.
 */
public final class RecordStorage
{
	private static final String STORE_NAME = "storage";

	private RecordStore store;

	public void open() throws IOException
	{
		if (store == null)
		{
			try
			{
				store = RecordStore.openRecordStore(STORE_NAME, true);
			}
			catch (RecordStoreException e)
			{
				throw new IOException(e.toString());
			}
		}
	}

	public void save(Object object, String name) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(name);
		ObjectIO.writeObject(object, out);
		out.flush();
		byte[] data = bytes.toByteArray();
		try
		{
			// An existing record under the name is overwritten in place, so each name keeps one
			// record; otherwise a new record is added.
			int id = find(name);
			if (id == -1)
			{
				store.addRecord(data, 0, data.length);
			}
			else
			{
				store.setRecord(id, data, 0, data.length);
			}
		}
		catch (RecordStoreException e)
		{
			throw new IOException(e.toString());
		}
	}

	/**
	 * Returns the object saved under the name, or null when none was.
	 */
	public Object load(String name) throws IOException
	{
		open();
		try
		{
			int id = find(name);
			if (id == -1)
			{
				return null;
			}
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
			// Skips the name so the reader sits at the object's type byte.
			in.readUTF();
			return ObjectIO.readObject(in);
		}
		catch (RecordStoreException e)
		{
			throw new IOException(e.toString());
		}
	}

	private int find(String name) throws IOException, RecordStoreException
	{
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		try
		{
			while (records.hasNextElement())
			{
				int id = records.nextRecordId();
				if (new DataInputStream(new ByteArrayInputStream(store.getRecord(id))).readUTF().equals(name))
				{
					return id;
				}
			}
			return -1;
		}
		finally
		{
			// The enumeration is released on every path, including an early return or a read
			// error.
			records.destroy();
		}
	}
}

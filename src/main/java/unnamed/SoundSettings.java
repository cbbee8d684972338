package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The settings kept in the record store.
 */
public final class SoundSettings implements Persistable
{
	/**
	 * True until the user has started a game once.
	 */
	public boolean firstStart;

	/**
	 * ObjectIO.readObject makes the object with this constructor, then calls read.
	 */
	public SoundSettings()
	{
	}

	public SoundSettings(boolean firstStart)
	{
		this.firstStart = firstStart;
	}

	public void write(DataOutputStream out) throws IOException
	{
		// One boolean; read must take the same fields in the same order.
		out.writeBoolean(firstStart);
	}

	public void read(DataInputStream in) throws IOException
	{
		firstStart = in.readBoolean();
	}
}

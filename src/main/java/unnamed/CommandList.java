package unnamed;

/**
 * A list of commands compared by identity; the slots after the last entry are null.
 */
public final class CommandList
{
	/**
	 * Four slots hold at most three entries, because one always stays null.
	 */
	Object[] items = new Object[4];

	int size;

	public void add(Object item)
	{
		// One slot always stays null, so scans that stop at null end after the last entry.
		if (size + 1 >= items.length)
		{
			Object[] larger = new Object[items.length * 2];
			System.arraycopy(items, 0, larger, 0, size);
			items = larger;
		}
		items[size++] = item;
	}

	public boolean contains(Object item)
	{
		// Compared by identity, so two commands with the same label are different.
		for (int i = 0; i < size; i++)
		{
			if (items[i] == item)
			{
				return true;
			}
		}
		return false;
	}
}

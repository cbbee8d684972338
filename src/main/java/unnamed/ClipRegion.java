package unnamed;

/**
 * Eine Region für den Ausschnittsbereich.
 */
public final class ClipRegion
{
	/**
	 * Die minimale X- und Y-Koordinate.
	 */
	int minX, minY;

	/**
	 * Die maximale X- und Y-Koordinate.
	 */
	int maxX, maxY;

	/**
	 * Logisch wahr, wenn eine Region hinzugefügt wurde.
	 */
	boolean dirty;

	/**
	 * Erstellt eine neue Ausschnittregion.
	 */
	public ClipRegion()
	{
		// Starts inverted so the first added rectangle sets all four bounds.
		this.minX = Integer.MAX_VALUE;
		this.minY = Integer.MAX_VALUE;
		this.maxX = Integer.MIN_VALUE;
		this.maxY = Integer.MIN_VALUE;
	}

	/**
	 * Mischt das Rechteck mit der Region.
	 *
	 * @param x
	 *            Die X-Koordinate.
	 * @param y
	 *            Die Y-Koordinate.
	 * @param w
	 *            Die Breite.
	 * @param h
	 *            Die Hoehe.
	 */
	public final void addRegion(final int x, final int y, final int w,
			final int h)
	{
		if (x < this.minX)
		{
			this.minX = x;
		}

		if (y < this.minY)
		{
			this.minY = y;
		}

		// Max values are exclusive edges, x plus width.
		if (x + w > this.maxX)
		{
			this.maxX = x + w;
		}

		if (y + h > this.maxY)
		{
			this.maxY = y + h;
		}

		// Once set, nothing shown clears it.
		this.dirty = true;
	}

	/**
	 * Rückgabe: Eine Zeichenfolge, die dieses Objekt representiert.
	 *
	 * @return Eine Zeichenfolge, die dieses Objekt representiert.
	 * @see Object
	 */
	public final String toString()
	{
		// Format reads "ClipReg.( minX, minY, maxX, maxY ); containsRegion=dirty] " plus the
		// object text.
		StringBuffer buffer;

		(buffer = new StringBuffer()).append("ClipReg.(");

		buffer.append(' ');

		buffer.append(this.minX);

		buffer.append(", ");

		buffer.append(this.minY);

		buffer.append(", ");

		buffer.append(this.maxX);

		buffer.append(", ");

		buffer.append(this.maxY);

		buffer.append(" );");

		buffer.append(" containsRegion=");

		buffer.append(this.dirty);

		buffer.append("] ");

		buffer.append(super.toString());

		return buffer.toString();
	}
}

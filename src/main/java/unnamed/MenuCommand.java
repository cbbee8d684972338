package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Keeps its own copies of label, type and priority so equality and hashing work on this class's
 * fields alone.
 */
public final class MenuCommand extends Command
{
	/**
	 * Der Befehlstyp.
	 */
	private int commandType;

	/**
	 * Die Priorität des Befehls.
	 */
	private int priority;

	/**
	 * Der Primäre Name des Befehls.
	 */
	private String label;

	/**
	 * Der Sekundäre Name des Befehls.
	 */
	private String longLabel;

	/**
	 * Optionale Eigenschaften des Befehls.
	 */
	Style extraData;

	/**
	 * Erstellt einen neuen Menübefehl mit dem übergebenen Namen, Typ und der Priorität.
	 * @param label Der Name.
	 * @param commandType Der Befehlstyp.
	 * @param priority Die Priorität.
	 */
	public MenuCommand(String label, int commandType, int priority)
	{
		// The short label doubles as the long label, so both getters return the same string.
		this(label, label, commandType, priority, null);
	}

	/**
	 * Erstellt einen neuen Menübefehl mit den übergebenen Werten.
	 * @param label Der primäre Name.
	 * @param longLabel Der sekundäre Name.
	 * @param commandType Der Befehlstyp.
	 * @param priority Die Priorität.
	 * @param style Nicht benutzt.
	 */
	private MenuCommand(String label, String longLabel, int commandType, int priority, Style style)
	{
		super(label, longLabel, commandType, priority);

		this.label = label;
		this.longLabel = longLabel;
		this.commandType = commandType;
		this.priority = priority;
		extraData = null;
	}

	/**
	 * Ruft den primären Namen des Befehls ab.
	 * @return Der primäre Name des Befehls.
	 */
	public final String getLabel()
	{
		return label;
	}

	/**
	 * Ruft den sekundären Namen des Befehls ab.
	 * @return Der sekundäre Name des Befehls.
	 */
	public final String getLongLabel()
	{
		return longLabel;
	}

	/**
	 * Ruft den Typ des Befehls ab.
	 * @return Der Typ des Befehls.
	 */
	public final int getCommandType()
	{
		return commandType;
	}

	/**
	 * Ruft die Priorität des Befehls ab.
	 * @return Die Priorität des Befehls.
	 */
	public final int getPriority()
	{
		return priority;
	}

	public final boolean equals(Object o)
	{
		if (!( o instanceof MenuCommand))
			return false;

		MenuCommand c;

		// Equal commands must match on priority, type and label; the long label is not compared.
		boolean equal = ( c = (MenuCommand)(o)).priority == priority &&
				c.commandType == commandType;

		// A null label equals only another null label, so equals never throws on a missing label.
		if (c.label != null)
			equal &= c.label.equals(label);
		else
			equal &= label == null;

		return equal;
	}

	public final int hashCode()
	{
		int hash = 0;

		if(label != null)
			hash = label.hashCode();

		// Combines by OR, so different commands can share a hash; equal commands still always hash
		// alike.
		return hash | priority | commandType << 3;
	}
}

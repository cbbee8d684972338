package unnamed;

/**
 * Eine Liste von Einträgen in einem Formular.
 *
 * @see Form
 */
public class MenuForm extends Form
{

	/**
	 * Erstellt ein neues Formular mit dem übergebenen Werten.
	 *
	 * @param title
	 *            Der Titel des Formulars.
	 * @param items
	 *            Nicht benutzt.
	 * @param style
	 *            Der Stil des Formulars.
	 */
	private MenuForm(final String title, final Item[] items, final Style style)
	{
		// The items array is ignored; items are added one by one later.
		super(title, style, true);
	}

	/**
	 * Erstellt ein neues Formular mit dem übergebenen Werten.
	 *
	 * @param title
	 *            Der Titel des Formulars.
	 * @param style
	 *            Der Stil des Formulars.
	 */
	public MenuForm(final String title, final Style style)
	{
		this(title, null, style);
	}

	public final int appendItem(final Item item)
	{
		return addItem(item, null);
	}

	public final int addItem(final Item item, final Style style)
	{
		
		// The owner is set before adding so the item already knows its form when styled or laid
		// out.
		item.owner = this;

		items.add(item);
		if (style != null) {
			item.applyStyle(style);
		}

		// Layout only runs once the form is shown; before that, showing lays it out.
		if (shown)
		{
			layout();
		}

		// Index of the item just appended, valid as long as no items are removed.
		return items.size() - 1;
	}

	public final int appendText(final String text, final Style style)
	{
		// Text gets its style through the item constructor, so no extra style is applied.
		return addItem(new TextItem(null, text, style), null);
	}

	protected final String getTypeName()
	{
		return "form";
	}

}

package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Die Klasse, die Befehle an ein Callback-Objekt weiterleitet.
 *
 * @see CommandHandler
 */
public final class CommandDispatcher implements CommandListener
{
	/**
	 * Das Callback-Objekt.
	 *
	 * @see #CommandDispatcher(CommandHandler, GameCanvas)
	 */
	private CommandHandler handler;

	/**
	 * Die Quelle.
	 *
	 * @see GameCanvas
	 */
	private GameCanvas source;

	/**
	 * Erstellt einen neuen Befehls-Versender mit einem benutzerdefinierten
	 * Callback-Objekt.
	 *
	 * @param handler
	 *            Das Callback-Objekt.
	 * @param screen
	 *            Die Quelle für Befehle.
	 */
	public CommandDispatcher(final CommandHandler handler, final GameCanvas screen)
	{
		this.handler = handler;
		this.source = screen;
	}

	/**
	 * Wird aufgerufen, wenn ein Befehl ausgeführt wird.
	 *
	 * @param command
	 *            Der Befehl, der vom Benutzer oder dem System ausgeführt
	 *            wurde.
	 * @param disp
	 *            Der Bildschirm, auf dem der Befehl stattfand.
	 * @see #CommandDispatcher(CommandHandler, GameCanvas)
	 * @see Command
	 * @see CommandListener#commandAction(Command, Displayable)
	 * @see Displayable
	 */
	public final void commandAction(final Command command, final Displayable disp)
	{
		// Commands that are not MenuCommand are dropped, so every command of these screens must be
		// one.
		if (command instanceof MenuCommand)
		{
			// The screen given at construction is passed on, not the displayable the platform
			// reports.
			this.handler.onCommand((MenuCommand) command, this.source);
		}
	}
}

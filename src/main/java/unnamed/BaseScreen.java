/*
 * Base for screens drawn on the single GameDisplay canvas. Each screen keeps its own command list,
 * title and command handler, and pushes them to the display only while active. onEnter installs
 * them and sets full-screen mode, and onExit withdraws the commands the next screen does not
 * share. addCommand, removeCommand and setTitle forward their changes to the display only when
 * active is true.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen
    implements GameCanvas
{

    // Always switches to full screen mode; the argument is ignored.
    public void setFullScreen(boolean full)
    {
        try
        {
            if(GameDisplay.instance != null)
                GameDisplay.instance.setFullScreenMode(true);
        }
        catch(Exception ex)
        {
            return;
        }
    }

    protected void onKeyPressed(int key)
    {
    }

    protected void onKeyRepeated(int key)
    {
    }

    protected void onKeyReleased(int key)
    {
    }

    public static void repaintCurrent()
    {
        GameDisplay display;
        if((display = GameDisplay.instance) != null)
            display.repaint();
    }

    protected final void onEnter()
    {
        GameDisplay display;
        (display = GameDisplay.instance).setFullScreenMode(commands == null && title == null);
        if(commands != null)
        {
            MenuCommand cmd;
            Object items[] = commands.items;
            // The backing array can be longer than the list, so the first null slot ends the scan.
            for(int i = 0; i < items.length && (cmd = (MenuCommand)items[i]) != null; i++)
                display.addCommand(cmd);

            display.setListener(listener);
        }
        display.setTitle(title);
        active = true;
        onShow();
    }

    protected final void onExit()
    {
        if(commands != null)
        {
            Object items[] = commands.items;
            GameDisplay display;
            // When reached through onHideNotify, current is this screen itself, so none of its own
            // commands are removed from the display.
            BaseScreen current = (display = GameDisplay.instance).currentScreen;
            for(int i = 0; i < items.length; i++)
            {
                MenuCommand cmd;
                if((cmd = (MenuCommand)items[i]) == null)
                    break;
                // keep commands that the current screen also uses
                if(current == null || current.commands == null || !current.commands.contains(cmd))
                    display.removeCommand(cmd);
            }

        }
        active = false;
        onHidden();
    }

    protected final void onHideNotify()
    {
        onExit();
    }

    protected void onShow()
    {
    }

    protected void onHidden()
    {
    }

    protected abstract void paint(Graphics graphics);

    public void sizeChanged(int width, int height)
    {
    }

    public final int getContentHeight()
    {
        // With commands, the height recorded by the display (canvasHeight, read at construction or
        // first show) is used instead of the full canvas height.
        if(commands != null)
            return GameDisplay.instance.canvasHeight;
        else
            return GameDisplay.getCanvasHeight();
    }

    public void setListener(CommandHandler handler)
    {
        listener = handler;
    }

    public void addCommand(MenuCommand command)
    {
        if(commands == null)
            commands = new CommandList();
        // Only a command not yet in the list reaches the display, and only while the screen is
        // active; otherwise onEnter adds it later.
        boolean added = !commands.contains(command);
        commands.add(command);
        if(added && active)
            GameDisplay.instance.addCommand(command);
    }

    public void removeCommand(MenuCommand command)
    {
        if(commands == null)
            return;
        if(command != null)
        {
            CommandList list;
            int index = -1;
            // Finds the first entry identical to command by ==, not equals; later duplicates stay
            // in place.
            for(int i = 0; i < (list = commands).size; i++)
            {
                if(list.items[i] == command)
                {
                    index = i;
                    break;
                }
            }

            if(index != -1)
            {
                for(int i = index + 1; i < list.size; i++)
                    list.items[i - 1] = list.items[i];

                list.size--;
                list.items[list.size] = null;
            }
        } else
        {
            throw new IllegalArgumentException("IdentityArrayList cannot contain null.");
        }
        // The display drops the command only when no other copy remains in the list.
        if(active && !commands.contains(command))
            GameDisplay.instance.removeCommand(command);
    }

    public void setTitle(String title)
    {
        this.title = title;
        if(active)
            GameDisplay.instance.setTitle(title);
    }

    public String getTitle()
    {
        return title;
    }

    private CommandHandler listener;
    private CommandList commands;
    private String title;
    boolean active;
}

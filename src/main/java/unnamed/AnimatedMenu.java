/*
 * Shows a menu screen with a blinking header while a GameStartTask runs every 100 ms on a Timer
 * started in the constructor, with this screen passed to the task as both arguments. Each key
 * press flips the header between its two styles. The back command cancels the timer before
 * returning to the main menu screen, so the task stops firing once the screen is left that way.
 */
package unnamed;

import de.vcbasic.horrorhypnosis.Main;

import java.util.Timer;

import javax.microedition.lcdui.Command;

public final class AnimatedMenu extends MenuForm
    implements CommandHandler
{

    public AnimatedMenu(int level, boolean timed)
    {
        super(Resources.getString(89), Styles.startScreenStyle);
        blinkOn = true;
        backCommand = new MenuCommand(Resources.getString(26), Command.BACK, 10);
        updateLabel();
        this.level = level;
        this.timed = timed;
        itemStyle = new ItemStyle(null, false, -1, 2);
        addItem(itemStyle, Styles.animationStyle);
        timer = new Timer();
        task = new GameStartTask(this, this);
        // Zero delay, then every 100 ms until stopTimer cancels the timer.
        timer.schedule(task, 0L, 100L);
        addCommand(backCommand);
        setListener(this);
    }

    public final void onKeyPressed(int key)
    {
        if(itemStyle != null)
        {
            blinkOn = !blinkOn;
            updateLabel();
        }
        super.onKeyPressed(key);
    }

    private void updateLabel()
    {
        if(blinkOn)
            setHeader(Resources.getString(89), Styles.blinkOnStyle);
        else
            setHeader(Resources.getString(89), Styles.blinkOffStyle);
    }

    public final void onCommand(MenuCommand cmd, GameCanvas screen)
    {
        if(cmd == backCommand)
        {
            stopTimer();
            Main.instance.setScreen(new MainMenuScreen());
        }
    }

    public final void stopTimer()
    {
        if(timer != null)
            timer.cancel();
        // Nulling the field makes later calls do nothing, so stopTimer can be called more than
        // once.
        timer = null;
    }

    private MenuCommand backCommand;
    boolean blinkOn;
    public final int level;
    public final boolean timed;
    private final ItemStyle itemStyle;
    private Timer timer;
    private GameStartTask task;
}

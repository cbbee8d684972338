/*
 * Single full-screen Canvas that hosts every BaseScreen: it paints the current screen, routes key
 * events and commands to it, and runs its enter and exit hooks as screens change. setCurrent
 * enters the new screen before the old one exits, and hands screens of other kinds to the
 * ScreenController. Width and height are cached from sizeChanged or from the first getCanvas call.
 * The first showNotify creates and starts the shared MusicPlayer.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class GameDisplay extends Canvas implements CommandListener
{

    private GameDisplay(MIDlet midlet, ScreenController screenController)
    {
        controller = screenController;
        // The height is read before full-screen mode is switched on; getContentHeight uses it for
        // screens that show commands.
        canvasHeight = super.getHeight();
        super.setFullScreenMode(true);
    }

    public static GameDisplay getInstance(MIDlet midlet)
    {
        // Lazy singleton without synchronization; the instance is also stored in
        // Images.gameDisplay.
        if(instance == null)
        {
            MidletScreenController screenController = MidletScreenController.getInstance(midlet);
            Images.gameDisplay = instance = new GameDisplay(midlet, screenController);
        }
        return instance;
    }

    public final GameCanvas getCurrent()
    {
        return current;
    }

    public final void setCurrent(GameCanvas newScreen)
    {
        if(newScreen == current)
        {
            repaint();
            return;
        }
        if(newScreen != null && (newScreen instanceof BaseScreen))
        {
            if(newScreen instanceof SubScreen)
            {
                SubScreen subScreen;
                // A SubScreen records the screen it was opened from, only if none is
                // recorded yet.
                if(current != newScreen && (subScreen = (SubScreen)newScreen).previousScreen == null)
                    subScreen.previousScreen = instance.current;
            }
            BaseScreen baseScreen = (BaseScreen)newScreen;
            // Only a shown canvas enters the new screen here; otherwise attachDisplay shows the
            // canvas, and showNotify calls onEnter then.
            if(isShown())
            {
                // Clearing the handler means that, if the new screen installs none in onEnter,
                // commands fall through to a Form screen.
                if(listener != null)
                    listener = null;
                if(baseScreen != null)
                    baseScreen.onEnter();
                // Width stays 0 until sizeChanged or getCanvasWidth caches it, and until then no
                // size is passed on.
                if(width != 0)
                    newScreen.sizeChanged(width, height);
            }
            // currentScreen is updated before the old screen's onExit runs, so its cleanup can see
            // which commands the new screen keeps.
            BaseScreen oldScreen = currentScreen;
            currentScreen = baseScreen;
            current = newScreen;
            if(oldScreen != null)
                oldScreen.onExit();
            if(!isShown())
                controller.attachDisplay(this);
            else
                repaint();
            return;
        }
        // A screen that is not a BaseScreen makes the previous BaseScreen exit, and the controller
        // then shows it directly; a null argument only reaches showScreen.
        if(newScreen != null)
        {
            if(currentScreen != null)
            {
                currentScreen.onExit();
                currentScreen = null;
            }
            current = newScreen;
        }
        controller.showScreen(newScreen);
    }

    public static boolean isLeftSoftKey(int keyCode, int gameAction)
    {
        // A key mapped to UP, LEFT, RIGHT or DOWN is never treated as a soft key.
        if(gameAction != LEFT && gameAction != RIGHT && gameAction != UP && gameAction != DOWN)
        {
            return keyCode == -6;
        } else
        {
            return false;
        }
    }

    public static boolean isRightSoftKey(int keyCode, int gameAction)
    {
        if(gameAction != LEFT && gameAction != RIGHT && gameAction != UP && gameAction != DOWN)
        {
            return keyCode == -7;
        } else
        {
            return false;
        }
    }

    protected final void paint(Graphics g)
    {
        if(currentScreen != null)
            currentScreen.paint(g);
    }

    public final void setListener(CommandHandler listener)
    {
        this.listener = listener;
        super.setCommandListener(this);
    }

    protected final void hideNotify()
    {
        if(currentScreen != null)
            currentScreen.onHideNotify();
    }

    protected final void showNotify()
    {
        // If the constructor read a height of 0, the first show reads it again.
        if(canvasHeight == 0)
            canvasHeight = getHeight();
        setFullScreenMode(true);
        boolean startMusic = false;
        if(Images.musicPlayer == null)
        {
            // The player is created on the first show only, and is started after the current
            // screen has entered.
            Images.musicPlayer = new MusicPlayer();
            startMusic = true;
        }
        // Called only for their side effect of caching width and height on this instance.
        getCanvasWidth();
        getCanvasHeight();
        if(currentScreen != null)
        {
            currentScreen.onEnter();
            if(width != 0)
                currentScreen.sizeChanged(width, height);
        }
        if(startMusic)
            Images.musicPlayer.start();
    }

    protected final void keyPressed(int keyCode)
    {
        // Wakes any thread waiting on this display's monitor, once per set flag, before the key
        // reaches the screen.
        if(waiting)
        {
            waiting = false;
            synchronized(this)
            {
                notifyAll();
            }
        }
        if(currentScreen != null)
            currentScreen.onKeyPressed(keyCode);
    }

    protected final void keyRepeated(int keyCode)
    {
        if(currentScreen != null)
            currentScreen.onKeyRepeated(keyCode);
    }

    protected final void keyReleased(int keyCode)
    {
        if(currentScreen != null)
            currentScreen.onKeyReleased(keyCode);
    }

    public final void sizeChanged(int w, int h)
    {
        width = w;
        height = h;
        if(currentScreen != null)
            currentScreen.sizeChanged(w, h);
        repaint();
    }

    public static int getCanvasHeight()
    {
        int height;
        if(instance != null)
        {
            if((height = instance.height) == 0)
            {
                // Read once and cached; sizeChanged overwrites it later.
                height = instance.getHeight();
                instance.height = height;
            }
        } else
        {
            // Before any display exists, a throwaway BlankCanvas is measured instead.
            height = (new BlankCanvas()).getHeight();
        }
        return height;
    }

    public static int getCanvasWidth()
    {
        int width;
        if(instance != null)
        {
            if((width = instance.width) == 0)
            {
                width = instance.getWidth();
                instance.width = width;
            }
        } else
        {
            width = (new BlankCanvas()).getWidth();
        }
        return width;
    }

    public final void commandAction(Command c, Displayable d)
    {
        // Commands go to the listener. Without one, only a Form receives them.
        if(c instanceof MenuCommand)
            if(listener != null) {
				listener.onCommand((MenuCommand) c, current);
			} else if(currentScreen instanceof Form)
				((Form)currentScreen).handleCommand((MenuCommand)c);
    }

    public static GameDisplay instance;
    private GameCanvas current;
    protected BaseScreen currentScreen;
    ScreenController controller;
    private int width;
    private int height;
    private CommandHandler listener;
    protected int canvasHeight;
    boolean waiting;
}

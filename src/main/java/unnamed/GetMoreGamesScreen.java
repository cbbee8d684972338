/*
 * Two-choice screen built from one image strip: the upper choice opens the URL from the
 * Basic-Get-More-URL application property through platformRequest, and the lower one only quits.
 * Both choices end the MIDlet. Key presses toggle imageIndex, onFrame maps it to sprite frames,
 * and paint loads the sprites on its first call and then draws them. onShow starts the animation,
 * and onHidden clears running.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public final class GetMoreGamesScreen extends AnimationScreen
{

    public GetMoreGamesScreen(MIDlet midlet)
    {
        spritesLoaded = false;
        this.midlet = midlet;
        propertyName = "Basic-Get-More-URL";
        imageIndex = 0;
        imagePath = "/gmg.png";
        url = readUrl();
    }

    private String readUrl()
    {
        String url;
        try
        {
            // Any exception from the property lookup yields null, as does a value that is blank or
            // GMGL after trimming.
            url = midlet.getAppProperty(propertyName);
        }
        catch(Exception exception)
        {
            return null;
        }
        if(url != null)
        {
            if(url.trim().length() == 0)
                return null;
            if(url.trim().equals("GMGL"))
                return null;
        }
        return url;
    }

    protected final void onFrame()
    {
        // Selection 0 shows frames 1 and 2, and selection 1 shows frames 0 and 3; the sprites are
        // unset until the first paint.
        if(sprite1 != null && sprite2 != null)
            if(imageIndex == 0)
            {
                sprite1.setFrame(1);
                sprite2.setFrame(2);
            } else
            {
                sprite1.setFrame(0);
                sprite2.setFrame(3);
            }
    }

    protected final void onKeyPressed(int keyCode)
    {
        int action;
        // DOWN, UP, LEFT and RIGHT each flip the selection.
        if((action = GameDisplay.instance.getGameAction(keyCode)) == Canvas.DOWN || action == Canvas.UP || action == Canvas.LEFT || action == Canvas.RIGHT)
        {
            if(imageIndex == 0)
                imageIndex = 1;
            else
                imageIndex = 0;
            return;
        }
        // On FIRE, selection 0 requests the URL and then quits, and selection 1 only quits.
        if(action == Canvas.FIRE)
            if(imageIndex == 0)
            {
                running = false;
                try
                {
                    midlet.platformRequest(url);
                }
                catch(ConnectionNotFoundException exception)
                {
                    // A failed request is only printed, and the MIDlet is destroyed either way.
                    exception.printStackTrace();
                }
                midlet.notifyDestroyed();
            } else
            {
                midlet.notifyDestroyed();
            }
    }

    protected final void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, GameDisplay.getCanvasWidth(), getContentHeight());
        loading:
        if(!spritesLoaded)
        {
            // The sprites are placed once, using the clip size of the first paint call.
            int width = g.getClipWidth();
            int clipHeight = g.getClipHeight();
            Image logoImage;
            try
            {
                // On a load failure the MIDlet is asked to quit while spritesLoaded stays false,
                // so each later paint tries the load again.
                logoImage = Image.createImage(imagePath);
            }
            catch(IOException exception)
            {
                exception.printStackTrace();
                midlet.notifyDestroyed();
                break loading;
            }
            Sprite logo;
            Sprite link;
            try
            {
                // Each frame is a quarter of the image wide, so the image holds four frames side
                // by side, and both sprites share it.
                logo = new Sprite(logoImage, logoImage.getWidth() / 4, logoImage.getHeight());
                link = new Sprite(logoImage, logoImage.getWidth() / 4, logoImage.getHeight());
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                midlet.notifyDestroyed();
                break loading;
            }
            sprite1 = logo;
            sprite2 = link;
            // Example: a 240x320 clip and a 400x40 image give 100x40 frames, with x = 70, y1 = 120
            // and y2 = 160, so the two sprites meet at the vertical middle.
            int x = (width - sprite1.getWidth()) / 2;
            int y1 = clipHeight / 2 - sprite1.getHeight();
            int y2 = clipHeight / 2;
            sprite1.setPosition(x, y1);
            sprite2.setPosition(x, y2);
            spritesLoaded = true;
        }
        if(sprite1 != null && sprite2 != null)
        {
            sprite1.paint(g);
            sprite2.paint(g);
        }
    }

    public final void onShow()
    {
        super.onShow();
        startAnimation();
    }

    public final void onHidden()
    {
        super.onHidden();
        running = false;
    }

    public final MIDlet midlet;
    private String propertyName;
    public String url;
    public boolean spritesLoaded;
    private Sprite sprite1;
    private Sprite sprite2;
    private int imageIndex;
    public String imagePath;
}

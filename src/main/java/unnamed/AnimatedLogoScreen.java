package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Logo screen that reveals the image in strips, holds it, hides it, then notifies its listener.
 */
public final class AnimatedLogoScreen extends AnimationScreen
{
	private final AnimatedLogoListener listener;
	public AnimatedLogoScreen(final AnimatedLogoListener listener)
	{
		this.listener = listener;
		// Timing starts from startAnimation, which onShow calls.
		this.state = STATE_LOGO_IN;
		try
		{
			this.logo = Image.createImage("/vcbLogo.png");
		}
		catch (final IOException ioexception)
		{
			ioexception.printStackTrace();
		}
	}

	private static final int
			STATE_LOGO_IN = 1,
			STATE_LOGO_SHOW = 2,
			STATE_LOGO_OUT = 3;

	private int state;

	private static final int LINE_DISTANCE = 10;

	private long stateStartTime;

	protected final void onFrame()
	{
	}

	private Image logo;

	protected final void onShow()
	{
		super.onShow();

		this.startAnimation();
	}

	protected final void onKeyPressed(final int keyCode)
	{
		// A key press only skips the hold phase; during reveal or hide it is ignored.
		if (this.state == STATE_LOGO_SHOW)
		{
			this.stateStartTime = System.currentTimeMillis();
			this.state = STATE_LOGO_OUT;
		}
	}

	protected final void paint(final Graphics graphics)
	{
		graphics.setColor(0);
		graphics.fillRect(0, 0, GameDisplay.getCanvasWidth(), getContentHeight());

		if (this.logo == null)
		{
			return;
		}
		try
		{
			int i = 0;
			if (this.state == STATE_LOGO_IN)
			{
				// Strip height grows 10 pixels per 500 ms, e.g. 250 ms elapsed gives 5.
				i =
						(int) ((System.currentTimeMillis() - this.startTime) *
								LINE_DISTANCE * 1000 / 500 / 1000);

				// Above LINE_DISTANCE the reveal is done and the height is capped at the full strip distance.
				if (i > LINE_DISTANCE)
				{
					i = LINE_DISTANCE;
					this.state = STATE_LOGO_SHOW;
				}
			}
			else if (this.state == STATE_LOGO_SHOW)
			{
				i = LINE_DISTANCE;
				// Measured from the animation start, so the hold ends 2500 ms after showing began,
				// reveal included.
				if (System.currentTimeMillis() - this.startTime > 2500L)
				{
					this.stateStartTime = System.currentTimeMillis();
					this.state = STATE_LOGO_OUT;
				}
			}
			else if (this.state == STATE_LOGO_OUT)
			{
				// Strip height shrinks from 10 to 0 over about 500 ms after the hide began.
				i =
						LINE_DISTANCE -
								(((int) ((System.currentTimeMillis() - this.stateStartTime) *
										LINE_DISTANCE * 1000 / 500 / 1000)));

				if (i < 0)
				{
					i = 0;
					// The listener is called on every paint once the height is below 0, not only
					// once.
					this.listener.animatedLogoScreenDone();
				}
			}

			int tempX = (GameDisplay.getCanvasWidth() - this.logo.getWidth()) / 2;

			int tempY = (getContentHeight() - this.logo.getHeight()) / 2;

			// Each 10 pixel band gets one strip of height i, drawn at the band's top.
			final int lineCount = this.logo.getHeight() / LINE_DISTANCE;

			for (int i1 = 0; i1 < lineCount; i1++)
			{
				graphics.drawRegion(this.logo, //img
						0, i1 * LINE_DISTANCE, //x1, y1
						this.logo.getWidth(), //width
						i, //height
						Sprite.TRANS_NONE, //trans
						tempX, tempY + i1 * LINE_DISTANCE, //tempX, tempY
						Graphics.TOP | Graphics.LEFT);
			}

			// Rows left over below the last full band, e.g. height 95 leaves 5, capped at the
			// strip height.
			int lastI = this.logo.getHeight() - lineCount * LINE_DISTANCE;

			if (lastI > i)
			{
				lastI = i;
			}

			if (lastI > 0)
			{
				graphics.drawRegion(this.logo, //img
						0, lineCount * LINE_DISTANCE, //x1, y1
						this.logo.getWidth(), //width
						lastI, //height
						Sprite.TRANS_NONE, //trans
						tempX, tempY + lineCount * LINE_DISTANCE, //tempX, tempY
						Graphics.TOP | Graphics.LEFT);
			}
		}
		catch (final Exception exception)
		{
			exception.printStackTrace();
		}
	}

	protected final void onHidden()
	{
		super.onHidden();
		this.running = false;
	}
}

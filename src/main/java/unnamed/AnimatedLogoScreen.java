/*
 * Shows a logo centred on black that opens like horizontal blinds, stays, then closes, and tells
 * the listener when it is gone. onShow starts the animation, which records startTime. Each paint
 * then reads the clock, moves the state from logo-in to show to out, and sets how many rows of
 * every 10-pixel band are drawn. A key press during the show phase starts the closing early.
 * onFrame does nothing, so all timing lives in paint.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class AnimatedLogoScreen extends AnimationScreen
{
	private final AnimatedLogoListener listener;
	public AnimatedLogoScreen(final AnimatedLogoListener listener)
	{
		this.listener = listener;
		this.state = STATE_LOGO_IN;
		try
		{
			// If loading fails, logo stays null and paint only fills the screen black.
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
			int stripHeight = 0;
			if (this.state == STATE_LOGO_IN)
			{
				// Rows per band grow by one every 50 ms, because the arithmetic reduces to
				// elapsed/50. For example, 250 ms gives 5, and the cap of 10 is passed after 550
				// ms.
				stripHeight =
						(int) ((System.currentTimeMillis() - this.startTime) *
								LINE_DISTANCE * 1000 / 500 / 1000);

				if (stripHeight > LINE_DISTANCE)
				{
					stripHeight = LINE_DISTANCE;
					this.state = STATE_LOGO_SHOW;
				}
			}
			else if (this.state == STATE_LOGO_SHOW)
			{
				stripHeight = LINE_DISTANCE;
				// This is measured from startTime, not from the end of the opening, so the show
				// phase ends 2.5 s after the animation started.
				if (System.currentTimeMillis() - this.startTime > 2500L)
				{
					this.stateStartTime = System.currentTimeMillis();
					this.state = STATE_LOGO_OUT;
				}
			}
			else if (this.state == STATE_LOGO_OUT)
			{
				// The strips shrink at the same 50 ms per row, counted from when closing began.
				stripHeight =
						LINE_DISTANCE -
								(((int) ((System.currentTimeMillis() - this.stateStartTime) *
										LINE_DISTANCE * 1000 / 500 / 1000)));

				// The listener is told the screen is done once the strips drop below zero.
				if (stripHeight < 0)
				{
					stripHeight = 0;
					this.listener.animatedLogoScreenDone();
				}
			}

			int logoX = (GameDisplay.getCanvasWidth() - this.logo.getWidth()) / 2;

			int logoY = (getContentHeight() - this.logo.getHeight()) / 2;

			// Each 10 pixel band gets one strip of that height, drawn at the band's top.
			final int lineCount = this.logo.getHeight() / LINE_DISTANCE;

			for (int band = 0; band < lineCount; band++)
			{
				graphics.drawRegion(this.logo, //img
						0, band * LINE_DISTANCE, //x1, y1
						this.logo.getWidth(), //width
						stripHeight, //height
						Sprite.TRANS_NONE, //trans
						logoX, logoY + band * LINE_DISTANCE, //logoX, logoY
						Graphics.TOP | Graphics.LEFT);
			}

			// These are the rows below the last full band. A 47-pixel logo has four bands and 7
			// leftover rows, and those rows are shown only up to the current strip height.
			int lastStripHeight = this.logo.getHeight() - lineCount * LINE_DISTANCE;

			if (lastStripHeight > stripHeight)
			{
				lastStripHeight = stripHeight;
			}

			if (lastStripHeight > 0)
			{
				graphics.drawRegion(this.logo, //img
						0, lineCount * LINE_DISTANCE, //x1, y1
						this.logo.getWidth(), //width
						lastStripHeight, //height
						Sprite.TRANS_NONE, //trans
						logoX, logoY + lineCount * LINE_DISTANCE, //logoX, logoY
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
		// Clears the running flag that startAnimation set.
		this.running = false;
	}
}

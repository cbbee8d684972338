package unnamed;

/**
 * A screen that GameDisplay can show.
 */
public interface GameCanvas
{
	/**
	 * Form lays itself out again here, but only once it has been shown.
	 */
	void sizeChanged(int width, int height);
}

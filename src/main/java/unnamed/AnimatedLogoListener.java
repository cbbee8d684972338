package unnamed;

/**
 * Told when the AnimatedLogoScreen has hidden its logo again.
 */
public interface AnimatedLogoListener
{
	/**
	 * Main answers by showing the splash screen.
	 */
	void animatedLogoScreenDone();
}

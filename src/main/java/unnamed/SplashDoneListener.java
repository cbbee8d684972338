package unnamed;

/**
 * Eine Schnittstelle, die ein Callback-Objekt für das Splash Screen
 * darstellt, sodass es eine benachrichtigung erhält, wann immer der
 * Splash fertig ist.
 *
 * @see SplashScreen
 */
public interface SplashDoneListener {

	/**
	 * Die Methode, die aufgerufen wird, wenn das Splash fertig ist.
	 */
	public abstract void splashScreenDone();

}

/*
 * Maps key codes to actions, binds a display and shows a screen.
 */
package unnamed;

public interface ScreenController {
    int keyToAction(final int keyCode);
    void attachDisplay(final GameDisplay display);
    void showScreen(final GameCanvas screen);
}

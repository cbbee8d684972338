package unnamed;

/**
 * A sound played once, such as the scream of the HorrorScreen.
 */
public final class SoundTrack extends MediaSource
{
}

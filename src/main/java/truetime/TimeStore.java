package truetime;

/**
 * Where TrueTime keeps the last synced time between launches.
 */
public interface TimeStore {
}

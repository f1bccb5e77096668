package app.games;

/**
 * Marks a service proxy of the connect service.
 */
public interface ProxyInterface {
}

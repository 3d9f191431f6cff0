package app.listeners;

/** The hosting list screen of a ServiceProductAdapter (its rows reach the screen through it). */
public interface ServiceProductListener {
}

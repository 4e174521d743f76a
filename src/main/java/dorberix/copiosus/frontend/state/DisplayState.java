package dorberix.copiosus.frontend.state;

/**
 * Display mode. PARANOID shows nothing and NORMAL shows the usual view.
 */
public enum DisplayState {

    /**
     * Display normal mode.
     */
    NORMAL,

    /**
     * Show nothing.
     */
    PARANOID,
}

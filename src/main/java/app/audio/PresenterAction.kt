package app.audio

/** A main-thread action of the at-a-glance presenter, chosen by kind; kind 13 (the one used) rebuilds the presenter's state. */
class PresenterAction(
    @JvmField val kind: Int,
    @JvmField val fetcher: CalendarFetcher,
    @JvmField val presenter: ClockPresenter,
) {
    /**
     * Meant for launchMain's main-thread dispatch; it only refreshes the presenter's state.
     */
    fun run() {
        presenter.updateState()
    }
}

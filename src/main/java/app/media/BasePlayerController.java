/*
 * Abstract player controller holding ten listener groups, all final and supplied once through the
 * protected constructor.
 */
package app.media;

public abstract class BasePlayerController {
    public final OpenListeners openListeners;
    public final ClickListeners clickListeners;
    public final CloseListeners closeListeners;
    public final LoadListeners loadListeners;
    public final ImpressionListeners impressionListeners;
    public final RewardListeners rewardListeners;
    public final VideoListeners videoListeners;
    public final AppEventListeners appEventListeners;
    /**
     * Unlike the empty listener group classes, AllocatorEvents can deliver events, passing a
     * PlayerCallbacks value such as ON_PREPARE to each consumer.
     */
    public final AllocatorEvents allocatorEvents;
    public final FailureListeners failureListeners;

    protected BasePlayerController(OpenListeners openListeners, ClickListeners clickListeners, CloseListeners closeListeners, LoadListeners loadListeners, ImpressionListeners impressionListeners, RewardListeners rewardListeners, VideoListeners videoListeners, AppEventListeners appEventListeners, AllocatorEvents allocatorEvents, FailureListeners failureListeners) {
        this.openListeners = openListeners;
        this.clickListeners = clickListeners;
        this.closeListeners = closeListeners;
        this.loadListeners = loadListeners;
        this.impressionListeners = impressionListeners;
        this.rewardListeners = rewardListeners;
        this.videoListeners = videoListeners;
        this.appEventListeners = appEventListeners;
        this.allocatorEvents = allocatorEvents;
        this.failureListeners = failureListeners;
    }

    /**
     * Subclasses define what preparing does; nothing in this class calls it.
     */
    public abstract void onPrepare();
}

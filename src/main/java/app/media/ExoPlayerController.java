/*
 * Player controller that hands all listener groups to BasePlayerController and keeps its own
 * reference to the AllocatorEvents object, which it also passes to the base class. onPrepare
 * dispatches the ON_PREPARE callback through that object.
 */
package app.media;

public final class ExoPlayerController extends BasePlayerController {
    public final AllocatorEvents allocator;

    @Override
    public final void onPrepare() {
        this.allocator.dispatchEvent(PlayerCallbacks.ON_PREPARE);
    }

    public ExoPlayerController(OpenListeners openListeners, ClickListeners clickListeners, CloseListeners closeListeners, LoadListeners loadListeners, ImpressionListeners impressionListeners, RewardListeners rewardListeners, VideoListeners videoListeners, AppEventListeners appEventListeners, AllocatorEvents allocator, FailureListeners failureListeners) {
        super(openListeners, clickListeners, closeListeners, loadListeners, impressionListeners, rewardListeners, videoListeners, appEventListeners, allocator, failureListeners);
        this.allocator = allocator;
    }
}

/*
 * Runs one playback-control step on a PlaybackController, chosen by taskType. Case 0 creates the
 * controller's MediaHolder and routes its callbacks back to the controller. Case 1 starts playback
 * and tells the listeners. Cases 2 to 4 send fixed message codes to the controller's handler, and
 * case 5 passes that handler to QF and clears it. Any other value pauses playback. All controller
 * state is read and written through PlaybackController's static accessors, so the order in which
 * these tasks run decides which state each one sees.
 */
package com.ralrono.media;

import com.bytedance.sdk.component.uf.QF.QF;
import com.bytedance.sdk.component.utils.qnq;
import com.sybelix.player.PlayerListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * One Runnable type covers several controller actions, so callers choose the action by the int
 * they pass rather than by subclass.
 */
public final class PlayerTask implements Runnable {

    /**
     * Controller whose player, handler, listeners and state flags this task reads and changes.
     */
    public final PlaybackController player;
    /**
     * Selects the branch in run(): 0 to 5 are handled one by one, and every other value falls
     * through to the pause branch.
     */
    public final int taskType;

    public PlayerTask(final PlaybackController ijkMediaPlayer, final int i) {
        this.taskType = i;
        this.player = ijkMediaPlayer;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    final PlaybackController prepareAsyncTask = this.player;
                    // Creation happens only when no player exists yet, so running this task again
                    // on a set-up controller does nothing.
                    if (PlaybackController.getPlayer(prepareAsyncTask) == null) {
                        try {
                            // A Throwable from construction is swallowed; the null check that
                            // follows decides whether wiring continues.
                            PlaybackController.setPlayer(prepareAsyncTask, new MediaHolder());
                        } catch (Throwable th) {
                            th.getMessage();
                        }
                        // Registers the controller itself as all seven callbacks of the new
                        // holder, so mediaPlayer events come back to the controller.
                        if (PlaybackController.getPlayer(prepareAsyncTask) != null) {
                            PlaybackController.getPlayer(prepareAsyncTask);
                            PlaybackController.setPlayerTag(prepareAsyncTask, "0");
                            ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).onPreparedListener = prepareAsyncTask;
                            ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).onCompletionListener = prepareAsyncTask;
                            ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).onErrorListener = prepareAsyncTask;
                            ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).onBufferingUpdateListener = prepareAsyncTask;
                            ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).onSeekCompleteListener = prepareAsyncTask;
                            ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).onInfoListener = prepareAsyncTask;
                            ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).onVideoSizeChangedListener = prepareAsyncTask;
                            // Looping is turned off in its own try, so a failure here does not
                            // stop the released flag below from being cleared.
                            try {
                                ((MediaHolder) PlaybackController.getPlayer(prepareAsyncTask)).mediaPlayer.setLooping(false);
                            } catch (Throwable th2) {
                            }
                            // The released flag is cleared only on the path where a player was
                            // created.
                            PlaybackController.setReleased(prepareAsyncTask, false);
                        }
                    }
                    return;
                }
            case 1:
                {
                    final PlaybackController controller;
                    // Start runs only when the controller reports prepared and a player exists;
                    // otherwise the task returns without side effects.
                    if ((controller = this.player).isPrepared() && PlaybackController.getPlayer(controller) != null) {
                        try {
                            ((MediaHolder) PlaybackController.getPlayer(controller)).mediaPlayer.start();
                            Iterator iterator = PlaybackController.getListeners(controller).iterator();
                            while (iterator.hasNext()) {
                                // Listeners are held through WeakReference; cleared or null
                                // entries are skipped rather than removed from the list.
                                Reference reference = (WeakReference) iterator.next();
                                if (reference != null && reference.get() != null) {
                                    ((PlayerListener) reference.get()).writeStart(controller);
                                }
                            }
                            // State 206 is recorded only after start() and every listener call
                            // return; a throw from any of them skips it.
                            PlaybackController.setState(controller, 206);
                        } catch (Throwable th4) {
                            th4.getMessage();
                        }
                    }
                    return;
                }
            case 2:
                {
                    final PlaybackController releaseAdTask = this.player;
                    // Cases 2 and 3 both send message 101, and nothing is sent when the handler is
                    // null.
                    if (PlaybackController.getHandler(releaseAdTask) != null) {
                        PlaybackController.getHandler(releaseAdTask).sendEmptyMessage(101);
                    }
                    return;
                }
            case 3:
                {
                    final PlaybackController triggerLoadTask = this.player;
                    if (PlaybackController.getHandler(triggerLoadTask) != null) {
                        PlaybackController.getHandler(triggerLoadTask).sendEmptyMessage(101);
                    }
                    return;
                }
            case 4:
                {
                    final PlaybackController pollPlaybackInfoTask = this.player;
                    if (PlaybackController.getHandler(pollPlaybackInfoTask) != null) {
                        PlaybackController.getHandler(pollPlaybackInfoTask).sendEmptyMessage(104);
                    }
                    return;
                }
            case 5:
                {
                    final PlaybackController releaseWakeLock = this.player;
                    // The handler is handed to QF and then nulled only when both it and its Looper
                    // exist; any Throwable leaves the field as it was.
                    if (PlaybackController.getHandler(releaseWakeLock) != null && PlaybackController.getHandler(releaseWakeLock).getLooper() != null) {
                        try {
                            QF.QF().QF(PlaybackController.getHandler(releaseWakeLock));
                            PlaybackController.setHandler(releaseWakeLock, (qnq) null);
                        } catch (Throwable th5) {
                        }
                    }
                    return;
                }
            // The pause branch: state becomes 207 and playing false only if pause() returns
            // normally, so a missing player makes the cast or call throw, the throw is caught, and
            // both flags stay unchanged.
            default:
                {
                    final PlaybackController stopTask = this.player;
                    try {
                        ((MediaHolder) PlaybackController.getPlayer(stopTask)).mediaPlayer.pause();
                        PlaybackController.setState(stopTask, 207);
                        PlaybackController.setPlaying(stopTask, false);
                    } catch (Throwable th6) {
                    }
                    return;
                }
        }
    }
}

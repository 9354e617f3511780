/*
 * Common base for one ad network under AdsManager: a subclass supplies readiness, init and ad
 * supply, and reports shows, rewards, declines and readiness to the manager through the
 * AdInteraction it was given. startReadinessTimer polls isReady once a second for up to 30 seconds
 * and reports readiness once if it turns true; if it never does, the poll ends without a report.
 */
package com.dorvino.base.ads;

import android.app.Activity;
import android.os.CountDownTimer;

import com.dorvino.base.utils.Utils;

public abstract class CommonAdNetwork {

    private static final long READINESS_TIMEOUT_MS = 30000;
    private static final long READINESS_INTERVAL_MS = 1000;

    protected final Activity context;
    protected final NetworkLog log = new NetworkLog();
    private final AdsManager.AdInteraction ai;
    /**
     * Non-null only while a poll runs; both ways a poll ends reset it, so a later call can start a
     * new poll.
     */
    private CountDownTimer readinessTimer = null;

    public CommonAdNetwork(Activity context, AdsManager.AdInteraction ai) {
        this.context = context;
        this.ai = ai;
    }

    public abstract String getName();

    public abstract boolean isReady();

    public abstract void init();

    public abstract boolean hasMoreAds();

    public void show() {
        ai.notifyAdShow();
    }

    protected void rewardNextTime() {
        ai.rewardNextTime();
    }

    protected void startReadinessTimer() {
        if (readinessTimer != null) {
            return;
        }

        readinessTimer = new CountDownTimer(READINESS_TIMEOUT_MS, READINESS_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isReady()) {
                    cancel();
                    // Cleared before becameReady so that a startReadinessTimer call made while the
                    // manager handles it starts a fresh poll instead of being ignored.
                    readinessTimer = null;
                    ai.becameReady();
                }
            }

            @Override
            public void onFinish() {
                readinessTimer = null;
            }
        }.start();
    }

    protected void notifyOnResume() {
    }

    protected void notifyOnPause() {
    }

    protected class NetworkLog {
        public void videoSkipped() {
            Utils.elog(getName() + ": video skipped");
            ai.userDeclinedToView();
        }

        public void unavailable(String message) {
            Utils.elog(getName() + ": unavailable: " + message);
        }

        public void fetchingFailed() {
            Utils.elog(getName() + ": fetching failed");
        }
    }
}

/*
 * Declares one callback that receives a ShareResultFragment.
 */
package app.share;

import nu.veldezo.event_core.feature.share_result.ShareResultFragment;

public interface ShareResultCallback {
    void onShareAction(ShareResultFragment fragment);
}

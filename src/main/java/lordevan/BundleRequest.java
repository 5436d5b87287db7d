package lordevan;

import android.os.Bundle;

/**
 * A request whose Task yields the data of the service's reply as it is.
 */
final class BundleRequest extends Request<Bundle> {

    BundleRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }

    @Override
    void complete(Bundle reply) {
        this.completionSource.setResult(reply);
    }
}

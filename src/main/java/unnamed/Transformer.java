/*
 * Converts a Glide Resource of type Z to type R.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transformer<Z, R> {
    Resource<R> transform(Resource<Z> requester, Options options);
}

package unnamed;

public interface Transformer<Z, R> {
    /**
     * Turns a resource of Z into a resource of R, guided by options.
     */
    Resource<R> transform(Resource<Z> requester, Options options);
}

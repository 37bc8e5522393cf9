package app.audio;

/** Gathers the remote call and its method key into a call to submit (TaskApiCall.Builder's shape). */
public final class ApiCallBuilder {
    public RemoteCall call;
    public int methodKey;

    /**
     * The fields start unset: a null call and method key 0.
     */
    public static ApiCallBuilder create() {
        return new ApiCallBuilder();
    }

    /**
     * Takes the fields as they are at this call; later changes to the builder do not reach the
     * built call.
     */
    public ApiCall build() {
        return new ApiCall(call, methodKey);
    }

    /** A built call. */
    public static final class ApiCall {
        public final RemoteCall call;
        public final int methodKey;

        public ApiCall(RemoteCall call, int methodKey) {
            this.call = call;
            this.methodKey = methodKey;
        }
    }
}

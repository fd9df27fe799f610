package network;

/**
 * Holds the HTTP status of the request whose answer is being delivered; it is set on the main
 * thread just before the listener gets the body.
 */
public class ApiResponse {
    /**
     * Shared by every request, so read it only inside the listener call.
     */
    public static int statusCode;
}
